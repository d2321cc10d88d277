/*
 * Scrolls queued marquee messages across the screen from right to left, one at a time, with an
 * icon just left of the text. pendingQueue holds the messages, and its head is the one on screen.
 * enqueue starts scrolling only when the queue was empty; MarqueeEndListener then removes the head
 * and starts the next, while MarqueeUpdateListener moves the views each frame. onCreateView starts
 * the head if messages were queued before the view existed.
 */
package com.live.fox.ui.live;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.live.fox.R;
import app.ui.AppContextHolder;
import com.live.fox.utils.DensityUtil;
import com.live.fox.utils.StringUtils;

import display.ScreenUtils;

import java.util.ArrayList;

import marquee.MarqueeMessage;

public class PiaopingAdFragment extends Fragment {
    public View rootView;
    public TextView contentText;
    public ImageView iconImage;
    /**
     * While the queue is non-empty, index 0 is the message that is scrolling or waiting for the
     * view.
     */
    public final ArrayList<MarqueeMessage> pendingQueue = new ArrayList<>();
    public int screenWidth;
    /**
     * After startScroll, textWidth is never smaller than screenWidth; together they set the
     * animation's start, end and duration.
     */
    public int textWidth;
    /**
     * Inset that MarqueeUpdateListener uses to decide when the text has reached the end.
     */
    public static final int margin;
    public ValueAnimator scrollAnimator;
    public MarqueeUpdateListener updateListener;
    public MarqueeEndListener endListener;
    /**
     * Cleared for each new message and set by MarqueeUpdateListener once the text passes the
     * margin point.
     */
    public boolean reachedEnd;

    static {
        DensityUtil.dp2px(0.0f);
        DensityUtil.dp2px(0.0f);
        margin = DensityUtil.dp2px(15.0f);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.item_piaopingad_game, (ViewGroup) null, false);
        this.contentText = (TextView) this.rootView.findViewById(R.id.content);
        this.iconImage = (ImageView) this.rootView.findViewById(R.id.iv_ppdh);
        this.iconImage.setVisibility(View.INVISIBLE);
        this.contentText.setVisibility(View.INVISIBLE);
        this.screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        this.updateListener = new MarqueeUpdateListener(this);
        this.endListener = new MarqueeEndListener(this);
        // startScroll leaves messages queued before the view existed in the queue. This starts the
        // head unless an animation is already running.
        if (!this.pendingQueue.isEmpty() && (this.scrollAnimator == null || !this.scrollAnimator.isRunning())) {
            startScroll(this.pendingQueue.get(0));
        }
        return this.rootView;
    }

    public final void enqueue(MarqueeMessage marqueeMessage) {
        // Null messages and messages with empty text never enter the queue.
        if (marqueeMessage == null || StringUtils.isEmpty(marqueeMessage.text)) {
            return;
        }
        // Only an empty queue starts scrolling at once; otherwise the message waits for
        // MarqueeEndListener.
        if (this.pendingQueue.size() == 0) {
            this.pendingQueue.add(marqueeMessage);
            startScroll(marqueeMessage);
        } else {
            this.pendingQueue.add(marqueeMessage);
        }
    }

    public final void startScroll(MarqueeMessage marqueeMessage) {
        // A message with empty text, or one arriving before the view exists, is skipped here; a
        // queued message starts once the view is created.
        if (this.contentText != null && marqueeMessage != null && !StringUtils.isEmpty(marqueeMessage.text)) {
            this.contentText.setText(marqueeMessage.text);
            this.reachedEnd = false;
            // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the width the text
            // needs.
            this.contentText.measure(0, 0);
            this.textWidth = this.contentText.getMeasuredWidth();
            // Short text is widened to the screen: a 400px text on a 1080px screen gets width 1080
            // and textWidth 1080, so each message scrolls at least one full screen width.
            if (this.textWidth < this.screenWidth) {
                ViewGroup.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.contentText.getLayoutParams();
                this.textWidth = layoutParams.width = this.screenWidth;
                this.contentText.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) this.contentText.getLayoutParams();
                layoutParams2.width = this.textWidth;
                this.contentText.setLayoutParams(layoutParams2);
            }

            calculateAndStartAnimation(marqueeMessage);
        }
    }

    private void calculateAndStartAnimation(MarqueeMessage marqueeMessage) {
        this.contentText.setX(this.screenWidth + DensityUtil.dp2px(21.0f));
        this.contentText.setPadding(DensityUtil.dp2px(22.0f), 0, 0, 0);
        // The animated x runs from the right edge (screenWidth) to fully off the left edge
        // (-textWidth).
        this.scrollAnimator = ValueAnimator.ofFloat(this.screenWidth, -this.textWidth);
        this.scrollAnimator.addUpdateListener(this.updateListener);
        this.scrollAnimator.setInterpolator(new LinearInterpolator());
        // The speed is a constant 0.3 px per ms: screenWidth 1080 and textWidth 1080 give 2160 /
        // 0.3 = 7200 ms.
        this.scrollAnimator.setDuration((int) ((this.screenWidth + this.textWidth) / 0.3f));
        this.scrollAnimator.addListener(this.endListener);
        this.contentText.setVisibility(View.VISIBLE);
        this.iconImage.setVisibility(View.VISIBLE);
        // Type 13 selects the alternate icon; every other type uses the default one.
        if (marqueeMessage.type == 13) {
            this.iconImage.setImageResource(R.drawable.haoqigift_aiai_icon_qiu);
        } else {
            this.iconImage.setImageResource(R.drawable.haoqigift_aiai_icon);
        }
        this.scrollAnimator.start();
    }
}
