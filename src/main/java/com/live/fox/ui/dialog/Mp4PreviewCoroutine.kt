package com.live.fox.ui.dialog

import com.tencent.qgame.animplayer.AnimView
import java.io.File

/**
 * Plays the given file in the view. When the view is null, the call does nothing.
 */
class Mp4PreviewCoroutine(private val animview: AnimView?, private val file: File){

    /** Starts playing the file; yields null when there is no view. */
    fun invokeSuspend(): Unit? {
        return animview?.startPlay(file)
    }
}
