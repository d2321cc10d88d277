package com.live.fox.utils;

import android.util.Log;

/**
 * The app's logging, on android.util.Log with the tag "LogUtils2" unless a tag is given.
 */
public final class LogUtils2 {

    private static final String TAG = "LogUtils2";

    private LogUtils2() {
    }

    /** Logs the values joined by spaces at debug level. */
    public static void log(Object... messages) {
        StringBuilder sb = new StringBuilder();
        // A null array logs an empty line, and null elements print as "null".
        if (messages != null) {
            for (Object m : messages) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(m);
            }
        }
        Log.d(TAG, sb.toString());
    }

    /** Logs at the given android.util.Log priority, with the throwable's stack trace when given. */
    public static void log(int priority, Throwable t, String tag, String message) {
        // A null message prints as "null" in both branches.
        String text = t == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(t);
        // A null tag falls back to TAG.
        Log.println(priority, tag == null ? TAG : tag, text);
    }

    public static void debug(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(Object message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logDebug(Object message) {
        debug(message);
    }

    public static void logInfo(Object message) {
        info(message);
    }

    public static void logError(Object message) {
        error(message);
    }

    /**
     * Uses the caller's tag, not TAG.
     */
    public static void logException(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void logMessage(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void print(Object value) {
        debug(value);
    }
}
