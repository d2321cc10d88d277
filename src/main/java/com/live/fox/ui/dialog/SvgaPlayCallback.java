/*
 * Receives the result of parsing an SVGA animation for one view: on success it wraps the parsed
 * entity in a drawable, sets it on the view, then calls the view's e and f(0); on failure it only
 * logs.
 */
package com.live.fox.ui.dialog;

import android.util.Log;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

public final class SvgaPlayCallback implements SVGAParser.ParseCompletion {

    public final SVGAImageView svgaView;

    public SvgaPlayCallback(SVGAImageView svgaImageView) {
        this.svgaView = svgaImageView;
    }

    @Override
    public void onError() {
        Log.e("playSvg", "onError: ");
    }

    @Override
    public void onComplete(@NotNull SVGAVideoEntity svgaVideoItem) {
        SVGADrawable d = new SVGADrawable(svgaVideoItem);
        svgaView.setImageDrawable(d);
        svgaView.e();
        svgaView.f(0);
    }
}
