/*
 * Money formatting overloads for double, long and int amounts; each passes the amount straight to
 * FileUtils.INSTANCE.formatMoney and returns its text.
 */
package com.live.fox.utils;

public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /** Grouped with ",", fraction cut off: 1234.99 gives "1,234". */
    public static String formatMoney(double money) {
        return FileUtils.INSTANCE.formatMoney(money);
    }

    public static String formatMoney(long money) {
        return FileUtils.INSTANCE.formatMoney(money);
    }

    public static String formatMoney(int money) {
        return FileUtils.INSTANCE.formatMoney(money);
    }
}
