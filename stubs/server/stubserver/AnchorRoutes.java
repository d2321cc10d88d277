// Part of the stand-in backend (see StubServer): anchor certification, the shows anchors start and
// stop, and each show's record for the live history. A live show's anchor stands in the room lists
// (HomeRoutes, LiveRoomRoutes.ROOMS) with its liveId until it is stopped. Certified anchors at start
// come from anchor.json beside it.
package stubserver;

import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class AnchorRoutes {

    /** uid -> certification state: 0 none, 1 under review, 2 certified. */
    static final Map<Long, Integer> AUTH = new ConcurrentHashMap<>();
    /** Every show, live or ended: liveId, uid, nickname, title, startTime, endTime, audience, income. */
    static final List<Map<String, Object>> SHOWS = new CopyOnWriteArrayList<>();
    static final AtomicLong NEXT_LIVE_ID = new AtomicLong(9000);

    static void register() {
        try (Reader in = new InputStreamReader(AnchorRoutes.class.getResourceAsStream("anchor.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = StubServer.GSON.fromJson(in, JsonObject.class);
            seed.getAsJsonArray("certified").forEach(e -> AUTH.put(e.getAsLong(), 2));
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/anchor.json: " + e, e);
        }
        StubServer.ROUTES.put("/center-client/live/is/auth", c -> {
            Map<String, Object> u = Users.of(c);
            if (u == null) return StubServer.fail(401, "Please log in");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("auth", AUTH.getOrDefault(uid(u), 0));
            return StubServer.ok(StubServer.GSON.toJson(m));
        });
        StubServer.ROUTES.put("/center-client/live/auth/apply", c -> {
            Map<String, Object> u = Users.of(c);
            if (u == null) return StubServer.fail(401, "Please log in");
            if (AUTH.getOrDefault(uid(u), 0) == 2) return StubServer.fail(1, "Already certified");
            // the request waits for a reviewer: the state stays "under review"
            AUTH.put(uid(u), 1);
            return StubServer.ok("");
        });
        StubServer.ROUTES.put("/live-client/live/start", AnchorRoutes::start);
        StubServer.ROUTES.put("/live-client/live/stop", AnchorRoutes::stop);
        StubServer.ROUTES.put("/live-client/obs/live/stop", AnchorRoutes::stop);
        StubServer.ROUTES.put("/live-client/live/record/anchor/list", AnchorRoutes::records);
    }

    static long uid(Map<String, Object> user) {
        return ((Number) user.get("uid")).longValue();
    }

    static Object start(StubServer.Call c) {
        Map<String, Object> u = Users.of(c);
        if (u == null) return StubServer.fail(401, "Please log in");
        if (AUTH.getOrDefault(uid(u), 0) != 2) return StubServer.fail(1, "Not a certified anchor");
        String title = c.param("title");
        if (title == null || title.trim().isEmpty()) return StubServer.fail(1, "The room needs a title");
        for (Map<String, Object> s : SHOWS) {
            if (uid(s) == uid(u) && s.get("endTime") == null) return StubServer.fail(1, "Already live");
        }
        long liveId = NEXT_LIVE_ID.incrementAndGet();
        Map<String, Object> show = new LinkedHashMap<>();
        show.put("liveId", liveId);
        show.put("uid", uid(u));
        show.put("nickname", u.get("nickname"));
        show.put("avatar", u.get("avatar"));
        show.put("title", title.trim());
        show.put("startTime", System.currentTimeMillis());
        SHOWS.add(show);
        // the anchor's entry in the room lists (HomeRoutes: live while its liveId is set)
        Map<String, Object> room = HomeRoutes.anchor(uid(u));
        if (room == null) {
            room = new LinkedHashMap<>();
            room.put("uid", uid(u));
            room.put("nickname", u.get("nickname"));
            room.put("avatar", u.get("avatar"));
            StubServer.ANCHORS.add(room);
        }
        room.put("anchorId", uid(u));
        room.put("liveId", liveId);
        room.put("signature", title.trim());
        room.put("title", title.trim());
        room.put("rq", 0L);
        return StubServer.ok(room);
    }

    static Object stop(StubServer.Call c) {
        Map<String, Object> u = Users.of(c);
        if (u == null) return StubServer.fail(401, "Please log in");
        String liveId = c.param("liveId");
        Map<String, Object> show = null;
        for (Map<String, Object> s : SHOWS) {
            if (String.valueOf(s.get("liveId")).equals(liveId) && uid(s) == uid(u)) show = s;
        }
        if (show == null) return StubServer.fail(1, "No such show");
        if (show.get("endTime") == null) {
            long live = ((Number) show.get("liveId")).longValue();
            Map<String, Object> room = LiveRoomRoutes.room(live);
            if (room != null) room.put("liveId", 0L);
            show.put("endTime", System.currentTimeMillis());
            // every viewer who came in, and the gifts the anchor received while the show ran
            show.put("audience", (long) LiveRoomRoutes.CAME_IN.getOrDefault(live, java.util.Set.of()).size());
            double income = 0;
            for (Map<String, Object> g : RankRoutes.GIFTS) {
                if (((Number) g.get("anchor")).longValue() == uid(u) && ((Number) g.get("time")).longValue() >= ((Number) show.get("startTime")).longValue()) {
                    income += ((Number) g.get("value")).doubleValue();
                }
            }
            show.put("income", income);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("liveId", show.get("liveId"));
        m.put("liveTime", (((Number) show.get("endTime")).longValue() - ((Number) show.get("startTime")).longValue()) / 1000);
        m.put("audience", show.get("audience"));
        m.put("income", show.get("income"));
        return StubServer.ok(m);
    }

    /** The ended shows of an anchor (param uid), newest first, 10 a page, with the totals of all of them. */
    static Object records(StubServer.Call c) {
        Map<String, Object> u = Users.of(c);
        if (u == null) return StubServer.fail(401, "Please log in");
        String who = c.param("uid");
        String nickname = c.param("nickname");
        List<Map<String, Object>> rows = new ArrayList<>();
        long seconds = 0;
        double income = 0;
        for (int i = SHOWS.size() - 1; i >= 0; i--) {
            Map<String, Object> s = SHOWS.get(i);
            if (s.get("endTime") == null || !String.valueOf(s.get("uid")).equals(who)) continue;
            if (nickname != null && !nickname.isEmpty() && !String.valueOf(s.get("nickname")).contains(nickname)) continue;
            long start = ((Number) s.get("startTime")).longValue();
            long end = ((Number) s.get("endTime")).longValue();
            seconds += (end - start) / 1000;
            income += ((Number) s.get("income")).doubleValue();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", s.get("uid"));
            row.put("nickname", s.get("nickname"));
            row.put("avatar", s.get("avatar"));
            row.put("totalstartTime", duration((end - start) / 1000));
            row.put("ffml", s.get("income"));
            row.put("ml", s.get("income"));
            row.put("cp_statement", 0);
            row.put("voice", 0);
            row.put("roule", 0);
            row.put("roulette", 0);
            row.put("start_time", start);
            row.put("end_time", end);
            rows.add(row);
        }
        int page = c.param("page") == null ? 0 : (int) Double.parseDouble(c.param("page"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("heartTime", duration(seconds));
        m.put("toTalffml", income);
        m.put("toTalMl", income);
        m.put("toTalcpStatement", 0);
        m.put("toTalVoice", 0);
        m.put("toTalRoule", 0);
        m.put("toTalRoulette", 0);
        m.put("jsons", rows.subList(Math.min(rows.size(), page * 10), Math.min(rows.size(), page * 10 + 10)));
        return StubServer.ok(m);
    }

    static double coins(Map<String, Object> user) {
        Object c = user.get("goldCoin");
        return c instanceof Number ? ((Number) c).doubleValue() : 0;
    }

    static String duration(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private AnchorRoutes() { }
}
