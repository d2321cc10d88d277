// Part of the stand-in backend (see StubServer): live rooms as a viewer sees them. The rooms on air
// (seeded from liveroom.json, their anchors are accounts too), who is in each room, follows, private
// letters and reports; each answer is computed from that state and what the app sends.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

final class LiveRoomRoutes {

    /** liveId -> the room's anchor, as the live lists send it. */
    static final Map<Long, Map<String, Object>> ROOMS = new ConcurrentHashMap<>();
    /** liveId -> uids of the viewers in the room, in the order they came in. */
    static final Map<Long, Set<Long>> AUDIENCE = new ConcurrentHashMap<>();
    /** uid -> the uids that user follows. */
    static final Map<Long, Set<Long>> FOLLOWS = Users.FOLLOWS;
    /** Every private letter: letterId, fromUid, toUid, content, sendTime, status (1 read). */
    static final List<Map<String, Object>> LETTERS = new CopyOnWriteArrayList<>();
    /** Reports filed: exposeUid, exposedUid, exposeTypeId, exposeDetail, exposeImg. */
    static final List<Map<String, Object>> EXPOSES = new CopyOnWriteArrayList<>();
    static final List<Map<String, Object>> EXPOSE_REASONS = new ArrayList<>();
    /** The gifts a viewer can send (gid, gname, goldCoin, ...). */
    static final List<Map<String, Object>> GIFTS = new ArrayList<>();

    static final int LETTER_PAGE = 20;

    static void register() {
        seed();
        StubServer.ROUTES.put("/live-client/live/enter", c -> {
            Map<String, Object> me = Users.of(c);
            Map<String, Object> room = ROOMS.get(num(c.param("liveId")));
            if (me == null) return StubServer.fail(401, "Please log in");
            if (room == null) return StubServer.fail(1001, "The live has ended");
            AUDIENCE.computeIfAbsent(num(c.param("liveId")), k -> new LinkedHashSet<>()).add(uid(me));
            Map<String, Object> m = new LinkedHashMap<>(room);
            m.put("follow", follows(uid(me), num(room.get("anchorId"))));
            return StubServer.ok(m);
        });
        StubServer.ROUTES.put("/live-client/live/out", c -> {
            Map<String, Object> me = Users.of(c);
            Set<Long> in = AUDIENCE.get(num(c.param("liveId")));
            if (me != null && in != null) in.remove(uid(me));
            return StubServer.ok(null);
        });
        StubServer.ROUTES.put("/live-client/live/room/user/list", c -> StubServer.ok(audience(num(c.param("liveId")), false)));
        StubServer.ROUTES.put("/live-client/live/room/user/viplist", c -> StubServer.ok(audience(num(c.param("liveId")), true)));
        StubServer.ROUTES.put("/center-client/live/follow", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(401, "Please log in");
            long target = num(c.param("targetId"));
            if (Users.byUid(target) == null) return StubServer.fail(1002, "No such user");
            if (target == uid(me)) return StubServer.fail(1003, "You cannot follow yourself");
            Set<Long> mine = FOLLOWS.computeIfAbsent(uid(me), k -> ConcurrentHashMap.newKeySet());
            if (Boolean.parseBoolean(c.param("isFollow"))) mine.add(target);
            else mine.remove(target);
            return StubServer.ok(null);
        });
        // Another user's card: the user-info call with a uid (the signed-in user's own info is
        // answered by whichever route was there before).
        Function<StubServer.Call, Object> ownInfo = StubServer.ROUTES.get("/center-client/sys/user/get/info");
        StubServer.ROUTES.put("/center-client/sys/user/get/info", c -> {
            Map<String, Object> me = Users.of(c);
            if (c.param("uid") == null && ownInfo != null) return ownInfo.apply(c);
            long target = c.param("uid") == null ? (me == null ? 0 : uid(me)) : num(c.param("uid"));
            Map<String, Object> user = Users.byUid(target);
            if (user == null) return StubServer.fail(1002, "No such user");
            Map<String, Object> m = Users.view(user);
            m.put("isFollow", me != null && follows(uid(me), target));
            return StubServer.ok(m);
        });
        StubServer.ROUTES.put("/center-client/live/letter", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(401, "Please log in");
            String content = c.param("content");
            if (content == null || content.trim().isEmpty()) return StubServer.fail(1004, "The letter is empty");
            if (Users.byUid(num(c.param("destUid"))) == null) return StubServer.fail(1002, "No such user");
            Map<String, Object> letter = new LinkedHashMap<>();
            letter.put("letterId", LETTERS.size() + 1);
            letter.put("fromUid", uid(me));
            letter.put("toUid", num(c.param("destUid")));
            letter.put("content", content);
            letter.put("sendTime", System.currentTimeMillis());
            letter.put("status", 0);
            LETTERS.add(letter);
            return StubServer.ok(letter.get("letterId"));
        });
        StubServer.ROUTES.put("/center-client/message/getUserLetterInfo", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(401, "Please log in");
            return StubServer.ok(letters(uid(me), num(c.param("otherUid")), c.param("sendTime")));
        });
        StubServer.ROUTES.put("/center-client/message/changeLetterStatusByOtherUid", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(401, "Please log in");
            String others = c.body.has("otherUidList") ? c.body.get("otherUidList").toString() : "[]";
            for (Map<String, Object> l : LETTERS) {
                if (num(l.get("toUid")) == uid(me) && others.matches(".*\\b" + num(l.get("fromUid")) + "\\b.*")) {
                    l.put("status", num(c.param("status")));
                }
            }
            return StubServer.ok(null);
        });
        StubServer.ROUTES.put("/config-client/config/gift/list", c -> StubServer.ok(GIFTS));
        // no badges or entrance effects are configured on this server
        StubServer.ROUTES.put("/config-client/config/badge", c -> StubServer.ok(List.of()));
        StubServer.ROUTES.put("/config-client/config/level/prop", c -> StubServer.ok(List.of()));
        StubServer.ROUTES.put("/center-client/expose/config/all", c -> StubServer.ok(EXPOSE_REASONS));
        StubServer.ROUTES.put("/center-client/expose/center/add", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(401, "Please log in");
            long type = num(c.param("exposeTypeId"));
            if (EXPOSE_REASONS.stream().noneMatch(r -> num(r.get("id")) == type)) return StubServer.fail(1005, "Please choose a reason");
            if (Users.byUid(num(c.param("exposedUid"))) == null) return StubServer.fail(1002, "No such user");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("exposeUid", uid(me));
            m.put("exposedUid", num(c.param("exposedUid")));
            m.put("exposeTypeId", type);
            m.put("exposeDetail", c.param("exposeDetail"));
            m.put("exposeImg", c.param("exposeImg"));
            EXPOSES.add(m);
            return StubServer.envelope(0, "Report received", null);
        });
    }

    /** The rooms on air and their anchors' accounts, from liveroom.json. */
    static void seed() {
        try (Reader in = new InputStreamReader(LiveRoomRoutes.class.getResourceAsStream("liveroom.json"), StandardCharsets.UTF_8)) {
            Map<String, List<LinkedHashMap<String, Object>>> seed = StubServer.GSON.fromJson(in,
                    new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
            for (Map<String, Object> a : seed.get("anchors")) {
                for (String k : new String[] {"anchorId", "uid", "liveId"}) a.put(k, num(a.get(k)));
                // the home list's anchor of that uid gets the room's fields; a new one is added
                Map<String, Object> listed = HomeRoutes.anchor(num(a.get("uid")));
                if (listed != null) {
                    a.forEach(listed::putIfAbsent);
                    a = listed;
                } else {
                    StubServer.ANCHORS.add(a);
                }
                ROOMS.put(num(a.get("liveId")), a);
                if (Users.byUid(num(a.get("uid"))) == null) {
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("uid", num(a.get("uid")));
                    u.put("nickname", a.get("nickname"));
                    u.put("avatar", a.get("avatar"));
                    u.put("signature", a.get("signature"));
                    u.put("sex", 2);
                    u.put("goldCoin", 0.0);
                    u.put("userLevel", 10);
                    u.put("liveId", num(a.get("liveId")));
                    Users.ALL.add(u);
                }
            }
            EXPOSE_REASONS.addAll(seed.get("exposeReasons"));
            GIFTS.addAll(seed.get("gifts"));
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/liveroom.json: " + e, e);
        }
    }

    /** The viewers of a room (vip: only those with a VIP level), as the user list shows them. */
    static List<Map<String, Object>> audience(long liveId, boolean vip) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (long uid : AUDIENCE.getOrDefault(liveId, Set.of())) {
            Map<String, Object> u = Users.byUid(uid);
            if (u == null) continue;
            if (vip && num(u.getOrDefault("vipLevel", 0)) <= 0) continue;
            out.add(Users.view(u));
        }
        return out;
    }

    static boolean follows(long uid, long target) {
        return FOLLOWS.getOrDefault(uid, Set.of()).contains(target);
    }

    /**
     * The letters between me and other, oldest first: the newest page, or (sendTime given) the
     * page just before that time.
     */
    static List<Map<String, Object>> letters(long me, long other, String sendTime) {
        List<Map<String, Object>> both = new ArrayList<>();
        for (Map<String, Object> l : LETTERS) {
            long from = num(l.get("fromUid")), to = num(l.get("toUid"));
            if (!((from == me && to == other) || (from == other && to == me))) continue;
            if (sendTime != null && num(l.get("sendTime")) >= num(sendTime)) continue;
            both.add(l);
        }
        List<Map<String, Object>> page = both.subList(Math.max(0, both.size() - LETTER_PAGE), both.size());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : page) {
            Map<String, Object> sender = Users.byUid(num(l.get("fromUid")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("letterId", l.get("letterId"));
            m.put("uid", l.get("fromUid"));
            m.put("nickname", sender == null ? "" : sender.get("nickname"));
            m.put("avatar", sender == null ? "" : sender.get("avatar"));
            m.put("content", l.get("content"));
            m.put("sendTime", l.get("sendTime"));
            m.put("status", l.get("status"));
            m.put("selfFlag", num(l.get("fromUid")) == me ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    static long uid(Map<String, Object> user) {
        return num(user.get("uid"));
    }

    static long num(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).longValue();
        String s = o.toString().trim();
        if (s.isEmpty() || "null".equals(s)) return 0;
        return (long) Double.parseDouble(s);
    }

    private LiveRoomRoutes() { }
}
