package com.live.fox.utils;

/**
 * Drops a click that comes within 500 ms of the last accepted one.
 */
public final class ClickUtil {

    /**
     * One timestamp shared by every caller app-wide.
     */
    private static long lastClickTime;

    private ClickUtil() {
    }

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected click does not restart the 500 ms window.
        if (now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }
}
