/*
 * Stores the parsed SVGA video on the LianMainItemView when parsing completes; on a parse error,
 * svgVideoItem is left untouched.
 */
package com.live.fox.ui.live

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgVideoLoadCallback(val mainView: LianMainItemView) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        mainView.svgVideoItem = videoItem
    }

    override fun onError() {

    }
}
