// Stand-in for VAP (com.tencent.qgame.animplayer): only the members this app calls.
package com.tencent.qgame.animplayer.inter

import com.tencent.qgame.animplayer.AnimConfig

/** Playback events of an AnimView, delivered on the main thread. */
interface IAnimListener {

    /** Returning false cancels the playback. */
    fun onVideoConfigReady(config: AnimConfig): Boolean = true

    fun onVideoStart()

    fun onVideoRender(frameIndex: Int, config: AnimConfig?)

    fun onVideoComplete()

    fun onVideoDestroy()

    fun onFailed(errorCode: Int, errorMsg: String?)
}
