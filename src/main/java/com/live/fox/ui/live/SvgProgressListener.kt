/*
 * Marks the LianMainItemView's SVGA playback as finished once reported progress equals exactly
 * 1.0; any lower progress is ignored.
 */
package com.live.fox.ui.live

import svga.SvgaCallbackAdapter

class SvgProgressListener(val mainView: LianMainItemView) : SvgaCallbackAdapter() {
    override fun onProgress(percentage: Double) {
        if (percentage == 1.0) {
            mainView.svgFinish = true
        }
    }
}
