// Stand-in for SVGAPlayer: only the members this app calls (public names and the R8 names it uses).
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plays the timeline of the SVGADrawable it shows: one step per frame at the entity's frame rate,
 * reported to the callback. loops (app:loopCount) 0 repeats without end.
 */
public class SVGAImageView extends AppCompatImageView {

    /** Whether the animation is running (isAnimating). */
    public boolean b;
    /** Whether stopping also clears the picture (clearsAfterStop). */
    public boolean d = true;

    private SVGACallback callback;
    private int loops;
    private int frame;
    private int loopsPlayed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's app:loopCount and app:clearsAfterStop, read by name.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("loopCount".equals(name)) loops = attrs.getAttributeIntValue(i, 0);
            if ("clearsAfterStop".equals(name)) d = attrs.getAttributeBooleanValue(i, true);
        }
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(t_2 videoItem) {
        setImageDrawable(videoItem != null ? new SVGADrawable(videoItem) : null);
    }

    private t_2 videoItem() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem() : null;
    }

    /** startAnimation: plays from the first frame. */
    public void e() {
        f(0);
    }

    /** stepToFrame(frame, play): plays from [startFrame]. */
    public void f(int startFrame) {
        t_2 item = videoItem();
        if (item == null) return;
        handler.removeCallbacks(step);
        frame = Math.max(0, Math.min(startFrame, item.getFrames() - 1));
        loopsPlayed = 0;
        b = true;
        handler.post(step);
    }

    private void step() {
        t_2 item = videoItem();
        if (item == null || !b) return;
        int frames = item.getFrames();
        if (callback != null) callback.onStep(frame, (frame + 1) / (double) frames);
        frame++;
        if (frame >= frames) {
            frame = 0;
            loopsPlayed++;
            if (loops > 0 && loopsPlayed >= loops) {
                g(d);
                return;
            }
            if (callback != null) callback.onRepeat();
        }
        handler.postDelayed(step, 1000L / item.getFps());
    }

    /** stopAnimation with clearsAfterStop. */
    public void d() {
        g(d);
    }

    /** stopAnimation(clear). */
    public void g(boolean clear) {
        handler.removeCallbacks(step);
        boolean wasAnimating = b;
        b = false;
        if (clear) setImageDrawable(null);
        if (wasAnimating && callback != null) callback.onFinished();
    }

    public void stopAnimation(boolean clear) {
        g(clear);
    }

    public boolean getClearsAfterStop() {
        return d;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(step);
        b = false;
    }
}
