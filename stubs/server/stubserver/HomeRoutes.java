// Part of the stand-in backend (see StubServer): the anchors, their live rooms and the follows.
// Starts from home.json beside it (anchors, banners, game strip); a room is live while its anchor's
// liveId is set. Lists the live rooms by column, searches rooms and users (follows: Users.FOLLOWS).
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes {

    /** The anchors: uid, nickname, avatar, signature, liveId (0 when not live), rq (audience), columns (column types). */
    public static final List<Map<String, Object>> ANCHORS = StubServer.ANCHORS;
    /** uid -> uids that user follows. */
    public static final Map<Long, Set<Long>> FOLLOWS = Users.FOLLOWS;

    static {
        try (Reader in = new InputStreamReader(HomeRoutes.class.getResourceAsStream("home.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = StubServer.GSON.fromJson(in,
                    new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
            StubServer.ADVERTS.addAll(seed.get("adverts"));
            StubServer.GAMES.addAll(seed.get("games"));
            for (Map<String, Object> a : seed.get("anchors")) {
                a.put("uid", num(a.get("uid")));
                a.put("liveId", num(a.get("liveId")));
                a.put("rq", num(a.get("rq")));
                a.putIfAbsent("avatar", "");
                ANCHORS.add(a);
                // an anchor is a user of the app too: users find it and follow it
                Map<String, Object> user = new LinkedHashMap<>(a);
                user.remove("columns");
                user.remove("liveId");
                user.remove("rq");
                user.put("goldCoin", 0.0);
                user.put("userLevel", 1);
                Users.ALL.add(user);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/home.json: " + e, e);
        }
    }

    static long num(Object o) {
        return o == null ? 0L : o instanceof Number ? ((Number) o).longValue() : Long.parseLong(o.toString());
    }

    static void register() {
        for (Map<String, Object> a : StubServer.ADVERTS) StubServer.picture((String) a.get("content"));
        StubServer.ROUTES.put("/live-client/live/new/4231/1529/list", c -> StubServer.ok(rooms(c, column(c))));
        StubServer.ROUTES.put("/live-client/live/search", c -> StubServer.ok(rooms(c, a -> matches(a, c.param("searchKey")))));
        StubServer.ROUTES.put("/center-client/sys/user/search", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> me = Users.of(c);
            for (Map<String, Object> u : Users.ALL) {
                if (u != me && matches(u, c.param("searchKey"))) out.add(userView(u, me));
            }
            return StubServer.ok(out);
        });
    }

    /** The rooms of the column asked for ("type"); type 0 (or none) is every live room. */
    static java.util.function.Predicate<Map<String, Object>> column(StubServer.Call c) {
        long type = num(c.param("type"));
        // a room that was put in no column (one an anchor has just opened) stands in every column
        return a -> type == 0 || a.get("columns") == null || ((List<?>) a.get("columns")).stream().anyMatch(t -> num(t) == type);
    }

    /** The live rooms that pass the filter, most watched first, as the app's Anchor reads them. */
    static List<Map<String, Object>> rooms(StubServer.Call c, java.util.function.Predicate<Map<String, Object>> filter) {
        Map<String, Object> me = Users.of(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : ANCHORS) {
            if (num(a.get("liveId")) == 0 || !filter.test(a)) continue;
            Map<String, Object> room = new LinkedHashMap<>(a);
            room.remove("columns");
            room.put("anchorId", a.get("uid"));
            room.put("follow", me != null && follows(num(me.get("uid"))).contains(num(a.get("uid"))));
            out.add(room);
        }
        out.sort(Comparator.comparingLong((Map<String, Object> r) -> num(r.get("rq"))).reversed());
        return out;
    }

    /** Name contains the text (any case), or the id is the text. */
    static boolean matches(Map<String, Object> who, String key) {
        if (key == null || key.trim().isEmpty()) return false;
        String k = key.trim().toLowerCase(Locale.ROOT);
        Object name = who.get("nickname");
        return (name != null && name.toString().toLowerCase(Locale.ROOT).contains(k))
                || String.valueOf(num(who.get("uid"))).equals(k);
    }

    static Set<Long> follows(long uid) {
        return FOLLOWS.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    static Map<String, Object> anchor(long uid) {
        for (Map<String, Object> a : ANCHORS) if (num(a.get("uid")) == uid) return a;
        return null;
    }

    /** A user as the search lists it: fans, whether I follow them, and their room while live. */
    static Map<String, Object> userView(Map<String, Object> u, Map<String, Object> me) {
        long uid = num(u.get("uid"));
        Map<String, Object> m = Users.view(u);
        m.remove("goldCoin");
        m.remove("phone");
        m.remove("email");
        m.put("fans", FOLLOWS.values().stream().filter(s -> s.contains(uid)).count());
        m.put("follows", follows(uid).size());
        m.put("isFollow", me != null && follows(num(me.get("uid"))).contains(uid));
        Map<String, Object> a = anchor(uid);
        m.put("liveId", a == null ? 0L : num(a.get("liveId")));
        m.put("rq", a == null ? 0L : num(a.get("rq")));
        return m;
    }

    private HomeRoutes() { }
}
