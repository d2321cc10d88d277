/*
 * Static helpers that convert dp to pixels using the current display density and read the screen's
 * pixel size. They also pass through the status bar height, device model and device id from other
 * utilities.
 */
package display;

import android.content.Context;
import android.os.Build;

import com.live.fox.utils.DeviceUtils;

import app.ui.AppContextHolder;
import com.live.fox.utils.WindowUtils;

/**
 * dp conversion, screen size and device facts.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the truncating cast rounds to the nearest pixel: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Alias of dp2px, with the same rounding.
     */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return WindowUtils.getStatusBarHeight(context);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceId() {
        return DeviceUtils.getDeviceId(AppContextHolder.getContext());
    }
}
