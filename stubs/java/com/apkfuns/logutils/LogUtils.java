// Stand-in for LogUtils (com.apkfuns.logutils): only the members this app calls, on android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

/** Logs any object under the tag "LogUtils"; a Throwable is logged with its stack trace. */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object message) {
        Log.d(TAG, text(message));
    }

    public static void e(Object message) {
        if (message instanceof Throwable) {
            Log.e(TAG, String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
        } else {
            Log.e(TAG, text(message));
        }
    }

    private static String text(Object message) {
        // This uses plain String.valueOf, without the real library's formatting of objects.
        return String.valueOf(message);
    }
}
