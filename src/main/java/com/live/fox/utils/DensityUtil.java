package com.live.fox.utils;

import app.ui.AppContextHolder;

/**
 * dp to px with the application's display density, rounded to the nearest pixel.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values. Example: 10 dp at
        // density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dp * AppContextHolder.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }
}
