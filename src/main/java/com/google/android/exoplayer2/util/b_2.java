package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Message;

import com.live.fox.ui.SplashActivity;

import app.startup.SplashConfigLoader;

/** Handler callbacks of the app, chosen by {@code selector}. */
public final class b_2 implements Handler.Callback {

    private final Object target;
    private final int selector;

    public b_2(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (selector) {
            case 1: {
                // Splash: message 1 = config applied and the tab config is in, go on to the main screen.
                SplashConfigLoader loader = (SplashConfigLoader) target;
                // Only message 1 is handled; any other returns false, so the Handler's own
                // handleMessage still runs.
                if (msg.what == 1) {
                    SplashActivity activity = loader.getActivity();
                    activity.startNormally();
                    return true;
                }
                return false;
            }
            default:
                // Unknown selectors handle nothing and leave the message to the Handler.
                return false;
        }
    }
}
