// Part of the stand-in backend (see StubServer): live rooms as a viewer sees them. The rooms on air
// (seeded from liveroom.json, their anchors are accounts too), who is in each room, follows, private
// letters and reports, the gifts; each answer is computed from that state and what the app sends.
// The IM stand-in asks it before each room message goes out (the IM service's callback to the
// backend): a gift is paid from the sender's balance then, or refused. Voice co-host invitations
// of the anchors and their answers, PKs between two rooms (a gift counts for its room's side) and
// red-packet rains; an invitation, a PK's state and scores and a rain reach the room through the IM
// service's server-side send.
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

    /** liveId -> uids of the viewers in the room, in the order they came in. */
    static final Map<Long, Set<Long>> AUDIENCE = new ConcurrentHashMap<>();
    /** liveId -> uids of every viewer who came in, those who left too (a show's audience). */
    static final Map<Long, Set<Long>> CAME_IN = new ConcurrentHashMap<>();
    /** uid -> the uids that user follows. */
    static final Map<Long, Set<Long>> FOLLOWS = Users.FOLLOWS;
    /** Reports filed: exposeUid, exposedUid, exposeTypeId, exposeDetail, exposeImg. */
    static final List<Map<String, Object>> EXPOSES = new CopyOnWriteArrayList<>();
    static final List<Map<String, Object>> EXPOSE_REASONS = new ArrayList<>();
    /** The gifts a viewer can send (gid, gname, goldCoin, ...). */
    static final List<Map<String, Object>> GIFTS = new ArrayList<>();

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
            Map<String, Object> room = room(num(c.param("liveId")));
            if (me == null) return StubServer.fail(401, "Please log in");
            if (room == null) return StubServer.fail(1001, "The live has ended");
            // a new viewer adds one to the room's count on the lists
            if (AUDIENCE.computeIfAbsent(num(c.param("liveId")), k -> new LinkedHashSet<>()).add(uid(me))) {
                room.put("rq", num(room.get("rq")) + 1);
            }
            CAME_IN.computeIfAbsent(num(c.param("liveId")), k -> ConcurrentHashMap.newKeySet()).add(uid(me));
            Map<String, Object> m = new LinkedHashMap<>(room);
            m.put("follow", follows(uid(me), num(room.get("anchorId"))));
            return StubServer.ok(m);
        });
        StubServer.ROUTES.put("/live-client/live/out", c -> {
            Map<String, Object> me = Users.of(c);
            Set<Long> in = AUDIENCE.get(num(c.param("liveId")));
            Map<String, Object> room = room(num(c.param("liveId")));
            if (me != null && in != null && in.remove(uid(me)) && room != null) {
                room.put("rq", Math.max(0, num(room.get("rq")) - 1));
            }
            return StubServer.ok(null);
        });
        StubServer.ROUTES.put("/live-client/live/room/user/list", c -> StubServer.ok(audience(num(c.param("liveId")), false)));
        StubServer.ROUTES.put("/live-client/live/room/user/viplist", c -> StubServer.ok(audience(num(c.param("liveId")), true)));
        // follows, another user's info and the private letters are the profile's and the messages' routes
        // the room's spin entry asks for the viewer's free spins: none are given on this server
        StubServer.ROUTES.putIfAbsent("/roulette-client/roulette/getRouletteFreeList", c -> StubServer.ok(List.of()));
        StubServer.ROUTES.put("/live-recreation/voice/anchorInvite", c -> {
            Map<String, Object> me = Users.of(c);
            Map<String, Object> room = room(num(c.param("liveId")));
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
        // PKs between two anchors' rooms: the inviting anchor's and the invited anchor's routes (no screen
        // of this app calls invite or accept: the anchors' app does), the ranks of each side, the end of the
        // fight that the anchor's room reports
        StubServer.ROUTES.put("/live-recreation/pk/new/invite", LiveRoomRoutes::invitePk);
        StubServer.ROUTES.put("/live-recreation/pk/new/acceptConnectInvite", c -> answerPk(c, 1));
        StubServer.ROUTES.put("/live-recreation/pk/new/refuseConnectInvite", c -> answerPk(c, 2));
        StubServer.ROUTES.put("/live-recreation/pk/new/getPkRank", LiveRoomRoutes::pkRank);
        StubServer.ROUTES.put("/live-recreation/pk/new/pkTimeEnd", LiveRoomRoutes::endPk);
        // red-packet rains: an anchor starts one in the room (the anchors' app), viewers read and grab it
        StubServer.ROUTES.put("/center-client/red/sendRedPacket", LiveRoomRoutes::sendRedPacket);
        StubServer.ROUTES.put("/center-client/red/getRedPacketInfo", c -> {
            RedPacket p = RED_PACKETS.get(num(c.param("redPacketId")));
            return p == null ? StubServer.fail(1010, "No such red envelope") : StubServer.ok(p.bean());
        });
        StubServer.ROUTES.put("/center-client/red/grabRedPacket", LiveRoomRoutes::grabRedPacket);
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

    /** IM message types of a PK's state and scores, and of a red-packet rain (the app's LiveRoomControlFragment.PROTOCOL_PK_STATUS, PROTOCOL_PK_SCORE, PROTOCOL_RED_BAG_RAIN). */
    static final int PROTOCOL_PK_STATUS = 34;
    static final int PROTOCOL_PK_SCORE = 35;
    static final int PROTOCOL_RED_BAG_RAIN = 36;
    /** Seconds that a PK's fight, the loser's punishment and a draw's notice last. */
    static final long PK_SECONDS = 300, PUNISH_SECONDS = 60, DRAW_SECONDS = 10;

    /** PK invitations between rooms: connectRecordId -> sendLiveId, tarLiveId, sendUid, status (0 open, 1 accepted, 2 refused). */
    static final Map<Long, Map<String, Object>> PK_INVITES = new ConcurrentHashMap<>();
    static final Map<Long, Pk> PKS = new ConcurrentHashMap<>();
    static final Map<Long, RedPacket> RED_PACKETS = new ConcurrentHashMap<>();

    /** A PK of two rooms: rooms[0] invited (team 1), rooms[1] was invited (team 2); status 2 fight, 3 punishment, 4 draw. */
    static final class Pk {
        long id, connectRecordId, startTime;
        long[] rooms, anchors;
        int status = 2;
        /** anchor uid -> sender uid -> the coins of the sender's gifts to that side during the fight */
        final Map<Long, Map<Long, Double>> gifts = new ConcurrentHashMap<>();

        long score(long anchor) {
            return (long) gifts.getOrDefault(anchor, Map.of()).values().stream().mapToDouble(Double::doubleValue).sum();
        }
    }

    /** A red-packet rain of a room from startTime on: its coins are shared out over count grabs, one a user. */
    static final class RedPacket {
        long id, liveId, startTime;
        double rest;
        long left;
        final Map<Long, Double> grabbed = new ConcurrentHashMap<>();

        /** As the room's entry reads it: activityStatus 1 before the start, 2 once it rains. */
        Map<String, Object> bean() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("liveId", liveId);
            m.put("iconUrl", "");
            m.put("activityStatus", System.currentTimeMillis() < startTime ? 1 : 2);
            m.put("latelyStartTime", startTime);
            return m;
        }
    }

    /** An anchor on air invites the room tarLiveId to a PK. */
    static Object invitePk(StubServer.Call c) {
        Map<String, Object> me = Users.of(c);
        if (me == null) return StubServer.fail(401, "Please log in");
        Map<String, Object> mine = roomOf(uid(me));
        Map<String, Object> target = room(num(c.param("tarLiveId")));
        if (mine == null) return StubServer.fail(1006, "Only the anchor of a live room can invite");
        if (target == null || target == mine) return StubServer.fail(1011, "That live room is not on air");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("connectRecordId", (long) PK_INVITES.size() + 1);
        rec.put("sendLiveId", num(mine.get("liveId")));
        rec.put("tarLiveId", num(target.get("liveId")));
        rec.put("sendUid", uid(me));
        rec.put("nickName", me.get("nickname"));
        rec.put("status", 0);
        PK_INVITES.put((Long) rec.get("connectRecordId"), rec);
        return StubServer.ok(rec);
    }

    /** The invited anchor takes (1) or refuses (2) an open PK invitation; taking it starts the fight in both rooms. */
    static Object answerPk(StubServer.Call c, int status) {
        Map<String, Object> me = Users.of(c);
        if (me == null) return StubServer.fail(401, "Please log in");
        Map<String, Object> rec = PK_INVITES.get(num(c.param("connectRecordId")));
        Map<String, Object> mine = roomOf(uid(me));
        if (rec == null || mine == null || num(rec.get("tarLiveId")) != num(mine.get("liveId")) || num(rec.get("status")) != 0) {
            return StubServer.fail(1012, "The PK invitation is no longer open");
        }
        if (status == 1 && room(num(rec.get("sendLiveId"))) == null) return StubServer.fail(1011, "That live room is not on air");
        rec.put("status", status);
        if (status == 2) return StubServer.ok(null);
        Pk pk = new Pk();
        pk.id = PKS.size() + 1;
        pk.connectRecordId = num(rec.get("connectRecordId"));
        pk.startTime = System.currentTimeMillis();
        pk.rooms = new long[] {num(rec.get("sendLiveId")), num(rec.get("tarLiveId"))};
        pk.anchors = new long[] {num(room(pk.rooms[0]).get("uid")), uid(me)};
        PKS.put(pk.id, pk);
        for (int i = 0; i < 2; i++) push(pk.rooms[i], pkStatus(pk, i));
        return StubServer.ok(pkStatus(pk, 1));
    }

    /** The running PK of a room, or null. */
    static Pk pkOf(long liveId) {
        for (Pk pk : PKS.values()) if (pk.status == 2 && (pk.rooms[0] == liveId || pk.rooms[1] == liveId)) return pk;
        return null;
    }

    /** The PK's state as room [side] sees it: its own anchor first (sortNum 1), the seconds left of the fight. */
    static Map<String, Object> pkStatus(Pk pk, int side) {
        List<Map<String, Object>> teams = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Map<String, Object> anchor = Users.byUid(pk.anchors[i]);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("liveId", pk.rooms[i]);
            t.put("anchorId", pk.anchors[i]);
            t.put("anchorAvatar", anchor.get("avatar") == null ? "" : anchor.get("avatar"));
            t.put("anchorNickname", anchor.get("nickname"));
            t.put("teamId", i + 1);
            t.put("sortNum", i == side ? 1 : 2);
            t.put("anchorScore", pk.score(pk.anchors[i]));
            t.put("teamScore", pk.score(pk.anchors[i]));
            t.put("isFollow", false);
            t.put("banStatus", 0);
            t.put("pullSource", "");
            teams.add(t);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("protocol", PROTOCOL_PK_STATUS);
        m.put("sendRoomId", String.valueOf(pk.rooms[side]));
        m.put("pkId", pk.id);
        m.put("connectRecordId", pk.connectRecordId);
        m.put("pkStatus", pk.status);
        m.put("teamType", 1);
        m.put("startTime", pk.startTime);
        m.put("liveForEndSeconds", Math.max(0, PK_SECONDS - (System.currentTimeMillis() - pk.startTime) / 1000));
        m.put("punishForEndSeconds", PUNISH_SECONDS);
        m.put("drawShowSeconds", DRAW_SECONDS);
        m.put("pkTeamList", teams);
        m.put("teamMap", teamMap(pk));
        return m;
    }

    static Map<String, Object> teamMap(Pk pk) {
        Map<String, Object> teams = new LinkedHashMap<>();
        for (int i = 0; i < 2; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("teamId", i + 1);
            t.put("teamScore", pk.score(pk.anchors[i]));
            t.put("teamRank", pk.score(pk.anchors[i]) >= pk.score(pk.anchors[1 - i]) ? 1 : 2);
            t.put("gmtBegin", pk.startTime);
            teams.put(String.valueOf(i + 1), t);
        }
        return teams;
    }

    /** Tells both rooms the PK's scores; status 2 once the fight is over (then each side's result: 1 won, 2 lost, 0 draw). */
    static void pushScores(Pk pk, int status) {
        long[] score = {pk.score(pk.anchors[0]), pk.score(pk.anchors[1])};
        Map<String, Object> anchors = new LinkedHashMap<>();
        for (int i = 0; i < 2; i++) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("liveId", pk.rooms[i]);
            s.put("anchorId", pk.anchors[i]);
            s.put("anchorScore", score[i]);
            s.put("teamId", i + 1);
            s.put("teamScore", score[i]);
            s.put("anchorRank", score[i] >= score[1 - i] ? 1 : 2);
            s.put("teamRank", score[i] >= score[1 - i] ? 1 : 2);
            if (status == 2) s.put("result", score[i] == score[1 - i] ? 0 : score[i] > score[1 - i] ? 1 : 2);
            anchors.put(String.valueOf(pk.anchors[i]), s);
        }
        for (long liveId : pk.rooms) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("protocol", PROTOCOL_PK_SCORE);
            m.put("liveId", liveId);
            m.put("pkId", pk.id);
            m.put("status", status);
            m.put("teamType", 1);
            m.put("drawFlag", pk.status == 4 ? 1 : 0);
            m.put("pkPunishSeconds", PUNISH_SECONDS);
            m.put("drawShowSeconds", DRAW_SECONDS);
            m.put("pkNewStatusMap", anchors);
            m.put("teamMap", teamMap(pk));
            push(liveId, m);
        }
    }

    /** The senders of one side of a PK, most coins first, as the PK rank list shows them. */
    static Object pkRank(StubServer.Call c) {
        Pk pk = PKS.get(num(c.param("pkId")));
        if (pk == null) return StubServer.fail(1013, "No such PK");
        List<Map<String, Object>> rows = new ArrayList<>();
        pk.gifts.getOrDefault(num(c.param("anchorId")), Map.of()).entrySet().stream()
                .sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
                    Map<String, Object> u = Users.byUid(e.getKey());
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", e.getKey());
                    row.put("userNickName", u.get("nickname"));
                    row.put("userAvatar", u.get("avatar") == null ? "" : u.get("avatar"));
                    row.put("userLevel", u.get("userLevel"));
                    row.put("userSex", String.valueOf(u.get("sex")));
                    row.put("userScore", e.getValue().longValue());
                    row.put("rankHide", 0);
                    row.put("chatHide", 0);
                    row.put("roomHide", 0);
                    rows.add(row);
                });
        return StubServer.ok(rows);
    }

    /** An anchor of the PK reports the end of its fight: the side with more coins wins (the loser's punishment follows), equal is a draw. */
    static Object endPk(StubServer.Call c) {
        Map<String, Object> me = Users.of(c);
        Pk pk = PKS.get(num(c.param("pkId")));
        if (me == null) return StubServer.fail(401, "Please log in");
        if (pk == null || (pk.anchors[0] != uid(me) && pk.anchors[1] != uid(me))) return StubServer.fail(1013, "No such PK");
        if (pk.status != 2) return StubServer.fail(1014, "The PK has already ended");
        pk.status = pk.score(pk.anchors[0]) == pk.score(pk.anchors[1]) ? 4 : 3;
        pushScores(pk, 2);
        return StubServer.ok(null);
    }

    /** An anchor on air starts a rain of amount coins in count red envelopes in the room, in startSeconds (0: now). */
    static Object sendRedPacket(StubServer.Call c) {
        Map<String, Object> me = Users.of(c);
        if (me == null) return StubServer.fail(401, "Please log in");
        Map<String, Object> mine = roomOf(uid(me));
        if (mine == null) return StubServer.fail(1006, "Only the anchor of a live room can start a red envelope rain");
        RedPacket p = new RedPacket();
        p.rest = num(c.param("amount"));
        p.left = num(c.param("count"));
        if (p.rest < p.left || p.left <= 0) return StubServer.fail(1015, "Each red envelope needs at least one coin");
        p.id = RED_PACKETS.size() + 1;
        p.liveId = num(mine.get("liveId"));
        p.startTime = System.currentTimeMillis() + 1000 * num(c.param("startSeconds"));
        RED_PACKETS.put(p.id, p);
        Map<String, Object> notice = p.bean();
        notice.put("protocol", PROTOCOL_RED_BAG_RAIN);
        push(p.liveId, notice);
        return StubServer.ok(p.bean());
    }

    /** A viewer grabs one red envelope of a rain that has started: an equal share of what is left, credited once. */
    static synchronized Object grabRedPacket(StubServer.Call c) {
        Map<String, Object> me = Users.of(c);
        if (me == null) return StubServer.fail(401, "Please log in");
        RedPacket p = RED_PACKETS.get(num(c.param("redPacketId")));
        if (p == null) return StubServer.fail(1010, "No such red envelope");
        if (System.currentTimeMillis() < p.startTime) return StubServer.fail(1016, "The red envelope rain has not started yet");
        if (p.grabbed.containsKey(uid(me))) return StubServer.fail(1017, "You have already grabbed this red envelope");
        if (p.left == 0) return StubServer.fail(1018, "All the red envelopes have been taken");
        double share = Math.floor(p.rest / p.left);
        if (p.left == 1) share = p.rest;
        p.rest -= share;
        p.left--;
        p.grabbed.put(uid(me), share);
        WalletRoutes.change(me, share, 4, "Red envelope");
        return StubServer.ok(share);
    }

    /** The room on air of this anchor, or null. */
    static Map<String, Object> roomOf(long anchorUid) {
        for (Map<String, Object> a : StubServer.ANCHORS) if (num(a.get("uid")) == anchorUid && num(a.get("liveId")) != 0) return a;
        return null;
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

    /** The room on air with this liveId (the live lists' entry), or null once it has ended. */
    static Map<String, Object> room(long liveId) {
        for (Map<String, Object> a : StubServer.ANCHORS) if (liveId != 0 && num(a.get("liveId")) == liveId) return a;
        return null;
    }

    /** IM message type of the end of a live (the app's LiveRoomControlFragment.PROTOCOL_LIVE_END). */
    static final int PROTOCOL_LIVE_END = 33;

    /** Once every route is in: an anchor's stop also tells the room's viewers that the live has ended. */
    static void afterAll() {
        for (String path : List.of("/live-client/live/stop", "/live-client/obs/live/stop")) {
            Function<StubServer.Call, Object> stop = StubServer.ROUTES.get(path);
            if (stop == null) continue;
            StubServer.ROUTES.put(path, c -> {
                long liveId = num(c.param("liveId"));
                boolean live = room(liveId) != null;
                Object answer = stop.apply(c);
                if (live && room(liveId) == null) {
                    AUDIENCE.remove(liveId);
                    Map<String, Object> end = new LinkedHashMap<>();
                    end.put("protocol", PROTOCOL_LIVE_END);
                    end.put("liveId", liveId);
                    push(liveId, end);
                }
                return answer;
            });
        }
    }

    /** IM message type of a gift (the app's LiveRoomControlFragment.PROTOCOL_GIFT). */
    static final int PROTOCOL_GIFT = 7;

    /**
     * Called before a message goes to a room's group: a gift (uid, gid) is paid at the server's price
     * from the sender's balance, credited to the room's anchor and counted in the ranks; null lets the
     * message go, else the reason it is refused.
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
        Map<String, Object> room = room(num(group));
        Map<String, Object> gift = null;
        long gid = m.has("gid") ? m.get("gid").getAsLong() : 0;
        for (Map<String, Object> g : servedGifts()) if (num(g.get("gid")) == gid) gift = g;
        if (sender == null || room == null) return "Please log in";
        if (gift == null) return "No such gift";
        double price = num(gift.get("goldCoin"));
        double balance = ((Number) sender.get("goldCoin")).doubleValue();
        if (balance < price) return "Insufficient balance";
        sender.put("goldCoin", balance - price);
        WalletRoutes.recordNow(sender, -price, 5, "Gift");
        Map<String, Object> anchor = Users.byUid(num(room.get("uid")));
        if (anchor != null) {
            anchor.put("goldCoin", ((Number) anchor.get("goldCoin")).doubleValue() + price);
            WalletRoutes.recordNow(anchor, price, 5, "Gift received");
        }
        RankRoutes.recordGift(uid(sender), num(room.get("uid")), (long) price, System.currentTimeMillis());
        // in a PK the gift counts for the room's side, and both rooms see the scores
        Pk pk = pkOf(num(group));
        if (pk != null) {
            pk.gifts.computeIfAbsent(num(room.get("uid")), k -> new ConcurrentHashMap<>()).merge(uid(sender), price, Double::sum);
            pushScores(pk, 1);
        }
        return null;
    }

    /** The rooms on air and their anchors' accounts, from liveroom.json. */
    static void seed() {
        try (Reader in = new InputStreamReader(LiveRoomRoutes.class.getResourceAsStream("liveroom.json"), StandardCharsets.UTF_8)) {
            Map<String, List<LinkedHashMap<String, Object>>> seed = StubServer.GSON.fromJson(in,
                    new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
            for (Map<String, Object> a : seed.get("anchors")) {
                for (String k : new String[] {"anchorId", "uid", "liveId"}) a.put(k, num(a.get(k)));
                // the anchor's log-in (for the anchors' app) stays with the account, not the room
                @SuppressWarnings("unchecked")
                Map<String, Object> account = (Map<String, Object>) a.remove("account");
                // the home list's anchor of that uid gets the room's fields; a new one is added
                Map<String, Object> listed = HomeRoutes.anchor(num(a.get("uid")));
                if (listed != null) {
                    a.forEach(listed::putIfAbsent);
                    a = listed;
                } else {
                    StubServer.ANCHORS.add(a);
                }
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
                if (account != null) Users.byUid(num(a.get("uid"))).putAll(account);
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
