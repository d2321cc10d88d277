/*
 * Null-tolerant visibility helpers; hide uses GONE, so the hidden view also gives up its layout
 * space.
 */
package com.live.fox.utils;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }
}
