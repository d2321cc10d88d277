package util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe list access and lenient number parsing.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The element at index, or null when the list is null or the index is out of range. */
    public static <T> T getOrNull(int index, List<T> list) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T getItem(int index, List<T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getItemOrNull(int index, List<T> list) {
        return getOrNull(index, list);
    }

    public static <T> T itemAt(int index, List<T> list) {
        return getOrNull(index, list);
    }

    public static <T> T get(int index, List<T> list) {
        return getOrNull(index, list);
    }

    public static <T> T safeGet(int index, List<T> list) {
        return getOrNull(index, list);
    }

    /**
     * How many games stay visible in a collapsed group: collapseCount rounded up to whole rows of
     * the group's column count (number); collapseCount when number is not a positive integer.
     */
    public static int calcCount(int collapseCount, String number) {
        int columns = parseIntOrDefault(0, number);
        if (columns <= 0) return collapseCount;
        // Rounds up to a multiple of columns: 7 games with 3 columns gives (7+2)/3*3 = 9, and 6
        // gives 6.
        return (collapseCount + columns - 1) / columns * columns;
    }

    /** Every ordering of the items, duplicates included: three items give six lists. */
    public static <T> List<List<T>> permutations(List<T> items) {
        List<List<T>> result = new ArrayList<>();
        // Works on a copy, so the caller's list keeps its order.
        permute(new ArrayList<>(items), 0, result);
        return result;
    }

    private static <T> void permute(List<T> items, int start, List<List<T>> out) {
        // Empty input gives one empty list, and n distinct positions give n! lists.
        if (start >= items.size() - 1) {
            out.add(new ArrayList<>(items));
            return;
        }
        for (int i = start; i < items.size(); i++) {
            // Swap in, recurse, then swap back, so items is restored before the next i.
            java.util.Collections.swap(items, start, i);
            permute(items, start + 1, out);
            java.util.Collections.swap(items, start, i);
        }
    }

    public static int parseIntOrDefault(int defaultValue, String text) {
        BigDecimal number = decimal(text);
        // intValue drops the fraction and keeps only the low 32 bits of larger values: "7.9" gives
        // 7.
        return number == null ? defaultValue : number.intValue();
    }

    public static int toInt(int defaultValue, Object value) {
        BigDecimal number = decimal(value);
        return number == null ? defaultValue : number.intValue();
    }

    /**
     * defaultValue is an int but is returned as a double.
     */
    public static double parseNumber(int defaultValue, String text) {
        BigDecimal number = decimal(text);
        return number == null ? defaultValue : number.doubleValue();
    }

    public static double toDouble(Object value) {
        BigDecimal number = decimal(value);
        return number == null ? 0 : number.doubleValue();
    }

    public static long toLong(Object value) {
        BigDecimal number = decimal(value);
        return number == null ? 0 : number.longValue();
    }

    public static long parseLong(String text) {
        return toLong(text);
    }

    /** A live room id kept as text, as the number the group requests take. */
    public static long toIds(String id) {
        return toLong(id);
    }

    /** The value as a number: numbers as they are, text with "," separators removed; null otherwise. */
    private static BigDecimal decimal(Object value) {
        if (value == null) return null;
        // Numbers go through toString, so a double keeps its printed value: 0.1 stays exactly 0.1.
        if (value instanceof Number) return new BigDecimal(value.toString());
        String text = value.toString().trim().replace(",", "");
        // Blank text gives null without reaching the parser.
        if (text.isEmpty()) return null;
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
