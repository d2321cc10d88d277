/*
 * Forwards to ClickEventHelper.isSoftInputVisible, which reads the IME inset of the activity's
 * window.
 */
package com.live.fox.utils;

import android.app.Activity;

public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return ClickEventHelper.isSoftInputVisible(activity);
    }
}
