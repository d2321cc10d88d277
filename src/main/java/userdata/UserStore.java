package userdata;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.fox.data.entity.User;
import com.live.fox.utils.SpUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signed-in user: kept as JSON in SharedPreferences "userinfo" (key "user", next to the
 * "token") and cached in memory.
 */
public final class UserStore {

    private static final String PREFS = "userinfo";
    private static final String KEY_USER = "user";

    /** In-memory copy of the stored user; cleared to make the next read load it again. */
    public static final Map<String, User> cache = new ConcurrentHashMap<>();

    private UserStore() {
    }

    /** The signed-in user, or null. */
    public static User getUser() {
        // Memory comes first, and only a miss reads the preferences and parses JSON.
        User user = cache.get(KEY_USER);
        if (user == null) {
            String json = SpUtils.getInstance(PREFS).getString(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                user = new Gson().fromJson(json, User.class);
                // A null parse result is not cached, so the next call reads the preferences again.
                if (user != null) cache.put(KEY_USER, user);
            }
        }
        return user;
    }

    /** Stores the user given as JSON (the "data" of the user-info reply) and returns it. */
    public static User saveUser(String json) {
        // Empty input or input that parses to null keeps the stored user and returns it.
        if (TextUtils.isEmpty(json)) return getUser();
        User user = new Gson().fromJson(json, User.class);
        if (user == null) return getUser();
        // The raw JSON is stored as given, not re-serialised from the parsed user.
        SpUtils.getInstance(PREFS).putString2(KEY_USER, json);
        cache.put(KEY_USER, user);
        return user;
    }

    public static String getToken() {
        return SpUtils.getInstance(PREFS).getString("token", "");
    }

    /** Forgets the user and the token. */
    public static void clear() {
        cache.clear();
        // commit() writes synchronously, so the removal is on disk when clear returns.
        SpUtils.getInstance(PREFS).sp.edit().remove(KEY_USER).remove("token").commit();
    }
}
