// Part of the stand-in backend (see StubServer): rank lists, noble (VIP) levels and the car shop.
// Starts from rank.json beside it: the gifts sent so far (ranks add them up per anchor and per
// sender over the last day, week or month), the noble levels with price and duration, the cars
// on sale. Buying a level or a car takes the user's gold coins; the user's level, its expiry, its
// hide flags, its cars and the car shown are kept on the user.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RankRoutes {

    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;

    /** The rank tabs (nickname, configRankId: 1 anchors by gifts received, 2 users by gifts sent). */
    static List<Map<String, Object>> RANKS;
    /** The periods of each tab (nickname, rankPeriodCode, hours it looks back). */
    static List<Map<String, Object>> PERIODS;
    /** Every gift sent: sender, anchor, value, time (ms). */
    public static final List<Map<String, Object>> GIFTS = new CopyOnWriteArrayList<>();
    /** Noble levels: level, price, days. */
    static List<Map<String, Object>> VIPS;
    /** Cars on sale, as the app's Gift reads them (type 1), with the days one purchase lasts. */
    static List<Map<String, Object>> CARS;

    static {
        try (Reader in = new InputStreamReader(RankRoutes.class.getResourceAsStream("rank.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = StubServer.GSON.fromJson(in,
                    new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
            RANKS = seed.get("ranks");
            PERIODS = seed.get("periods");
            VIPS = seed.get("vips");
            CARS = seed.get("cars");
            long now = System.currentTimeMillis();
            for (Map<String, Object> g : seed.get("gifts")) {
                recordGift(num(g.get("sender")), num(g.get("anchor")), num(g.get("value")), now - num(g.get("hoursAgo")) * HOUR);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/rank.json: " + e, e);
        }
    }

    static long num(Object o) {
        return HomeRoutes.num(o);
    }

    /** A gift of [value] gold coins from [sender] to [anchor] at [time]: what the ranks add up. */
    public static void recordGift(long sender, long anchor, long value, long time) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("sender", sender);
        g.put("anchor", anchor);
        g.put("value", value);
        g.put("time", time);
        GIFTS.add(g);
    }

    static void register() {
        StubServer.ROUTES.put("/fuse-client/rank/list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : RANKS) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> p : PERIODS) {
                    Map<String, Object> child = new LinkedHashMap<>(p);
                    child.remove("hours");
                    child.put("configRankId", r.get("configRankId"));
                    children.add(child);
                }
                Map<String, Object> tab = new LinkedHashMap<>(r);
                tab.put("children", children);
                out.add(tab);
            }
            return StubServer.ok(out);
        });
        StubServer.ROUTES.put("/fuse-client/rank/rank/detail", c -> {
            Map<String, Object> period = null;
            for (Map<String, Object> p : PERIODS) if (String.valueOf(c.param("rankType")).equals(p.get("rankPeriodCode"))) period = p;
            if (period == null) return StubServer.fail(1, "No such period");
            return StubServer.ok(rank(num(c.param("type")) == 2 ? "sender" : "anchor",
                    System.currentTimeMillis() - num(period.get("hours")) * HOUR, Users.of(c)));
        });
        StubServer.ROUTES.put("/fuse-client/rank/anchor/list", c -> StubServer.ok(rank("anchor", 0, Users.of(c))));

        StubServer.ROUTES.put("/center-client/sys/user/get/vip/info", c -> {
            Map<String, Object> me = Users.of(c);
            return me == null ? StubServer.fail(1001, "Please log in") : StubServer.ok(vip(me));
        });
        StubServer.ROUTES.put("/live-recreation/vip/upVip", c -> buyVip(c, false));
        StubServer.ROUTES.put("/live-recreation/vip/reNewVip", c -> buyVip(c, true));
        StubServer.ROUTES.put("/live-recreation/vip/hide", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(1001, "Please log in");
            if (vipLevel(me) == 0) return StubServer.fail(1, "Only nobles can hide");
            for (String flag : new String[] {"chatHide", "rankHide", "roomHide"}) me.put(flag, (int) num(c.param(flag)));
            return StubServer.ok(null);
        });

        // the prop list is the gift list the app stores; cars join whatever gifts it already holds
        java.util.function.Function<StubServer.Call, Object> gifts = StubServer.ROUTES.get("/config-client/config/gift/list");
        StubServer.ROUTES.put("/config-client/config/gift/list", c -> {
            List<Object> out = new ArrayList<>();
            if (gifts != null) {
                Object data = ((Map<?, ?>) gifts.apply(c)).get("data");
                if (data instanceof List) out.addAll((List<?>) data);
            }
            out.addAll(CARS);
            return StubServer.ok(out);
        });
        StubServer.ROUTES.put("/center-client/user/prop/car", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(1001, "Please log in");
            return c.param("gid") == null ? StubServer.ok(cars(me)) : buyCar(me, (int) num(c.param("gid")));
        });
        StubServer.ROUTES.put("/center-client/user/prop/setShowCar", c -> {
            Map<String, Object> me = Users.of(c);
            if (me == null) return StubServer.fail(1001, "Please log in");
            int gid = (int) num(c.param("gid"));
            if (!ownedCars(me).containsKey(String.valueOf(gid))) return StubServer.fail(1, "You have no such car");
            me.put("showGid", gid);
            return StubServer.ok(String.valueOf(gid));
        });
    }

    // ---- ranks ----

    /** Users ordered by the gifts they got ("anchor") or sent ("sender") since [since]. */
    static List<Map<String, Object>> rank(String side, long since, Map<String, Object> me) {
        Map<Long, Long> totals = new LinkedHashMap<>();
        for (Map<String, Object> g : GIFTS) {
            if (num(g.get("time")) >= since) totals.merge(num(g.get(side)), num(g.get("value")), Long::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        totals.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            Map<String, Object> u = Users.byUid(e.getKey());
            if (u == null) return;
            Map<String, Object> anchor = HomeRoutes.anchor(e.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", e.getKey());
            row.put("anchorId", e.getKey());
            row.put("nickname", u.get("nickname"));
            row.put("avatar", u.getOrDefault("avatar", ""));
            row.put("signature", u.get("signature"));
            row.put("sex", u.get("sex"));
            row.put("userLevel", u.get("userLevel"));
            row.put("rankValue", e.getValue());
            row.put("rankHidden", vipLevel(u) > 0 && num(u.get("rankHide")) == 1 ? 1 : 0);
            row.put("follow", me != null && HomeRoutes.follows(num(me.get("uid"))).contains(e.getKey()));
            row.put("liveId", anchor == null ? 0L : num(anchor.get("liveId")));
            row.put("rq", anchor == null ? 0L : num(anchor.get("rq")));
            out.add(row);
        });
        return out;
    }

    // ---- noble ----

    /** The user's level while it lasts, else 0. */
    static int vipLevel(Map<String, Object> u) {
        return num(u.get("vipExpire")) > System.currentTimeMillis() ? (int) num(u.get("vipLevel")) : 0;
    }

    static Map<String, Object> vip(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", vipLevel(u));
        m.put("chatHide", (int) num(u.get("chatHide")));
        m.put("rankHide", (int) num(u.get("rankHide")));
        m.put("roomHide", (int) num(u.get("roomHide")));
        m.put("expireTime", vipLevel(u) > 0 ? num(u.get("vipExpire")) : 0L);
        return m;
    }

    /** Buys level [levelId] (above the one held) or renews the one held; the days add to what is left. */
    static Object buyVip(StubServer.Call c, boolean renew) {
        Map<String, Object> me = Users.of(c);
        if (me == null) return StubServer.fail(1001, "Please log in");
        int level = (int) num(c.param("levelId"));
        Map<String, Object> offer = null;
        for (Map<String, Object> v : VIPS) if (num(v.get("level")) == level) offer = v;
        if (offer == null) return StubServer.fail(1, "No such noble level");
        int held = vipLevel(me);
        if (renew && held != level) return StubServer.fail(1, "You can only renew the level you hold");
        if (!renew && level <= held) return StubServer.fail(1, "Choose a level above the one you hold");
        if (!pay(me, num(offer.get("price")))) return StubServer.fail(1, "Insufficient balance");
        long now = System.currentTimeMillis();
        long from = renew ? Math.max(now, num(me.get("vipExpire"))) : now;
        me.put("vipLevel", level);
        me.put("vipExpire", from + num(offer.get("days")) * DAY);
        return StubServer.ok(String.valueOf(me.get("vipExpire")));
    }

    /** Takes [price] gold coins from the user's balance, or nothing when it falls short. */
    static boolean pay(Map<String, Object> u, long price) {
        synchronized (u) {
            double balance = ((Number) u.getOrDefault("goldCoin", 0.0)).doubleValue();
            if (balance < price) return false;
            u.put("goldCoin", balance - price);
            WalletRoutes.recordNow(u, -price, 8, "Purchase");
            return true;
        }
    }

    // ---- cars ----

    /** gid -> expiry (ms) of each car the user bought. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> ownedCars(Map<String, Object> u) {
        return (Map<String, Object>) u.computeIfAbsent("propCars", k -> new LinkedHashMap<String, Object>());
    }

    /** The user's cars (Car: showGid and carList of gid, endTime, num) that have not run out. */
    static Map<String, Object> cars(Map<String, Object> u) {
        List<Map<String, Object>> list = new ArrayList<>();
        ownedCars(u).forEach((gid, end) -> {
            if (num(end) <= System.currentTimeMillis()) return;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gid", Integer.parseInt(gid));
            item.put("endTime", num(end));
            item.put("num", 1);
            list.add(item);
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("showGid", (int) num(u.get("showGid")));
        m.put("carList", list);
        return m;
    }

    static Object buyCar(Map<String, Object> me, int gid) {
        Map<String, Object> car = null;
        for (Map<String, Object> c : CARS) if (num(c.get("gid")) == gid) car = c;
        if (car == null) return StubServer.fail(1, "No such car");
        if (!pay(me, num(car.get("goldCoin")))) return StubServer.fail(1, "Insufficient balance");
        Map<String, Object> owned = ownedCars(me);
        long from = Math.max(System.currentTimeMillis(), num(owned.get(String.valueOf(gid))));
        owned.put(String.valueOf(gid), from + num(car.get("days")) * DAY);
        return StubServer.ok(String.valueOf(gid));
    }

    private RankRoutes() { }
}
