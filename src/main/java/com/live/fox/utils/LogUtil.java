/*
 * Writes any object at debug level through LogUtils2.debug, under its fixed tag.
 */
package com.live.fox.utils;

public final class LogUtil {

    private LogUtil() {
    }

    public static void log(Object message) {
        LogUtils2.debug(message);
    }
}
