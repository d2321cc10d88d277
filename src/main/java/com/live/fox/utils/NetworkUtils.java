/*
 * Reports the active network as an upper-case type name, or "NONE", from ConnectivityManager on
 * the application context that AppContextHolder holds.
 */
package com.live.fox.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.AppContextHolder;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** The active connection's type: "WIFI", "MOBILE", another type name, or "NONE". */
    @SuppressWarnings("deprecation")
    public static String type() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no active network, so the result is "NONE"
        // rather than an exception.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NONE";
        // Locale.US keeps the upper-casing the same whatever the device language.
        return info.getTypeName().toUpperCase(java.util.Locale.US);
    }
}
