package utility;

import android.content.Context;

import util.AppUtils;

public final class AppUtil {

    /** Last accepted click of the live list (read and written by callers). */
    public static long lastClickTime;

    private AppUtil() {
    }

    public static boolean isFastClick() {
        // Uses the shared guard of AppUtils, not the lastClickTime field here.
        return AppUtils.isFastClick();
    }

    /** Opens the address in the browser. */
    public static void openExternalUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }
}
