/*
 * Static helper that resolves a colour resource with no theme, using the two-argument getColor.
 */
package com.google.android.exoplayer2.drm;

import android.content.res.Resources;

/** Colour lookup for API 23+ (theme-less). */
public final class n_2 {

    private n_2() {
    }

    public static int c(Resources resources, int colorRes) {
        return resources.getColor(colorRes, null);
    }
}
