/*
 * Hands out the application Context by delegating to AppContextHolder.getContext().
 */
package com.live.fox.utils;

import android.content.Context;

import app.ui.AppContextHolder;

public final class ApplicationHolder {

    private ApplicationHolder() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
