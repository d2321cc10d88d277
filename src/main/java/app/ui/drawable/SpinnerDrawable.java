/*
 * Draws a twelve-spoke loading spinner whose rotation is driven by a looping ValueAnimator. start
 * registers this object as an update listener, and each update snaps the angle to a 30° step and
 * invalidates the drawable. draw builds one spoke path at the right edge, rebuilding it only when
 * the bounds size changes, then paints it twelve times. Each copy is rotated a further 30° about
 * the center and drawn more opaque than the last.
 */
package app.ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import base.BasePaintDrawable;

public final class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;
    public final Path path = new Path();
    /**
     * The value runs from 30 to 3600 over 10 seconds, linearly and forever. That is 119 steps of
     * 30, about 84ms each. Because 3600 is a multiple of 360, restarting at 30 looks like one more
     * step.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(30, 3600);

    public SpinnerDrawable() {
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * Example: an animated value of 1234 gives 1234/30 = 41, so the rotation is 41*30 = 1230.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // snap the rotation to whole 30-degree steps
        rotation = ((Integer) animation.getAnimatedValue() / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The running check stops the listener from being added twice when start is called
        // repeatedly.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel, so cancel delivers no callbacks and the next
            // start adds the update listener fresh.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect r = getBounds();
        final int width = r.width();
        final int height = r.height();
        // For a width of 100, strokeWidth is 5. The spoke is then a bar from x 75 to 95 and y 45
        // to 55, capped by circles of radius 5 centered at x 95 and 75.
        final int strokeWidth = Math.max(1, width / 20);
        if (cachedWidth != width || cachedHeight != height) {
            path.reset();
            path.addCircle(width - strokeWidth, height / 2, strokeWidth, Path.Direction.CW);
            path.addRect(width - strokeWidth * 5, height / 2 - strokeWidth, width - strokeWidth, height / 2 + strokeWidth, Path.Direction.CW);
            path.addCircle(width - strokeWidth * 5, height / 2, strokeWidth, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        final Paint paint = this.paint;
        paint.setColor(Color.GRAY);

        // save and restore undo the base rotation and the twelve 30° turns, so later drawing on
        // this canvas is not rotated.
        canvas.save();
        canvas.rotate(rotation, width / 2, height / 2);
        for (int i = 0; i < 12; ++i) {
            // Alpha grows with each spoke, starting at 85 for the first one. The canvas is rotated
            // before each draw, so the first spoke sits 30° past the current rotation.
            paint.setAlpha((i + 5) * 255 / 15);
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
