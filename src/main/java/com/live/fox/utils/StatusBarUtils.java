/*
 * Static helpers for an activity window's status bar. The alpha setters, setTranslucent(true) and
 * WindowUtils go through drawBehind, which lets the window paint the bar colour itself and lays
 * content out underneath it. The boolean icon setters all reach setIcons, which changes only the
 * icon appearance through WindowCompat.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

import app.ui.AppContextHolder;

/**
 * Status bar colour and icon colour. The boolean setters take "dark icons": true gives dark icons
 * for light backgrounds, false white icons for dark or coloured ones.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight() {
        return WindowUtils.getStatusBarHeight(AppContextHolder.getContext());
    }

    public static int getHeight() {
        return getStatusBarHeight();
    }

    /** Content is drawn behind the status bar, which is tinted black with the given alpha (0-255). */
    public static void setDark(Activity activity, int alpha) {
        // The alpha is applied over black; for example, 128 gives 0x80000000, a half-dark bar, and
        // 0 a fully transparent one.
        drawBehind(activity, Color.argb(alpha, 0, 0, 0));
    }

    public static void setStatusBar(Activity activity, int alpha) {
        setDark(activity, alpha);
    }

    public static void setStatusBarStyle(Activity activity, int alpha) {
        setDark(activity, alpha);
    }

    /** true: content is drawn behind a transparent status bar; false: content starts below it. */
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            drawBehind(activity, Color.TRANSPARENT);
        } else {
            View decor = activity.getWindow().getDecorView();
            // Only the layout-fullscreen flag is cleared, so content moves below the bar; the
            // colour and LAYOUT_STABLE from an earlier drawBehind stay.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void setLightMode(Activity activity, boolean darkIcons) {
        setIcons(activity, darkIcons);
    }

    public static void setDarkMode(Activity activity, boolean darkIcons) {
        setIcons(activity, darkIcons);
    }

    public static void setDarkFont(Activity activity, boolean darkIcons) {
        setIcons(activity, darkIcons);
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        setIcons(activity, darkIcons);
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        setIcons(activity, darkIcons);
    }

    public static void setStatusBar(Activity activity, boolean darkIcons) {
        setIcons(activity, darkIcons);
    }

    static void drawBehind(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor shows nothing while the translucent-status flag is set, and it needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to draw the bar background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // OR-ing keeps the existing flags; LAYOUT_FULLSCREEN puts content under the bar, and
        // LAYOUT_STABLE keeps the insets steady.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void setIcons(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // true asks for dark icons, suited to a light bar colour; false gives light icons.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkIcons);
    }
}
