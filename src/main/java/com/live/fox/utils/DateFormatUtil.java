/*
 * Turns epoch milliseconds into text, building every formatter as a fresh SimpleDateFormat in the
 * default locale. formatDateTime, long2String and millis2String all return format(long). The
 * day-boundary helpers work on a Calendar in the default zone.
 */
package com.live.fox.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-millisecond times in the device's time zone.
 */
public final class DateFormatUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private DateFormatUtil() {
    }

    public static String format(long millis) {
        // SimpleDateFormat is not thread-safe, so a new instance per call keeps threads from
        // sharing its state.
        return format(millis, new SimpleDateFormat(DATE_TIME, Locale.getDefault()));
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatDateTime(long millis) {
        return format(millis);
    }

    public static String long2String(long millis) {
        return format(millis);
    }

    public static String millis2String(long millis) {
        return format(millis);
    }

    /** Today's messages show only the time, this year's the month and day too, older ones the full date. */
    public static String formatChatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        // Year is checked before day-of-year because day numbers repeat every year, so 5 March of
        // last year gets the full pattern.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return format(millis, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long getTodayStartTimestamp() {
        Calendar c = Calendar.getInstance();
        // Only the time fields are cleared, so the date stays today's.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getTodayEndTimestamp() {
        // Midnight plus 86,399,999 ms gives 23:59:59.999 on a 24-hour day.
        return getTodayStartTimestamp() + 24L * 60 * 60 * 1000 - 1;
    }
}
