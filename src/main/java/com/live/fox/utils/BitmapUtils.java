package com.live.fox.utils;

import android.graphics.Bitmap;

/** Bitmap helpers for the chat spans. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The bitmap scaled (filtered) to width x height pixels. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // Filtering smooths the result; width and height must be positive.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
