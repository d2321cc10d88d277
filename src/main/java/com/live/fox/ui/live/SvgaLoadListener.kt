/*
 * Stores a parsed SVGA animation on the PK view's svgaVideoItem when parsing completes; parse
 * errors change nothing.
 */
package com.live.fox.ui.live

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadListener(private val pkView: ControllerLivePkView) : SVGAParser.ParseCompletion {

    override fun onError() {
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        pkView.svgaVideoItem = videoItem
    }

}
