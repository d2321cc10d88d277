/*
 * Forwards the animation library's finish event to the fragment's onAnimFinished handler.
 */
package com.live.fox.ui.svga

import anim.AnimCallbackAdapter

class AnimFinishCallback(private val fragment: ShowBigGiftFragment) : AnimCallbackAdapter() {
    override fun onFinished() {
        fragment.onAnimFinished()
    }
}
