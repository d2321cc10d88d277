// Part of the stand-in backend (see StubServer): the profile area. The "my" tab's menu, profile
// edits (nickname, signature, sex, avatar file), follow and blacklist
// relations between users, and another user's page. State lives here, in memory.
package stubserver;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProfileRoutes {

    /** Rows per page of the follow, fans and blacklist lists (the app takes fewer as the last page). */
    static final int PAGE_SIZE = 20;

    /** uid -> uids it follows (the one follow relation of the server, Users.FOLLOWS). */
    static final Map<Long, Set<Long>> FOLLOWS = Users.FOLLOWS;
    /** uid -> uids on its blacklist. */
    static final Map<Long, Set<Long>> BLOCKS = new ConcurrentHashMap<>();
    /** Avatar files uploaded, by the name they are served under (/upload/file?name=). */
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    /** The "my" tab's groups (myOne social, myTwo balance, myThree assets, myFour promotion, myFive functions). */
    static final String[][][] MENU = {
            {{"myOne", "Social"}, {"follow", "Following"}, {"fans", "Fans"}},
            {{"myTwo", "Balance"}, {"balanceLink", "Balance"}, {"recovery", "Recover"}},
            {{"myThree", "Assets"}, {"recharge", "Recharge"}, {"withdraw", "Withdraw"}, {"balance", "Wallet"}},
            {{"myFour", "Promotion"}, {"share", "Invite friends"}},
            {{"myFive", "Functions"}, {"message", "Messages"}, {"systemConfig", "Settings"}, {"proxy", "Agent"},
                    {"myVip", "My VIP"}, {"vipLevel", "VIP"}, {"gameReport", "Game records"},
                    {"assetRecord", "Transactions"}, {"prop", "My props"}, {"buy", "Shop"}, {"income", "Income"},
                    {"anchorManage", "My anchors"}, {"about", "About"}},
    };

    static List<Map<String, Object>> menu() {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int g = 0; g < MENU.length; g++) {
            Map<String, Object> group = StubServer.tag(200 + g * 20, MENU[g][0]);
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 1; i < MENU[g].length; i++) {
                Map<String, Object> item = StubServer.tag(200 + g * 20 + i, MENU[g][i]);
                item.put("iconUrl", ""); // no icon art is held for the menu
                items.add(item);
            }
            group.put("systemConfigTagList", items);
            groups.add(group);
        }
        return groups;
    }

    static long uid(Map<String, Object> user) {
        return ((Number) user.get("uid")).longValue();
    }

    static Set<Long> follows(long uid) {
        return FOLLOWS.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    static Set<Long> blocks(long uid) {
        return BLOCKS.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    static int fans(long uid) {
        int n = 0;
        for (Map.Entry<Long, Set<Long>> e : FOLLOWS.entrySet()) if (e.getValue().contains(uid)) n++;
        return n;
    }

    /** A user as the app's User bean reads it, with the counts and the viewer's follow state. */
    static Map<String, Object> profile(Map<String, Object> user, Map<String, Object> viewer) {
        Map<String, Object> m = Users.view(user);
        long uid = uid(user);
        m.put("fans", fans(uid));
        m.put("follows", follows(uid).size());
        m.put("isFollow", viewer != null && follows(uid(viewer)).contains(uid));
        // the user's room while on air (the page's "Enter the room"), as the search lists it
        Map<String, Object> room = HomeRoutes.anchor(uid);
        m.put("liveId", room == null ? 0L : ((Number) room.getOrDefault("liveId", 0L)).longValue());
        return m;
    }

    /** One row of the follow, fans or blacklist list. */
    static Map<String, Object> row(long uid, Map<String, Object> me) {
        Map<String, Object> u = Users.byUid(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("nickname", u.get("nickname"));
        m.put("avatar", u.getOrDefault("avatar", ""));
        m.put("sex", u.getOrDefault("sex", 0));
        m.put("signature", u.getOrDefault("signature", ""));
        m.put("userLevel", u.getOrDefault("userLevel", 1));
        m.put("isFollow", follows(uid(me)).contains(uid));
        m.put("isFans", follows(uid).contains(uid(me)));
        return m;
    }

    static Object page(StubServer.Call c, List<Long> uids, Map<String, Object> me) {
        int page = Math.max(1, c.param("page") == null ? 1 : (int) Double.parseDouble(c.param("page")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(uids.size(), page * PAGE_SIZE); i++) {
            if (Users.byUid(uids.get(i)) != null) out.add(row(uids.get(i), me));
        }
        return StubServer.ok(out);
    }

    /** A route that needs a signed-in user: code 1001 otherwise. */
    static Function<StubServer.Call, Object> signedIn(java.util.function.BiFunction<StubServer.Call, Map<String, Object>, Object> body) {
        return c -> {
            Map<String, Object> me = Users.of(c);
            return me == null ? StubServer.fail(1001, "Please log in") : body.apply(c, me);
        };
    }

    static boolean flag(StubServer.Call c, String name) {
        String v = c.param(name);
        return v != null && (v.equals("true") || v.equals("1"));
    }

    /** The "file" part of a multipart upload as {file name, bytes}, or null when there is none. */
    static Object[] filePart(StubServer.Call c) {
        String type = String.valueOf(c.headers.get("Content-type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return null;
        String body = new String(c.bytes, StandardCharsets.ISO_8859_1); // one char a byte
        for (String part : body.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find()) return new Object[] {m.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1)};
        }
        return null;
    }

    /** Stores an uploaded file under a path of its own, served from then on, and answers its address. */
    static Object upload(StubServer.Call c, Map<String, Object> me) {
        Object[] file = filePart(c);
        if (file == null || ((byte[]) file[1]).length == 0) return StubServer.fail(1, "No file");
        String name = uid(me) + "-" + (FILES.size() + 1) + "-" + ((String) file[0]).replaceAll("[^\\w.-]", "_");
        FILES.put(name, (byte[]) file[1]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("filePath", StubServer.secureBase() + "/upload/file?name=" + name);
        return StubServer.ok(m);
    }

    /** An uploaded file, as stored. */
    static Object file(StubServer.Call c) {
        byte[] data = c.param("name") == null ? null : FILES.get(c.param("name"));
        if (data == null) return StubServer.fail(404, "No such file");
        String type = URLConnection.guessContentTypeFromName(c.param("name"));
        return new StubServer.Bytes(type == null ? "application/octet-stream" : type, data);
    }

    static void register() {
        Map<String, Function<StubServer.Call, Object>> r = StubServer.ROUTES;
        // the avatar (the user's icon or the config host's upload): the app then sets it as its address
        r.put("/center-client/center/upload/userIcon", signedIn(ProfileRoutes::upload));
        r.put("/config-client/upload/", signedIn(ProfileRoutes::upload));
        r.put("/upload/file", ProfileRoutes::file);
        // The user's own info or, with "uid", another user's page.
        r.put("/center-client/sys/user/get/info", signedIn((c, me) -> {
            String uid = c.param("uid");
            if (uid != null && Long.parseLong(uid) != uid(me)) {
                Map<String, Object> other = Users.byUid(Long.parseLong(uid));
                return other == null ? StubServer.fail(1, "No such user") : StubServer.ok(profile(other, me));
            }
            return StubServer.ok(profile(me, me));
        }));
        // the balance (sys/user/assets) is the wallet's route, the VIP (get/vip/info) the noble shop's
        r.put("/center-client/sys/user/modify/user/info", signedIn((c, me) -> {
            String nickname = c.param("nickname");
            if (nickname != null) {
                nickname = nickname.trim();
                if (nickname.isEmpty()) return StubServer.fail(1, "Nickname can't be empty");
                Map<String, Object> holder = Users.find("nickname", nickname);
                if (holder != null && holder != me) return StubServer.fail(1, "Nickname already taken");
                me.put("nickname", nickname);
            }
            if (c.param("signature") != null) me.put("signature", c.param("signature"));
            if (c.param("avatar") != null) me.put("avatar", c.param("avatar"));
            if (c.param("sex") != null) me.put("sex", (int) Double.parseDouble(c.param("sex")));
            return StubServer.ok(null);
        }));
        r.put("/center-client/live/follow", signedIn((c, me) -> {
            long target = Long.parseLong(c.param("targetId"));
            if (target == uid(me)) return StubServer.fail(1, "You can't follow yourself");
            if (Users.byUid(target) == null) return StubServer.fail(1, "No such user");
            boolean follow = flag(c, "isFollow");
            if (follow) follows(uid(me)).add(target); else follows(uid(me)).remove(target);
            return StubServer.ok(String.valueOf(follow));
        }));
        r.put("/center-client/sys/user/follow/list", signedIn((c, me) -> page(c, new ArrayList<>(follows(uid(me))), me)));
        r.put("/center-client/sys/user/fans/list", signedIn((c, me) -> {
            List<Long> fans = new ArrayList<>();
            for (Map.Entry<Long, Set<Long>> e : FOLLOWS.entrySet()) if (e.getValue().contains(uid(me))) fans.add(e.getKey());
            return page(c, fans, me);
        }));
        r.put("/center-client/sys/user/reject", signedIn((c, me) -> {
            long target = Long.parseLong(c.param("uid"));
            if (Users.byUid(target) == null) return StubServer.fail(1, "No such user");
            if (flag(c, "isReject")) blocks(uid(me)).add(target); else blocks(uid(me)).remove(target);
            return StubServer.ok(null);
        }));
        r.put("/center-client/sys/user/reject/list", signedIn((c, me) -> page(c, new ArrayList<>(blocks(uid(me))), me)));
    }

    private ProfileRoutes() { }
}
