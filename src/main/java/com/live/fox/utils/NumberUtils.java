package com.live.fox.utils;

/**
 * Amount text for wallets and agent records.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** Grouped with ",", fraction cut off: 1234.99 gives "1,234". */
    public static String formatMoney(double money) {
        // Same result as NumberFormatUtils.formatMoney(double), since both call FileUtils.
        return FileUtils.INSTANCE.formatMoney(money);
    }

    /** The part before the decimal point: "12.50" gives "12". */
    public static String getIntegerPart(String input) {
        return FileUtils.INSTANCE.getIntegerPart(input);
    }
}
