package system;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties, through reflection).
 */
public final class SystemPropertyReader {

    private SystemPropertyReader() {
    }

    /** The property's value, or null when it is unset, empty or cannot be read. */
    @SuppressLint("PrivateApi")
    public static String get(String key) {
        try {
            // The class is loaded by name at each call; any failure ends in the catch and gives
            // null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // The method is static, so the receiver is null.
            String value = (String) get.invoke(null, key);
            // An unset property reads as "", so empty and unset both give null.
            return TextUtils.isEmpty(value) ? null : value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
