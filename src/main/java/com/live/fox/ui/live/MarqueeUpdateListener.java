/*
 * Moves the marquee text to each animated x value and keeps the icon 21dp to its left. It also
 * sets reachedEnd once the text scrolls far enough.
 */
package com.live.fox.ui.live;

import android.animation.ValueAnimator;

import com.live.fox.utils.DensityUtil;

public final class MarqueeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PiaopingAdFragment owner;

    public MarqueeUpdateListener(PiaopingAdFragment piaopingAdFragment) {
        this.owner = piaopingAdFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PiaopingAdFragment owner = this.owner;
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        owner.contentText.setX(floatValue);
        owner.iconImage.setX(floatValue - DensityUtil.dp2px(21.0f));
        // Mark once the text has scrolled past the right margin
        if (!owner.reachedEnd && floatValue <= owner.screenWidth - owner.textWidth - PiaopingAdFragment.margin) {
            owner.reachedEnd = true;
        }
    }
}
