// Part of the stand-in backend (see StubServer): live rooms as a viewer sees them. The rooms on air
// (seeded from liveroom.json, their anchors are accounts too), who is in each room, follows, private
// letters and reports, the gifts; each answer is computed from that state and what the app sends.
// The IM stand-in asks it before each room message goes out (the IM service's callback to the
// backend): a gift is paid from the sender's balance then, or refused. Voice co-host invitations
// of the anchors and their answers; an invitation reaches the room through the IM service's
// server-side send.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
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
    /** Voice co-host invitations: voiceRecordId -> liveId, anchorId, uid, price, status (0 invited, 1 on the mic, 2 refused, 3 left). */
    static final Map<Long, Map<String, Object>> VOICE = new ConcurrentHashMap<>();
    /** IM message type of a co-host invitation (the app's LiveRoomControlFragment.PROTOCOL_LIANMAI_INVITE). */
    static final int PROTOCOL_LIANMAI_INVITE = 30;
    /** IM message type of a mic seat taken or left (the app's LiveRoomControlFragment.PROTOCOL_LIANMAI_SEAT). */
    static final int PROTOCOL_LIANMAI_SEAT = 31;

    static void register() {
        seed();
        System.getProperties().put("im.callback.beforeSendGroupMsg",
                (BiFunction<String, String, Object>) LiveRoomRoutes::beforeSendGroupMsg);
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
        // the room's spin entry asks for the viewer's free spins: none are given on this server
        StubServer.ROUTES.putIfAbsent("/roulette-client/roulette/getRouletteFreeList", c -> StubServer.ok(List.of()));
        StubServer.ROUTES.put("/live-recreation/voice/anchorInvite", c -> {
            Map<String, Object> me = Users.of(c);
            Map<String, Object> room = ROOMS.get(num(c.param("liveId")));
            if (me == null) return StubServer.fail(401, "Please log in");
            if (room == null || num(room.get("uid")) != uid(me)) return StubServer.fail(1006, "Only the anchor of a live room can invite");
            long target = num(c.param("uid"));
            if (!AUDIENCE.getOrDefault(num(room.get("liveId")), Set.of()).contains(target)) return StubServer.fail(1007, "The user is not in the room");
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", (long) VOICE.size() + 1);
            rec.put("liveId", num(room.get("liveId")));
            rec.put("anchorId", uid(me));
            rec.put("uid", target);
            rec.put("price", num(room.get("price")));
            rec.put("status", 0);
            VOICE.put((Long) rec.get("id"), rec);
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("protocol", PROTOCOL_LIANMAI_INVITE);
            invite.put("liveId", rec.get("liveId"));
            invite.put("uid", target);
            invite.put("voiceRecordId", rec.get("id"));
            invite.put("price", rec.get("price"));
            invite.put("anchorNickname", me.get("nickname"));
            invite.put("avatar", me.get("avatar"));
            push(num(room.get("liveId")), invite);
            return StubServer.ok(rec);
        });
        StubServer.ROUTES.put("/live-recreation/voice/userAgree", c -> answerInvite(c, 1));
        StubServer.ROUTES.put("/live-recreation/voice/userRefuse", c -> answerInvite(c, 2));
        StubServer.ROUTES.put("/live-recreation/voice/userExit", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(401, "Please log in");
            for (Map<String, Object> rec : VOICE.values()) {
                if (num(rec.get("uid")) == uid(me) && num(rec.get("status")) == 1) {
                    rec.put("status", 3);
                    pushSeat(rec, me, 0);
                    return StubServer.ok(null);
                }
            }
            return StubServer.fail(1008, "You are not on the mic");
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

    /** The invited user answers: status 1 takes the mic, 2 refuses; only an open invitation can be answered. */
    static Object answerInvite(StubServer.Call c, int status) {
        Map<String, Object> me = Users.of(c);
        if (me == null) return StubServer.fail(401, "Please log in");
        Map<String, Object> rec = VOICE.get(num(c.param("voiceRecordId")));
        if (rec == null || num(rec.get("uid")) != uid(me) || num(rec.get("status")) != 0) {
            return StubServer.fail(1009, "The invitation is no longer open");
        }
        rec.put("status", status);
        if (status == 1) pushSeat(rec, me, 1);
        return StubServer.ok(rec);
    }

    /** Tells the room that user took (1) or left (0) a mic seat. */
    static void pushSeat(Map<String, Object> rec, Map<String, Object> user, int status) {
        Map<String, Object> seat = new LinkedHashMap<>();
        seat.put("protocol", PROTOCOL_LIANMAI_SEAT);
        seat.put("liveId", rec.get("liveId"));
        seat.put("uid", String.valueOf(uid(user)));
        seat.put("voiceRecordId", rec.get("id"));
        seat.put("nickname", user.get("nickname"));
        seat.put("avatar", user.get("avatar") == null ? "" : user.get("avatar"));
        seat.put("roomHide", 0);
        seat.put("banStatus", 0);
        seat.put("status", status);
        push(num(rec.get("liveId")), seat);
    }

    /** The gifts as the gift list answers them now (other parts of the server may add theirs). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> servedGifts() {
        Object answer = StubServer.ROUTES.get("/config-client/config/gift/list").apply(new StubServer.Call());
        Object data = answer instanceof Map ? ((Map<String, Object>) answer).get("data") : null;
        return data instanceof List ? (List<Map<String, Object>>) data : GIFTS;
    }

    /** Sends a notice of the server to a room's IM group. */
    @SuppressWarnings("unchecked")
    static void push(long liveId, Map<String, Object> message) {
        Object send = System.getProperties().get("im.server.sendGroupMsg");
        if (send instanceof BiConsumer) ((BiConsumer<String, String>) send).accept(String.valueOf(liveId), StubServer.GSON.toJson(message));
    }

    /** IM message type of a gift (the app's LiveRoomControlFragment.PROTOCOL_GIFT). */
    static final int PROTOCOL_GIFT = 7;

    /**
     * Called before a message goes to a room's group: a gift (uid, gid) is paid at the server's price
     * from the sender's balance and credited to the room's anchor; null lets the message go, else the
     * reason it is refused.
     */
    static synchronized Object beforeSendGroupMsg(String group, String text) {
        JsonObject m;
        try {
            m = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (!m.has("protocol") || m.get("protocol").getAsInt() != PROTOCOL_GIFT) return null;
        Map<String, Object> sender = Users.byUid(m.has("uid") ? m.get("uid").getAsLong() : 0);
        Map<String, Object> room = ROOMS.get(num(group));
        Map<String, Object> gift = null;
        long gid = m.has("gid") ? m.get("gid").getAsLong() : 0;
        for (Map<String, Object> g : servedGifts()) if (num(g.get("gid")) == gid) gift = g;
        if (sender == null || room == null) return "Please log in";
        if (gift == null) return "No such gift";
        double price = num(gift.get("goldCoin"));
        double balance = ((Number) sender.get("goldCoin")).doubleValue();
        if (balance < price) return "Insufficient balance";
        sender.put("goldCoin", balance - price);
        Map<String, Object> anchor = Users.byUid(num(room.get("uid")));
        if (anchor != null) anchor.put("goldCoin", ((Number) anchor.get("goldCoin")).doubleValue() + price);
        return null;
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
