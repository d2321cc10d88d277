// Part of the stand-in backend (see StubServer): the accounts it holds and the sessions it has issued.
// Starts from users.json beside it; from then on only what the app sends changes them.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Users {

    /** Every account, each as the app's User bean reads it (uid, nickname, phone, email, goldCoin, ...) plus its password. */
    public static final List<Map<String, Object>> ALL = new CopyOnWriteArrayList<>();
    /** uid -> uids that user follows (the home search, the room's follow button and the profile lists share it). */
    public static final Map<Long, java.util.Set<Long>> FOLLOWS = new ConcurrentHashMap<>();
    /** token -> uid of the session it opened. */
    static final Map<String, Long> TOKENS = new ConcurrentHashMap<>();

    static {
        try (Reader in = new InputStreamReader(Users.class.getResourceAsStream("users.json"), StandardCharsets.UTF_8)) {
            List<Map<String, Object>> seed = StubServer.GSON.fromJson(in, new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType());
            for (Map<String, Object> u : seed) {
                u.put("uid", ((Number) u.get("uid")).longValue());
                ALL.add(u);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/users.json: " + e, e);
        }
    }

    public static Map<String, Object> byUid(long uid) {
        for (Map<String, Object> u : ALL) if (((Number) u.get("uid")).longValue() == uid) return u;
        return null;
    }

    /** The account whose field [key] is [value] (phone, email, nickname), or null. */
    public static Map<String, Object> find(String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> u : ALL) if (value.equals(u.get(key))) return u;
        return null;
    }

    /** The signed-in user of a call ("Authorization: HSBox TOKEN" or a token parameter), or null. */
    public static Map<String, Object> of(StubServer.Call c) {
        String auth = c.headers.getOrDefault("Authorization", "");
        String token = auth.startsWith("HSBox ") ? auth.substring(6).trim() : c.param("token");
        Long uid = token == null ? null : TOKENS.get(token);
        return uid == null ? null : byUid(uid);
    }

    /** Opens a session for [user] and returns its token. */
    public static String signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, (Long) user.get("uid"));
        return token;
    }

    /** A new account with the next free uid. */
    public static Map<String, Object> create(Map<String, Object> fields) {
        long uid = 100000;
        for (Map<String, Object> u : ALL) uid = Math.max(uid, ((Number) u.get("uid")).longValue() + 1);
        Map<String, Object> u = new LinkedHashMap<>(fields);
        u.put("uid", uid);
        u.putIfAbsent("goldCoin", 0.0);
        u.putIfAbsent("userLevel", 1);
        ALL.add(u);
        return u;
    }

    /** The user as the app is sent it: every field but the password. */
    public static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> m = new LinkedHashMap<>(user);
        m.remove("password");
        m.remove("devices");
        m.remove("logins");
        return m;
    }

    private Users() { }
}
