// Stand-in for SVGAPlayer: only the members this app calls.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Drawable of an animation; the layers are not decoded, so it draws nothing. */
public class SVGADrawable extends Drawable {

    private final t_2 videoItem;
    private final SVGADynamicEntity dynamicItem;

    public SVGADrawable(t_2 videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(t_2 videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public t_2 getVideoItem() {
        return videoItem;
    }

    public SVGADynamicEntity getDynamicItem() {
        return dynamicItem;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
