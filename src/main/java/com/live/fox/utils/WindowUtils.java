/*
 * Makes a window draw under a transparent status bar through StatusBarUtils.drawBehind, behind
 * four equivalent entry points, and looks up the status bar height.
 */
package com.live.fox.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

/**
 * Window set-up for screens that draw their own header under a transparent status bar.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    public static void init(Activity activity) {
        if (activity != null) StatusBarUtils.drawBehind(activity, Color.TRANSPARENT);
    }

    public static void setup(Activity activity) {
        init(activity);
    }

    public static void setFullScreen(Activity activity) {
        init(activity);
    }

    public static void setWindowStyle(Activity activity) {
        init(activity);
    }

    @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; when it is absent the id is
        // 0 and the method returns 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
