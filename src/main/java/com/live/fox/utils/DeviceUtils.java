/*
 * Returns ANDROID_ID when it is usable. Otherwise a 32-character hex UUID is generated once and
 * stored under "udid" in the "device" SpUtils file, so later calls return the same value. getUdid
 * forwards, and getModel ignores its context.
 */
package com.live.fox.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity sent with requests: ANDROID_ID, or a random id kept in SharedPreferences when
 * the system gives none.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty id, or the one fixed value listed here, falls through to the stored id.
        if (!TextUtils.isEmpty(id) && !"9774d56d682e549c".equals(id)) return id;
        SpUtils sp = SpUtils.getInstance("device");
        String saved = sp.getString("udid");
        if (TextUtils.isEmpty(saved)) {
            saved = UUID.randomUUID().toString().replace("-", "");
            sp.putString("udid", saved);
        }
        return saved;
    }

    public static String getUdid(Context context) {
        return getDeviceId(context);
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }
}
