/*
 * Passes a video animation's end to the fragment's onAnimFinished, whether playback completes or
 * fails; render, start and destroy events are ignored.
 */
package com.live.fox.ui.svga

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

class GiftAnimListener(private val fragment: ShowBigGiftFragment) : IAnimListener {

    /**
     * The error code and message are dropped here.
     */
    override fun onFailed(errorCode: Int, errorMsg: String?) {
        fragment.onAnimFinished()
    }

    override fun onVideoComplete() {
        fragment.onAnimFinished()
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) { }
    override fun onVideoStart() { }
    override fun onVideoDestroy() { }
    override fun onVideoConfigReady(config: AnimConfig): Boolean = super.onVideoConfigReady(config)
}
