package image;

import android.graphics.Bitmap;

/**
 * A cropped bitmap with the rotation (in degrees) it is to be shown at.
 */
public final class CroppedImage {

    private final Bitmap bitmap;
    private final int orientation;

    public CroppedImage(Bitmap bitmap, int orientation) {
        this.bitmap = bitmap;
        // Java's % keeps the sign: 450 gives 90, but -90 stays -90.
        this.orientation = orientation % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getOrientation() {
        return orientation;
    }
}
