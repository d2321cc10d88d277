/*
 * Runs when a marquee scroll ends. It hides and repositions the text and icon, drops the finished
 * message from the fragment's queue, and starts the next message if one remains.
 */
package com.live.fox.ui.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.live.fox.utils.DensityUtil;

import marquee.MarqueeMessage;

public final class MarqueeEndListener extends AnimatorListenerAdapter {

    public final PiaopingAdFragment owner;

    public MarqueeEndListener(PiaopingAdFragment piaopingAdFragment) {
        this.owner = piaopingAdFragment;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.owner.contentText.setVisibility(View.INVISIBLE);
        this.owner.iconImage.setVisibility(View.INVISIBLE);

        // The text is placed 21dp right of the icon, the same offset MarqueeUpdateListener keeps
        // while scrolling.
        this.owner.contentText.setX(DensityUtil.dp2px(21.0f));
        this.owner.iconImage.setX(0.0f);


        // The head of pendingQueue is the message that just finished, so removing index 0 moves
        // the queue on.
        this.owner.pendingQueue.remove(0);
        if (this.owner.pendingQueue.size() > 0) {
            MarqueeMessage poll = (MarqueeMessage) this.owner.pendingQueue.get(0);
            this.owner.startScroll(poll);
        }
    }
}
