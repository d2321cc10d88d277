// Stand-in for AndroidAutoSize (me.jessyan.autosize): only the members this app calls.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Rewrites the density of a Resources object so that the screen width (or height) spans the given
 * number of dp; text keeps the system's font scale.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Adapts to the configured design width; does nothing while none is configured. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        // Always the width here; the library picks width or height by its config's isBaseOnWidth.
        autoConvertDensity(resources, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }

    /** A 720 px wide screen with sizeInDp 360 gets density 2.0. */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screenPx <= 0) return;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        float density = screenPx / sizeInDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
