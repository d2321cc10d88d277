package com.live.fox.manager;

import app.startup.ConfigLoadListener;

/**
 * Launch state of the splash: whether the remote config is ready, and a link to open once it is.
 * The splash registers itself as the listener and is told when the config is ready.
 */
public final class LaunchManager {

    public boolean ready;
    public String link;
    public String linkExtra;
    public ConfigLoadListener listener;

    public static final LaunchManager INSTANCE = new LaunchManager();

    public static void onConfigReady() {
        INSTANCE.ready = true;
        // Only a listener already registered is told. One set later must read ready itself, as
        // SplashActivity.skipSplash does.
        if (INSTANCE.listener != null) INSTANCE.listener.onFinish();
    }
}
