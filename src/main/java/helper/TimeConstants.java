package helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting. */
public final class TimeConstants {

    private TimeConstants() {
    }

    /** {@code millis} (epoch ms) in {@code pattern}, e.g. "HH:mm:ss dd-MM-yyyy". */
    public static String formatDate(long millis, String pattern) {
        // New formatter each call, as SimpleDateFormat is not thread-safe; default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
