// Part of the stand-in backend (see StubServer): the message centre. Platform notices (for every
// user), system letters (to one user) and private letters between users, each with its read state
// per reader; the unread counts are computed from them. State lives here, in memory.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public final class MessageRoutes {

    static final int PAGE_SIZE = 20;
    static final AtomicLong IDS = new AtomicLong(1000);

    /** A platform notice: noticeId, title, content, sendTime; readBy holds the uids that read it. */
    static final List<Map<String, Object>> NOTICES = new CopyOnWriteArrayList<>();
    static final Map<Long, Set<Long>> NOTICE_READ = new ConcurrentHashMap<>();
    /** A system letter: letterId, destUid, title, content, sendTime, status (0 unread, 1 read, 2 deleted). */
    static final List<Map<String, Object>> SYSTEM_LETTERS = new CopyOnWriteArrayList<>();
    /** A private letter: letterId, sendUid, destUid, content, sendTime, status (read by its receiver), deletedBy. */
    static final List<Map<String, Object>> LETTERS = new CopyOnWriteArrayList<>();

    static {
        long now = System.currentTimeMillis();
        notice("Welcome", "Welcome to the app. Read the community rules before you go live.", now - 3_600_000);
        notice("Maintenance", "The service will be upgraded on Sunday from 02:00 to 04:00.", now - 60_000);
        for (Map<String, Object> u : Users.ALL) {
            systemLetter(ProfileRoutes.uid(u), "Account created", "Your account " + u.get("nickname") + " is ready.", now - 7_200_000);
        }
    }

    static void notice(String title, String content, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("noticeId", IDS.incrementAndGet());
        m.put("title", title);
        m.put("content", content);
        m.put("sendTime", time);
        NOTICES.add(m);
    }

    static void systemLetter(long uid, String title, String content, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("letterId", IDS.incrementAndGet());
        m.put("destUid", uid);
        m.put("title", title);
        m.put("content", content);
        m.put("sendTime", time);
        m.put("status", 0);
        SYSTEM_LETTERS.add(m);
    }

    static long num(Object o) {
        return ((Number) o).longValue();
    }

    static boolean noticeRead(Map<String, Object> n, long uid) {
        return NOTICE_READ.getOrDefault(num(n.get("noticeId")), Set.of()).contains(uid);
    }

    @SuppressWarnings("unchecked")
    static boolean visible(Map<String, Object> letter, long uid) {
        return !((Set<Long>) letter.get("deletedBy")).contains(uid);
    }

    /** The letters between [me] and [other] that [me] has not deleted, oldest first. */
    static List<Map<String, Object>> conversation(long me, long other) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : LETTERS) {
            long s = num(l.get("sendUid")), d = num(l.get("destUid"));
            if (((s == me && d == other) || (s == other && d == me)) && visible(l, me)) out.add(l);
        }
        out.sort(Comparator.comparingLong(l -> num(l.get("sendTime"))));
        return out;
    }

    static int unreadFrom(long me, long other) {
        int n = 0;
        for (Map<String, Object> l : conversation(me, other)) {
            if (num(l.get("destUid")) == me && num(l.get("status")) == 0) n++;
        }
        return n;
    }

    /** One letter as UserLetterInfo reads it, seen by [me], naming the user [other]. */
    static Map<String, Object> letterInfo(Map<String, Object> l, long me, long other) {
        Map<String, Object> u = Users.byUid(other);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("letterId", l.get("letterId"));
        m.put("uid", other);
        m.put("nickname", u == null ? "" : u.get("nickname"));
        m.put("avatar", u == null ? "" : u.getOrDefault("avatar", ""));
        m.put("content", l.get("content"));
        m.put("sendTime", l.get("sendTime"));
        m.put("selfFlag", num(l.get("sendUid")) == me ? 1 : 0);
        m.put("status", num(l.get("destUid")) == me ? l.get("status") : 1);
        return m;
    }

    /** Items older than the "sendTime" cursor (all on the first page), newest first, one page. */
    static List<Map<String, Object>> page(StubServer.Call c, List<Map<String, Object>> items) {
        String cursor = c.param("sendTime");
        List<Map<String, Object>> out = new ArrayList<>();
        items.sort(Comparator.comparingLong((Map<String, Object> m) -> num(m.get("sendTime"))).reversed());
        for (Map<String, Object> m : items) {
            if (cursor != null && num(m.get("sendTime")) >= (long) Double.parseDouble(cursor)) continue;
            if (out.size() < PAGE_SIZE) out.add(m);
        }
        return out;
    }

    static List<Long> ids(StubServer.Call c, String name) {
        List<Long> out = new ArrayList<>();
        JsonElement e = c.body.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) out.add(x.getAsLong());
        }
        return out;
    }

    /** Sets a letter's status for [me]: 2 deletes it for [me]; 0/1 set the read state when [me] received it. */
    @SuppressWarnings("unchecked")
    static void setStatus(Map<String, Object> l, long me, int status) {
        if (status == 2) {
            ((Set<Long>) l.get("deletedBy")).add(me);
        } else if (num(l.get("destUid")) == me) {
            l.put("status", status);
        }
    }

    static Map<String, Object> unread(long me) {
        int notices = 0, system = 0, letters = 0;
        for (Map<String, Object> n : NOTICES) if (!noticeRead(n, me)) notices++;
        for (Map<String, Object> s : SYSTEM_LETTERS) {
            if (num(s.get("destUid")) == me && num(s.get("status")) == 0) system++;
        }
        for (Map<String, Object> l : LETTERS) {
            if (num(l.get("destUid")) == me && num(l.get("status")) == 0 && visible(l, me)) letters++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("noticeUnreadNum", notices);
        m.put("systemLetterUnreadNum", system);
        m.put("userLetterUnreadNum", letters);
        m.put("totalUnreadNum", notices + system + letters);
        return m;
    }

    static void register() {
        Map<String, Function<StubServer.Call, Object>> r = StubServer.ROUTES;
        r.put("/center-client/message/getUnreadNum", ProfileRoutes.signedIn((c, me) -> StubServer.ok(unread(ProfileRoutes.uid(me)))));
        r.put("/center-client/message/getNotice", ProfileRoutes.signedIn((c, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : NOTICES) {
                Map<String, Object> m = new LinkedHashMap<>(n);
                m.put("status", noticeRead(n, ProfileRoutes.uid(me)) ? 1 : 0);
                out.add(m);
            }
            return StubServer.ok(page(c, out));
        }));
        r.put("/center-client/message/changeNoticeRead", ProfileRoutes.signedIn((c, me) -> {
            long id = (long) Double.parseDouble(c.param("noticeId"));
            NOTICE_READ.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(ProfileRoutes.uid(me));
            return StubServer.ok(null);
        }));
        r.put("/center-client/message/getSystemLetter", ProfileRoutes.signedIn((c, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : SYSTEM_LETTERS) {
                if (num(s.get("destUid")) == ProfileRoutes.uid(me) && num(s.get("status")) != 2) out.add(new LinkedHashMap<>(s));
            }
            return StubServer.ok(page(c, out));
        }));
        r.put("/center-client/live/letter", ProfileRoutes.signedIn((c, me) -> {
            String dest = c.param("destUid") != null ? c.param("destUid") : c.param("otherUid");
            String content = c.param("content");
            if (dest == null || Users.byUid((long) Double.parseDouble(dest)) == null) return StubServer.fail(1, "No such user");
            if (content == null || content.trim().isEmpty()) return StubServer.fail(1, "The letter is empty");
            long to = (long) Double.parseDouble(dest);
            if (ProfileRoutes.blocks(to).contains(ProfileRoutes.uid(me))) return StubServer.fail(1, "You can't write to this user");
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("letterId", IDS.incrementAndGet());
            l.put("sendUid", ProfileRoutes.uid(me));
            l.put("destUid", to);
            l.put("content", content.trim());
            l.put("sendTime", System.currentTimeMillis());
            l.put("status", 0);
            l.put("deletedBy", ConcurrentHashMap.newKeySet());
            LETTERS.add(l);
            return StubServer.ok(l.get("letterId"));
        }));
        // The conversations: the latest letter with each other user and the count still unread.
        r.put("/center-client/message/getUserLetter", ProfileRoutes.signedIn((c, me) -> {
            long uid = ProfileRoutes.uid(me);
            Map<Long, Map<String, Object>> latest = new LinkedHashMap<>();
            for (Map<String, Object> l : LETTERS) {
                long s = num(l.get("sendUid")), d = num(l.get("destUid"));
                if ((s == uid || d == uid) && visible(l, uid)) {
                    long other = s == uid ? d : s;
                    Map<String, Object> info = letterInfo(l, uid, other);
                    int unread = unreadFrom(uid, other);
                    info.put("otherUnreadNum", unread);
                    info.put("status", unread > 0 ? 0 : 1);
                    Map<String, Object> prev = latest.get(other);
                    if (prev == null || num(prev.get("sendTime")) <= num(info.get("sendTime"))) latest.put(other, info);
                }
            }
            return StubServer.ok(page(c, new ArrayList<>(latest.values())));
        }));
        // The letters with one user, oldest first; a "sendTime" cursor asks for the page before it.
        Function<StubServer.Call, Object> letterInfo = ProfileRoutes.signedIn((c, me) -> {
            long uid = ProfileRoutes.uid(me);
            long other = (long) Double.parseDouble(c.param("otherUid"));
            List<Map<String, Object>> out = new ArrayList<>();
            // each letter names its sender (uid, nickname, avatar), as the chat rows show it
            for (Map<String, Object> l : conversation(uid, other)) out.add(letterInfo(l, uid, num(l.get("sendUid"))));
            List<Map<String, Object>> pageOut = page(c, out);
            pageOut.sort(Comparator.comparingLong(m -> num(m.get("sendTime"))));
            return StubServer.ok(pageOut);
        });
        r.put("/center-client/message/getUserLetterInfo", letterInfo);
        r.put("/center-client/message/changeLetterStatusById", ProfileRoutes.signedIn((c, me) -> {
            long uid = ProfileRoutes.uid(me);
            int status = (int) Double.parseDouble(c.param("status"));
            List<Long> ids = ids(c, "letterIdList");
            for (Map<String, Object> s : SYSTEM_LETTERS) {
                if (ids.contains(num(s.get("letterId"))) && num(s.get("destUid")) == uid) s.put("status", status);
            }
            for (Map<String, Object> l : LETTERS) if (ids.contains(num(l.get("letterId")))) setStatus(l, uid, status);
            return StubServer.ok(null);
        }));
        r.put("/center-client/message/changeLetterStatusByLetterId", ProfileRoutes.signedIn((c, me) -> {
            long id = (long) Double.parseDouble(c.param("letterId"));
            int status = (int) Double.parseDouble(c.param("status"));
            for (Map<String, Object> l : LETTERS) if (num(l.get("letterId")) == id) setStatus(l, ProfileRoutes.uid(me), status);
            return StubServer.ok(null);
        }));
        r.put("/center-client/message/changeLetterStatusByOtherUid", ProfileRoutes.signedIn((c, me) -> {
            long uid = ProfileRoutes.uid(me);
            int status = (int) Double.parseDouble(c.param("status"));
            for (long other : ids(c, "otherUidList")) {
                for (Map<String, Object> l : conversation(uid, other)) setStatus(l, uid, status);
            }
            return StubServer.ok(null);
        }));
    }

    private MessageRoutes() { }
}
