/*
 * Both log and d pass the message to LogUtils2.debug, so they behave identically.
 */
package com.live.fox.utils;

public final class LogUtils {

    private LogUtils() {
    }

    public static void log(Object message) {
        LogUtils2.debug(message);
    }

    public static void d(Object message) {
        LogUtils2.debug(message);
    }
}
