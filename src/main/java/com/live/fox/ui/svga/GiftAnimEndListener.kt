/*
 * Forwards the end of a FrameSequencePlayer run to the fragment's onAnimFinished.
 */
package com.live.fox.ui.svga

/** Lắng nghe animation kết thúc */
class GiftAnimEndListener(private val fragment: ShowBigGiftFragment) : FrameSequencePlayer.AnimationListener {
    override fun onAnimationEnd() {
        fragment.onAnimFinished()
    }
    /**
     * Start and repeat events need no action.
     */
    override fun onAnimationStart() { }
    override fun onAnimationRepeat() { }
}
