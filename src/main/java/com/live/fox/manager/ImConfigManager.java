package com.live.fox.manager;

import android.text.TextUtils;

import com.live.fox.utils.SpUtils;

/** Sets up IM with the app id saved from the server config before the main screen connects. */
public final class ImConfigManager {

    private ImConfigManager() {
    }

    public static void init() {
        String appId = SpUtils.getInstance().getString("im sdk app id key");
        // An empty saved id leaves any earlier app id in place.
        if (!TextUtils.isEmpty(appId)) AppIMManager.init(appId);
    }
}
