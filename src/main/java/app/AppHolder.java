package app;

import android.content.Context;

import com.live.fox.common.CommonApp;

/** The application context for code that has no context of its own. */
public final class AppHolder {

    private AppHolder() {
    }

    public static Context getContext() {
        // Returns whatever CommonApp.appContext holds at call time; nothing is cached here.
        return CommonApp.appContext;
    }
}
