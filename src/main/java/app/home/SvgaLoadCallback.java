package app.home;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * @file SvgaLoadCallback.java
 * @brief SVGA 动画加载回调封装
 *
 * @details 实现 SVGAParser.ParseCompletion，当 SVGA 文件成功加载后，
 *          创建 SVGADrawable 并设置到 SVGAImageView 上。
 */
public final class SvgaLoadCallback implements SVGAParser.ParseCompletion {

    /**
     * Held strongly for as long as the parse is running.
     */
    public final SVGAImageView imageView;

    public SvgaLoadCallback(SVGAImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * A failed parse leaves the view unchanged, so it shows whatever it held before.
     */
    @Override
    public void onError() {
        // SVGA 文件加载失败，不做处理
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoItem) {
        // SVGA 加载成功，创建 Drawable 并显示
        SVGADrawable drawable = new SVGADrawable(svgaVideoItem);
        // The drawable has to be set before playback starts, or there is nothing to animate.
        imageView.setImageDrawable(drawable);
        imageView.e();
    }
}
