/*
 * Keeps one default Gson for reuse; toJson serializes any object with it.
 */
package util;

import com.google.gson.Gson;

/**
 * One shared Gson instance.
 */
public final class GsonHolder {

    public static final Gson gson = new Gson();

    private GsonHolder() {
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
