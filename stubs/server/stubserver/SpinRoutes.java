// Part of the stand-in backend (see StubServer): the big spin. The wheels, their prizes with weights
// and the rules come from spin.json beside it. A free spin uses one of the day's free times, a coin
// spin lowers the balance (goldCoin) by price x count; the server draws each prize by weight,
// credits its coins and records it for the spin records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class SpinRoutes {

    static JsonObject config;
    /** "uid/rouletteId/day" -> free times used that day. */
    static final Map<String, Integer> USED = new ConcurrentHashMap<>();
    /** Every prize won: uid, recordId, rouletteType (1 coin, 2 free), goldCoin, viewContent, gmtCreate. */
    static final List<Map<String, Object>> RECORDS = new CopyOnWriteArrayList<>();
    static final AtomicLong NEXT_RECORD = new AtomicLong(1);
    static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        try (Reader in = new InputStreamReader(SpinRoutes.class.getResourceAsStream("spin.json"), StandardCharsets.UTF_8)) {
            config = StubServer.GSON.fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/spin.json: " + e, e);
        }
        StubServer.ROUTES.put("/roulette-client/roulette/getRouletteAllList", c -> signedIn(c, u -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("freeRes", freeList(u));
            m.put("goldCoinRes", coinList());
            return StubServer.ok(m);
        }));
        StubServer.ROUTES.put("/roulette-client/roulette/getRouletteFreeList", c -> signedIn(c, u -> StubServer.ok(freeList(u))));
        StubServer.ROUTES.put("/roulette-client/roulette/getRouletteGoldCoinList", c -> signedIn(c, u -> StubServer.ok(coinList())));
        StubServer.ROUTES.put("/roulette-client/roulette/getRouletteUseText", c -> StubServer.ok(config.get("rules").getAsString()));
        StubServer.ROUTES.put("/roulette-client/roulette/playFreeRoulette", c -> signedIn(c, u -> playFree(c, u)));
        StubServer.ROUTES.put("/roulette-client/roulette/playGoldCoinRoulette", c -> signedIn(c, u -> playCoin(c, u)));
        StubServer.ROUTES.put("/roulette-client/roulette/getRouletteRecord", c -> signedIn(c, u -> records(c, u)));
    }

    static Object signedIn(StubServer.Call c, java.util.function.Function<Map<String, Object>, Object> then) {
        Map<String, Object> u = Users.of(c);
        return u == null ? StubServer.fail(401, "Please log in") : then.apply(u);
    }

    static long uid(Map<String, Object> u) {
        return ((Number) u.get("uid")).longValue();
    }

    static long today() {
        return Long.parseLong(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    static int freeLeft(Map<String, Object> u, JsonObject wheel) {
        int used = USED.getOrDefault(uid(u) + "/" + wheel.get("rouletteId").getAsLong() + "/" + today(), 0);
        return Math.max(0, wheel.get("freeCount").getAsInt() - used);
    }

    /** A wheel as the app's BigSpinEntity reads it. */
    static Map<String, Object> wheel(JsonObject w, int freeCount, String goldCoin) {
        List<Map<String, Object>> prizes = new ArrayList<>();
        int sort = 0;
        for (JsonElement e : w.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("prizeIcon", "");
            m.put("prizeId", p.get("prizeId").getAsLong());
            m.put("sort", sort++);
            m.put("viewContent", content(p));
            m.put("winCount", 1);
            prizes.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("conditionType", 0);
        m.put("freeCount", freeCount);
        m.put("freeCountDate", today());
        m.put("prizeList", prizes);
        m.put("rouletteId", w.get("rouletteId").getAsLong());
        m.put("status", 1);
        m.put("goldCoin", goldCoin);
        return m;
    }

    static String content(JsonObject prize) {
        return prize.get("coins").getAsInt() + " coins";
    }

    static List<Map<String, Object>> freeList(Map<String, Object> u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("free")) list.add(wheel(e.getAsJsonObject(), freeLeft(u, e.getAsJsonObject()), "0"));
        return list;
    }

    static Map<String, Object> coinList() {
        List<Integer> prices = new ArrayList<>();
        List<Map<String, Object>> wheels = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("coin")) {
            JsonObject w = e.getAsJsonObject();
            prices.add(w.get("goldCoin").getAsInt());
            wheels.add(wheel(w, 0, w.get("goldCoin").getAsString()));
        }
        List<Integer> pulls = new ArrayList<>();
        config.getAsJsonArray("multiPull").forEach(p -> pulls.add(p.getAsInt()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goldCoinList", prices);
        m.put("rouletteConfigMultiPull", pulls);
        m.put("rouletteList", wheels);
        return m;
    }

    static JsonObject find(String group, String rouletteId) {
        for (JsonElement e : config.getAsJsonArray(group)) {
            if (e.getAsJsonObject().get("rouletteId").getAsString().equals(rouletteId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Draws one prize of [wheel] by weight, credits it to [u] and records it; returns the win as the app reads it. */
    static Map<String, Object> draw(Map<String, Object> u, JsonObject wheel, int rouletteType, int freeCount) {
        JsonArray prizes = wheel.getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement e : prizes) total += e.getAsJsonObject().get("weight").getAsInt();
        int roll = RANDOM.nextInt(total);
        int index = 0;
        while (roll >= prizes.get(index).getAsJsonObject().get("weight").getAsInt()) {
            roll -= prizes.get(index).getAsJsonObject().get("weight").getAsInt();
            index++;
        }
        JsonObject prize = prizes.get(index).getAsJsonObject();
        int coins = prize.get("coins").getAsInt();
        synchronized (u) {
            u.put("goldCoin", AnchorRoutes.coins(u) + coins);
            WalletRoutes.recordNow(u, coins, 4, "Spin prize");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("uid", uid(u));
        record.put("recordId", NEXT_RECORD.getAndIncrement());
        record.put("rouletteType", rouletteType);
        record.put("goldCoin", coins);
        record.put("viewContent", content(prize));
        record.put("gmtCreate", System.currentTimeMillis());
        RECORDS.add(record);
        Map<String, Object> win = new LinkedHashMap<>();
        win.put("winCount", 1); // one of the prize a spin (its coins are credited above)
        win.put("winId", prize.get("prizeId").getAsLong());
        win.put("winIndex", index);
        win.put("freeCount", freeCount);
        win.put("winViewContent", content(prize));
        win.put("winPrizeIcon", "");
        return win;
    }

    static Object playFree(StubServer.Call c, Map<String, Object> u) {
        JsonObject wheel = find("free", c.param("rouletteId"));
        if (wheel == null) return StubServer.fail(20053, "This wheel is closed");
        int left = freeLeft(u, wheel);
        if (left <= 0) return StubServer.fail(20056, "No free spins left today. Come back tomorrow!");
        USED.merge(uid(u) + "/" + wheel.get("rouletteId").getAsLong() + "/" + today(), 1, Integer::sum);
        return StubServer.ok(draw(u, wheel, 2, left - 1));
    }

    static Object playCoin(StubServer.Call c, Map<String, Object> u) {
        JsonObject wheel = find("coin", c.param("rouletteId"));
        if (wheel == null) return StubServer.fail(20054, "This wheel is closed");
        int count = c.param("count") == null ? 1 : (int) Double.parseDouble(c.param("count"));
        if (count < 1) return StubServer.fail(1, "Choose how many spins");
        double cost = (double) wheel.get("goldCoin").getAsInt() * count;
        synchronized (u) {
            if (AnchorRoutes.coins(u) < cost) return StubServer.fail(4003, "Insufficient balance");
            u.put("goldCoin", AnchorRoutes.coins(u) - cost);
            WalletRoutes.recordNow(u, -cost, 3, "Spin");
        }
        List<Map<String, Object>> wins = new ArrayList<>();
        for (int i = 0; i < count; i++) wins.add(draw(u, wheel, 1, 0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("freeCount", 0);
        m.put("winList", wins);
        return StubServer.ok(m);
    }

    /** The user's records of one type, newest first, 20 at a time after the cursor recordId. */
    static Object records(StubServer.Call c, Map<String, Object> u) {
        String type = c.param("rouletteType");
        String cursor = c.param("recordId");
        long before = cursor == null ? Long.MAX_VALUE : (long) Double.parseDouble(cursor);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = RECORDS.size() - 1; i >= 0 && list.size() < 20; i--) {
            Map<String, Object> r = RECORDS.get(i);
            if (((Number) r.get("uid")).longValue() != uid(u) || ((Number) r.get("recordId")).longValue() >= before) continue;
            if (type != null && !String.valueOf(r.get("rouletteType")).equals(String.valueOf((int) Double.parseDouble(type)))) continue;
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.remove("uid");
            list.add(m);
        }
        return StubServer.ok(list);
    }

    private SpinRoutes() { }
}
