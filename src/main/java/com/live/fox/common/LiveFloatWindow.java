package com.live.fox.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.live.PlayLiveActivity;

import app.state.AppState;

/**
 * The small floating window of the live room the user left while it keeps playing: it rides on
 * the page on top and takes the user back to the room when tapped.
 */
public final class LiveFloatWindow {

    /**
     * At most one window at a time; show removes the previous one first.
     */
    private View floatView;

    /** Shows the window over the activity (attach) or takes it away. */
    public void update(Activity activity, boolean attach) {
        if (attach) {
            show(activity);
        } else {
            hideFloatView();
        }
    }

    public void hideFloatView() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // Cleared even when the view was not attached.
        floatView = null;
    }

    /** Brings the window back on the page on top. */
    public void restore() {
        Activity activity = CommonApp.activityRef.get();
        // With no live activity, nothing is shown.
        if (activity != null) show(activity);
    }

    private void show(Activity activity) {
        Anchor anchor = AppState.anchor;
        // With no anchor it returns before hiding, so a window already showing stays.
        if (anchor == null) return;
        hideFloatView();
        TextView view = new TextView(activity);
        view.setText(anchor.getNickname());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC000000);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            // Removed before opening the room, so the window does not follow the user into it.
            hideFloatView();
            PlayLiveActivity.start(activity, anchor);
        });
        float density = activity.getResources().getDisplayMetrics().density;
        // The window is 120 x 180 dp, 72 dp above the bottom at the end side. At density 3 that is
        // 360 x 540 px with a 216 px margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (120 * density), (int) (180 * density),
                Gravity.END | Gravity.BOTTOM);
        params.bottomMargin = (int) (72 * density);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        floatView = view;
    }
}
