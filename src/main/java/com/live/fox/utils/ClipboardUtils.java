/*
 * Puts plain text on the system clipboard through the application context; copyToClipboard only
 * forwards to copy.
 */
package com.live.fox.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.ui.AppContextHolder;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copy(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "text" only describes the clip; pasting apps read the text itself.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyToClipboard(String text) {
        copy(text);
    }
}
