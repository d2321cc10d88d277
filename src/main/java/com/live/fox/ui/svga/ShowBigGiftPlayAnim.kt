/*
 * Plays the file on the fragment's animView; does nothing when animView is null.
 */
package com.live.fox.ui.svga

import java.io.File

fun ShowBigGiftFragment.showBigGiftPlayAnim(file: File) {
    animView?.startPlay(file)
}
