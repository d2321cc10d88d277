/*
 * Reads the installed package's version name from the PackageManager using the application
 * context. versionName(), getVersion() and getSoftVersion() all return exactly what
 * getVersionName() returns.
 */
package com.live.fox.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import app.ui.AppContextHolder;

/**
 * The installed app's version name; an empty string when the package cannot be read.
 */
public final class AppVersionUtils {

    private AppVersionUtils() {
    }

    public static String getVersionName() {
        Context context = AppContextHolder.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so null becomes an empty
            // string, just like the not-found case.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String versionName() {
        return getVersionName();
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static String getSoftVersion() {
        return getVersionName();
    }
}
