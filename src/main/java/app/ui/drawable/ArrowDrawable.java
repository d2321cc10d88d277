/*
 * Draws a filled, downward-pointing arrow scaled to the drawable's bounds: the tip is at the
 * bottom center, the wings are at mid height and the stem reaches the top. The path is rebuilt
 * only when the bounds' width or height changes and is reused on other draws. Type 0 computes
 * positions with integer division and paints in gray. Any other type uses float division and keeps
 * the paint's current color.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import base.BasePaintDrawable;

public final class ArrowDrawable extends BasePaintDrawable {

    /**
     * Type 0 selects the gray, integer-math branch in draw, and any other value selects the float
     * branch.
     */
    public final int type;
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public final Path path = new Path();

    public ArrowDrawable(int type) {
        this.type = type;
        if (type == 1) {
            return;
        }
        cachedWidth = 0;
        cachedHeight = 0;
    }

    @Override
    public final void draw(Canvas canvas) {
        final Paint paint = this.paint;
        switch (type) {
            case 0: {
                final Rect r = getBounds();
                final int width = r.width();
                final int height = r.height();
                if (cachedWidth != width || cachedHeight != height) {
                    // The stem is 30/225 of the width. With a width of 225, the stem is 30, diff
                    // is 30*sin45° ≈ 21.2 and longDiff is 30/sin45° ≈ 42.4. diff offsets each wing
                    // corner along a 45° edge, and longDiff places where the stem meets the wing.
                    final int stemWidth = width * 30 / 225;
                    path.reset();
                    final float diff = (float) (Math.sin(Math.PI / 4) * stemWidth);
                    final float longDiff = (float) (stemWidth / Math.sin(Math.PI / 4));
                    // Tracing the path: it starts at the tip, goes to the left wing, steps inward
                    // by diff, runs up the stem's left edge and across its top, then comes back
                    // down the right side to the tip.
                    path.moveTo(width / 2, height);
                    path.lineTo(0, height / 2);
                    path.lineTo(diff, height / 2 - diff);
                    path.lineTo(width / 2 - stemWidth / 2, height - longDiff - stemWidth / 2);
                    path.lineTo(width / 2 - stemWidth / 2, 0);
                    path.lineTo(width / 2 + stemWidth / 2, 0);
                    path.lineTo(width / 2 + stemWidth / 2, height - longDiff - stemWidth / 2);
                    path.lineTo(width - diff, height / 2 - diff);
                    path.lineTo(width, height / 2);
                    path.close();
                    cachedWidth = width;
                    cachedHeight = height;
                }
                paint.setColor(Color.GRAY);
                canvas.drawPath(path, paint);
                return;
            }
            default: {
                final Rect r = getBounds();
                final int width = r.width();
                final int height = r.height();
                if (cachedWidth != width || cachedHeight != height) {
                    // Same geometry as type 0, but with float halves. For a width of 225 the
                    // center is 112.5, where type 0 uses 112.
                    final int stemWidth = width * 30 / 225;
                    path.reset();
                    final float diff = stemWidth * ((float) Math.sin(Math.PI / 4));
                    final float longDiff = stemWidth / ((float) Math.sin(Math.PI / 4));
                    path.moveTo(width / 2f, height);
                    path.lineTo(0, height / 2f);
                    path.lineTo(diff, height / 2f - diff);
                    path.lineTo(width / 2f - stemWidth / 2f, height - longDiff - stemWidth / 2f);
                    path.lineTo(width / 2f - stemWidth / 2f, 0);
                    path.lineTo(width / 2f + stemWidth / 2f, 0);
                    path.lineTo(width / 2f + stemWidth / 2f, height - longDiff - stemWidth / 2f);
                    path.lineTo(width - diff, height / 2f - diff);
                    path.lineTo(width, height / 2f);
                    path.close();
                    cachedWidth = width;
                    cachedHeight = height;
                }
                canvas.drawPath(path, paint);
                return;
            }
        }
    }
}
