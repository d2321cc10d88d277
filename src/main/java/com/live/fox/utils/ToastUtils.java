/*
 * Shows short toasts with the application context from any thread. Calls on the main thread show
 * at once, and calls from other threads are posted to a Handler on the main looper. Null or empty
 * text is skipped, including an empty string resource.
 */
package com.live.fox.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.AppContextHolder;

/**
 * Short toasts on the main thread; empty messages are not shown.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        // A Toast must be created on a looper thread; the looper check skips the post when the
        // call already runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(int resId) {
        show(AppContextHolder.getContext().getString(resId));
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence message) {
        show(message);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static void showSuccess(CharSequence message) {
        show(message);
    }
}
