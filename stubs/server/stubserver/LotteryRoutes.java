// Part of the stand-in backend (see StubServer): the lotteries. It holds the lottery types and their
// periods (a period's number and closing time follow the clock), the odds of each play, takes bets
// (each lowers the user's goldCoin by its amount and is stored with its period), draws every closed
// period at random and settles its bets by the game's rules (a winning bet credits amount x odds).
// The hall's lottery and Thai lottery game lists come from the same state. The live rooms hear each
// new period of the one-minute lotteries and of the three-minute one (the room's Thai game
// tgcp_live) over IM (and a viewer on coming in), as the room's sheets count it down, and each user
// hears the new balance after a bet or a win.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LotteryRoutes {

    /** One lottery: its code, shown name, kind of draw and period length in seconds. */
    static final class Game {
        final int id;
        final String name;
        final String chinese;
        final String kind;
        final int seconds;
        final List<Map<String, Object>> plays = new ArrayList<>();
        /** expect -> drawn numbers, newest first by insertion at the head. */
        final List<Map<String, Object>> draws = new CopyOnWriteArrayList<>();
        long lastDrawn;

        Game(int id, String name, String chinese, String kind, int seconds) {
            this.id = id;
            this.name = name;
            this.chinese = chinese;
            this.kind = kind;
            this.seconds = seconds;
        }

        long period(long nowMillis) { return nowMillis / 1000 / seconds; }
    }

    static final Map<String, Game> GAMES = new LinkedHashMap<>();
    /** Every bet taken, as the bet records read it. */
    public static final List<Map<String, Object>> BETS = new CopyOnWriteArrayList<>();
    static final Map<Long, Map<String, Object>> PLAYS_BY_ID = new ConcurrentHashMap<>();
    static final Random RANDOM = new Random();
    static long nextPlayId = 1;
    static long nextOrder = 1;

    static final String BIG = "大", SMALL = "小", ODD = "单", EVEN = "双";

    static {
        game(1, "ssc", "1-minute SSC", "ssc", 60);
        game(2, "txssc", "Tencent SSC", "ssc", 60);
        game(3, "pk10", "PK10", "pk10", 60);
        game(4, "xyft10", "Lucky Boats", "pk10", 60);
        game(5, "bj28", "Lucky 28", "bj28", 60);
        game(6, "jsks", "Fast 3", "k3", 60);
        game(7, "gxks", "Guangxi Fast 3", "k3", 60);
        game(8, "js11", "11 choose 5", "11x5", 60);
        game(9, "jx11", "Jiangxi 11 choose 5", "11x5", 60);
        game(10, "yflhc", "1-minute Mark Six", "lhc", 60);
        game(11, "sd", "Xoc Dia", "sd", 60);
        game(12, "yuxx", "Fish Shrimp Crab", "yuxx", 60);
        game(13, "yn_hncp", "Hanoi Lottery", "hn", 60);
        game(14, "tgcp_live", "Thai room lottery", "tgcp", 180);
    }

    static void game(int id, String name, String chinese, String kind, int seconds) {
        Game g = new Game(id, name, chinese, kind, seconds);
        switch (kind) {
            case "ssc":
                bigSmall(g, "Sum", "ZH");
                for (int n = 0; n <= 9; n++) play(g, "Ball 1", "D1-" + n, String.valueOf(n), String.valueOf(n), 9.8);
                break;
            case "pk10":
                bigSmall(g, "Champion", "GJ");
                for (int n = 1; n <= 10; n++) play(g, "Champion number", "GJ-" + n, String.valueOf(n), String.valueOf(n), 9.8);
                break;
            case "bj28":
                bigSmall(g, "Sum", "ZH");
                for (int n = 0; n <= 27; n++) play(g, "Sum value", "HZ-" + n, String.valueOf(n), String.valueOf(n), odds(sumChance(3, 0, 9, n)));
                break;
            case "k3":
                bigSmall(g, "Sum", "ZH");
                for (int n = 1; n <= 6; n++) play(g, "Dice", "DS-" + n, String.valueOf(n), String.valueOf(n), 1.98);
                break;
            case "11x5":
                bigSmall(g, "Sum", "ZH");
                for (int n = 1; n <= 11; n++) play(g, "Ball 1", "D1-" + n, String.valueOf(n), String.valueOf(n), 10.8);
                break;
            case "lhc":
                bigSmall(g, "Special", "TM");
                for (int n = 1; n <= 49; n++) play(g, "Special number", "TM-" + n, String.valueOf(n), String.valueOf(n), 47.0);
                break;
            case "sd":
                play(g, "Big Small", "SD-XIAO", SMALL, "Small", 1.98);
                play(g, "Big Small", "SD-DA", BIG, "Big", 1.98);
                play(g, "Big Small", "SD-SHUANG", EVEN, "Even", 1.98);
                play(g, "Big Small", "SD-DAN", ODD, "Odd", 1.98);
                play(g, "Colours", "SD-4B", "四白", "4 white", 15.0);
                play(g, "Colours", "SD-3B1H", "三白一红", "3 white 1 red", 3.8);
                play(g, "Colours", "SD-2H2B", "两红两白", "2 red 2 white", 2.5);
                play(g, "Colours", "SD-4H", "四红", "4 red", 15.0);
                play(g, "Colours", "SD-3H1B", "三红一白", "3 red 1 white", 3.8);
                play(g, "Colours", "SD-4H4B", "四白或四红", "4 white or 4 red", 7.5);
                break;
            case "yuxx":
                String[] faces = {"Fish", "Shrimp", "Crab", "Gourd", "Rooster", "Deer"};
                for (int n = 1; n <= 6; n++) play(g, "Single", "YX-" + n, String.valueOf(n), faces[n - 1], 1.98);
                break;
            case "tgcp": // the room's Thai game: the last one, two and three digits of a 6-digit draw
                String[] bs = {"DA", "XIAO", "DAN", "SHUANG"}, bsShow = {"Big", "Small", "Odd", "Even"};
                for (int i = 0; i < 4; i++) tgcpPlay(g, "HY-DXDS", "Last digit", "HY-" + bs[i], bsShow[i], 1.98);
                for (int n = 0; n <= 9; n++) tgcpPlay(g, "HY", "Last digit", "HY-" + n, String.valueOf(n), 9.8);
                for (int i = 0; i < 4; i++) tgcpPlay(g, "HEZ-DXDS", "Sum of last two", "HEZ-" + bs[i], bsShow[i], 1.98);
                tgcpPlay(g, "HE", "Last two", "HE-SXYZ", "Last two", 90.0).put("digits", "\\d{2}");
                tgcpPlay(g, "HS-SXYZ", "Last three, same order", "HS-SXYZ", "Last three, same order", 900.0).put("digits", "\\d{3}");
                tgcpPlay(g, "HS-HMXT", "Last three, any order", "HS-HMXT", "Last three, any order", 150.0).put("digits", "\\d{3}");
                break;
            default: // hn: the number comes with the bet
                play(g, "Lo", "HN-LO", "lo", "Lo (2 digits)", 3.5).put("digits", "\\d{1,2}");
                play(g, "De", "HN-DE", "de", "De (special)", 70.0).put("digits", "\\d{1,2}");
                break;
        }
        GAMES.put(name, g);
    }

    static void bigSmall(Game g, String group, String code) {
        play(g, group, code + "-DA", BIG, "Big", 1.98);
        play(g, group, code + "-XIAO", SMALL, "Small", 1.98);
        play(g, group, code + "-DAN", ODD, "Odd", 1.98);
        play(g, group, code + "-SHUANG", EVEN, "Even", 1.98);
    }

    static Map<String, Object> play(Game g, String group, String type, String method, String show, double lines) {
        Map<String, Object> p = new LinkedHashMap<>();
        long id = nextPlayId++;
        p.put("id", id);
        p.put("lottery", g.name);
        p.put("lotteryType", group);
        p.put("lotteryTypeShow", group);
        p.put("type", type);
        p.put("method", method);
        p.put("methodShow", show);
        p.put("playName", show);
        p.put("playNameShow", show);
        p.put("lines", lines);
        p.put("status", "1");
        p.put("createTime", 0L);
        g.plays.add(p);
        PLAYS_BY_ID.put(id, p);
        return p;
    }

    /**
     * A play of the room's Thai game, as its sheet reads it: grouped by method (one page each),
     * customType names the page; a grid play shows and sends its name, a typed-number play
     * ("digits") names its odds.
     */
    static Map<String, Object> tgcpPlay(Game g, String method, String page, String type, String name, double lines) {
        Map<String, Object> p = play(g, page, type, method, name, lines);
        p.put("customType", page);
        p.put("customDetailName", name);
        return p;
    }

    /** Odds of a chance, less the house's 2%, to two places. */
    static double odds(double chance) {
        return Math.round(0.98 / chance * 100) / 100.0;
    }

    /** Chance that [count] numbers drawn each from min..max sum to [sum]. */
    static double sumChance(int count, int min, int max, int sum) {
        int faces = max - min + 1;
        int hits = 0, all = (int) Math.pow(faces, count);
        for (int i = 0; i < all; i++) {
            int s = 0;
            for (int k = 0, v = i; k < count; k++, v /= faces) s += min + v % faces;
            if (s == sum) hits++;
        }
        return (double) hits / all;
    }

    // ---- draws ----

    static List<Integer> draw(String kind) {
        List<Integer> out = new ArrayList<>();
        switch (kind) {
            case "ssc": for (int i = 0; i < 5; i++) out.add(RANDOM.nextInt(10)); break;
            case "bj28": for (int i = 0; i < 3; i++) out.add(RANDOM.nextInt(10)); break;
            case "k3": case "yuxx": for (int i = 0; i < 3; i++) out.add(1 + RANDOM.nextInt(6)); break;
            case "sd": for (int i = 0; i < 4; i++) out.add(RANDOM.nextInt(2)); break;
            case "tgcp": for (int i = 0; i < 6; i++) out.add(RANDOM.nextInt(10)); break;
            case "pk10": out.addAll(distinct(10, 10, 1)); break;
            case "11x5": out.addAll(distinct(5, 11, 1)); break;
            case "lhc": out.addAll(distinct(7, 49, 1)); break;
            default: // hn: 27 prizes, the special first; 5,5,2x5,6x5,4x4,6x4,3x3,4x2 digits
                int[] digits = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 3, 3, 3, 2, 2, 2, 2};
                for (int d : digits) out.add(RANDOM.nextInt((int) Math.pow(10, d)));
        }
        return out;
    }

    static List<Integer> distinct(int count, int max, int min) {
        List<Integer> pool = new ArrayList<>();
        for (int n = min; n <= max; n++) pool.add(n);
        Collections.shuffle(pool, RANDOM);
        return new ArrayList<>(pool.subList(0, count));
    }

    /** How many times a bet of [type] on [num] wins with the drawn numbers (0: lost). */
    static int wins(Game g, String type, String num, List<Integer> r) {
        int dash = type.indexOf('-');
        String play = dash < 0 ? type : type.substring(0, dash);
        String value = dash < 0 ? "" : type.substring(dash + 1);
        int sum = 0;
        for (int n : r) sum += n;
        switch (play) {
            case "ZH": {
                int mid = "ssc".equals(g.kind) ? 23 : "bj28".equals(g.kind) ? 14 : "k3".equals(g.kind) ? 11 : 30;
                return bigSmall(value, sum, mid);
            }
            case "GJ": return value.matches("\\d+") ? hit(r.get(0) == Integer.parseInt(value)) : bigSmall(value, r.get(0), 6);
            case "TM": return value.matches("\\d+") ? hit(r.get(6) == Integer.parseInt(value)) : bigSmall(value, r.get(6), 25);
            case "D1": return hit(r.get(0) == Integer.parseInt(value));
            case "HZ": return hit(sum == Integer.parseInt(value));
            case "DS": case "YX": return Collections.frequency(r, Integer.parseInt(value));
            case "SD": {
                int red = sum;
                switch (value) {
                    case "XIAO": return hit(red <= 1);
                    case "DA": return hit(red >= 3);
                    case "SHUANG": return hit(red % 2 == 0);
                    case "DAN": return hit(red % 2 == 1);
                    case "4B": return hit(red == 0);
                    case "3B1H": return hit(red == 1);
                    case "2H2B": return hit(red == 2);
                    case "3H1B": return hit(red == 3);
                    case "4H": return hit(red == 4);
                    default: return hit(red == 0 || red == 4);
                }
            }
            case "HY": // the room's Thai game: its last digit, the sum of its last two, its last two or three
                return value.matches("\\d") ? hit(r.get(5) == Integer.parseInt(value)) : bigSmall(value, r.get(5), 5);
            case "HEZ": return bigSmall(value, r.get(4) + r.get(5), 10);
            case "HE": return hit(("" + r.get(4) + r.get(5)).equals(num.trim()));
            case "HS": {
                String last3 = "" + r.get(3) + r.get(4) + r.get(5);
                return hit("SXYZ".equals(value) ? last3.equals(num.trim()) : sorted(last3).equals(sorted(num.trim())));
            }
            case "HN": {
                if (num == null || !num.trim().matches("\\d{1,2}")) return 0;
                int n = Integer.parseInt(num.trim());
                if ("DE".equals(value)) return hit(r.get(0) % 100 == n);
                int times = 0;
                for (int prize : r) if (prize % 100 == n) times++;
                return times;
            }
            default: return 0;
        }
    }

    static int bigSmall(String value, int n, int mid) {
        switch (value) {
            case "DA": return hit(n >= mid);
            case "XIAO": return hit(n < mid);
            case "DAN": return hit(n % 2 == 1);
            default: return hit(n % 2 == 0);
        }
    }

    static int hit(boolean b) { return b ? 1 : 0; }

    /** Draws every period of [g] that has closed since the last draw (the last 20 at most) and settles its bets. */
    static synchronized void catchUp(Game g) {
        long current = g.period(System.currentTimeMillis());
        long from = Math.max(g.lastDrawn + 1, current - 20);
        for (long p = from; p < current; p++) {
            List<Integer> numbers = draw(g.kind);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", p);
            d.put("expect", String.valueOf(p));
            d.put("lotteryResult", numbers);
            d.put("openTime", (p + 1) * g.seconds * 1000L);
            if ("tgcp".equals(g.kind)) d.put("code", String.join("|", numbers.stream().map(String::valueOf).toArray(String[]::new)));
            g.draws.add(0, d);
            settle(g, String.valueOf(p), numbers);
        }
        g.lastDrawn = Math.max(g.lastDrawn, current - 1);
    }

    static void settle(Game g, String expect, List<Integer> numbers) {
        for (Map<String, Object> bet : BETS) {
            if (!g.name.equals(bet.get("lotteryName")) || !expect.equals(bet.get("expect"))
                    || ((Number) bet.get("awardStatus")).intValue() != 0) continue;
            @SuppressWarnings("unchecked") Map<String, Object> req = (Map<String, Object>) bet.get("playNumReq");
            int times = wins(g, (String) req.get("type"), String.valueOf(req.get("num")), numbers);
            double amount = ((Number) bet.get("betAmount")).doubleValue();
            double prize = times * amount * ((Number) req.get("lines")).doubleValue();
            bet.put("resultList", numbers);
            bet.put("winningNumbers", join(numbers));
            bet.put("awardStatus", times > 0 ? 2 : 1);
            bet.put("realProfitAmount", prize);
            bet.put("updateTime", System.currentTimeMillis());
            req.put("awardMount", prize);
            req.put("realProfitAmount", prize);
            if (prize > 0) {
                Map<String, Object> user = Users.byUid(((Number) bet.get("uid")).longValue());
                if (user != null) credit(user, prize);
            }
        }
    }

    static synchronized void credit(Map<String, Object> user, double amount) {
        user.put("goldCoin", ((Number) user.get("goldCoin")).doubleValue() + amount);
        WalletRoutes.recordNow(user, amount, 4, "Lottery winnings");
    }

    /** Tells the user the new balance over IM (the app's protocol 12, Event12Bean), as the lottery screens, the
     *  "Me" tab and the wallet show it; WalletRoutes.recordNow sends it after every change of the balance. */
    @SuppressWarnings("unchecked")
    static void pushBalance(Map<String, Object> user) {
        Object send = System.getProperties().get("im.server.sendC2CMsg");
        if (!(send instanceof java.util.function.BiConsumer)) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("protocol", 12);
        m.put("uid", user.get("uid"));
        m.put("goldCoin", user.get("goldCoin"));
        ((java.util.function.BiConsumer<String, String>) send).accept(String.valueOf(((Number) user.get("uid")).longValue()), StubServer.GSON.toJson(m));
    }

    static String join(List<Integer> numbers) {
        StringBuilder sb = new StringBuilder();
        for (int n : numbers) sb.append(sb.length() == 0 ? "" : ",").append(n);
        return sb.toString();
    }

    static Game game(StubServer.Call c, String key) {
        String name = c.param(key) != null ? c.param(key) : c.param("lotteryName");
        Game g = GAMES.get(String.valueOf(name));
        if (g != null) catchUp(g);
        return g;
    }

    static int page(StubServer.Call c) {
        String p = c.param("page");
        try {
            return p == null ? 0 : Math.max(0, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<T> slice(List<T> list, int page, int size) {
        int from = Math.min(list.size(), page * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static Map<String, Object> type(Game g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("name", g.name);
        m.put("chinese", g.chinese);
        m.put("icon", "");
        m.put("playMethod", g.chinese + ": a draw every " + g.seconds + " seconds; a winning bet pays its amount times the odds.");
        m.put("gameType", g.seconds / 60);
        m.put("roomId", "0");
        return m;
    }

    /** A draw as the result lists read it: expect, code (numbers joined by commas), openTime. */
    static Map<String, Object> result(Game g, Map<String, Object> d) {
        Map<String, Object> m = new LinkedHashMap<>(d);
        @SuppressWarnings("unchecked") List<Integer> numbers = (List<Integer>) d.get("lotteryResult");
        m.put("code", d.containsKey("code") ? d.get("code") : join(numbers));
        m.put("tgcpNumbers", m.get("code"));
        m.put("name", g.name);
        m.put("lotteryName", g.name);
        m.put("chinese", g.chinese);
        m.put("nickName", g.chinese);
        return m;
    }


    // ---- Thai lottery ----
    // A draw is a first prize of 6 digits, an extra "last three" of 3 digits and an extra "last
    // two" of 2, sent as "first|three|two". Bets name a play (playType + method) and a number.

    static final class Thai {
        final String gameId;
        final String chinese;
        final int seconds;
        final List<Map<String, Object>> odds = new ArrayList<>();
        final List<Map<String, Object>> draws = new CopyOnWriteArrayList<>();
        final List<Map<String, Object>> bets = new CopyOnWriteArrayList<>();
        long lastDrawn;
        /** The period open at the start, which stands for today's draw. */
        final long first;

        Thai(String gameId, String chinese, int seconds) {
            this.gameId = gameId;
            this.chinese = chinese;
            this.seconds = seconds;
            first = period(System.currentTimeMillis());
        }

        long period(long nowMillis) { return nowMillis / 1000 / seconds; }

        /** A period's number: the draw date it stands for, yyyyMMdd (the periods from the start stand for
         *  successive draw dates from today on, one a period), as the results page reads it. */
        long expect(long period) {
            return Long.parseLong(TODAY.plusDays(period - first).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        }
    }

    static final java.time.LocalDate TODAY = java.time.LocalDate.now();

    static final Map<String, Thai> THAI = new LinkedHashMap<>();

    static {
        thai("tgcp_system", "Thai lottery (5 min)", 300);
        thai("tgcp_official", "Thai lottery (10 min)", 600);
    }

    static void thai(String gameId, String chinese, int seconds) {
        Thai t = new Thai(gameId, chinese, seconds);
        thaiOdds(t, "TJ", "SXYZ", 0, "First prize, same order", 6, 90000.0);
        thaiOdds(t, "TJ", "HMXT", 0, "First prize, any order", 6, 900.0);
        thaiOdds(t, "TJ", "HS-SXYZ", 0, "Last 3, same order", 3, 900.0);
        thaiOdds(t, "TJ", "HS-HMXT", 0, "Last 3, any order", 3, 150.0);
        thaiOdds(t, "TJ", "HS-HMYZ", 0, "2 of last 3", 2, 30.0);
        thaiOdds(t, "TJ", "HS-FX", 0, "Last 3, mixed", 3, 150.0);
        thaiOdds(t, "TJ", "HE-SXYZ", 0, "Last 2, same order", 2, 90.0);
        thaiOdds(t, "TJ", "HY", 0, "1 of last 3", 1, 3.2);
        thaiOdds(t, "EWHS", "HS-SXYZ", 0, "Extra last 3", 3, 450.0);
        thaiOdds(t, "EWHS", "HS-SXYZ", 1, "Extra last 3, limited", 3, 225.0);
        thaiOdds(t, "EWHE", "HE-SXYZ", 0, "Extra last 2", 2, 90.0);
        thaiOdds(t, "EWHE", "HE-SXYZ", 1, "Extra last 2, limited", 2, 45.0);
        thaiOdds(t, "EWHE", "HY", 0, "1 of extra last 2", 1, 4.2);
        THAI.put(gameId, t);
    }

    static void thaiOdds(Thai t, String playType, String method, int betType, String name, int digits, double lines) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", (int) nextPlayId++);
        o.put("betType", betType);
        o.put("lines", lines);
        o.put("lotteryType", t.gameId);
        o.put("method", method);
        o.put("playName", name);
        o.put("playType", playType);
        o.put("showName", name);
        o.put("showType", "");
        o.put("minAmount", 1.0);
        o.put("maxAmount", 5000.0);
        o.put("showTypeName", name);
        o.put("showRule", digits + " digits");
        o.put("status", 1);
        o.put("betNumber", "");
        o.put("isSelect", false);
        o.put("isSpecial", betType == 1);
        o.put("specialPosition", -1);
        o.put("notes", 1);
        o.put("digits", digits);
        t.odds.add(o);
    }

    static String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static synchronized void catchUp(Thai t) {
        long current = t.period(System.currentTimeMillis());
        long from = Math.max(t.lastDrawn + 1, current - 20);
        for (long p = from; p < current; p++) {
            String code = digits(6) + "|" + digits(3) + "|" + digits(2);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("expect", String.valueOf(t.expect(p)));
            d.put("code", code);
            d.put("openTime", (p + 1) * t.seconds * 1000L);
            t.draws.add(0, d);
            settle(t, t.expect(p), code);
        }
        t.lastDrawn = Math.max(t.lastDrawn, current - 1);
    }

    static String sorted(String s) {
        char[] c = s.toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    /** Whether a Thai bet on [number] with the play [playType]/[method] wins with the draw [code]. */
    static boolean thaiWins(String playType, String method, String number, String code) {
        String[] parts = code.split("\\|");
        String first = parts[0], last3 = first.substring(3), last2 = first.substring(4);
        if ("EWHS".equals(playType)) return number.equals(parts[1]);
        if ("EWHE".equals(playType)) return "HY".equals(method) ? parts[2].contains(number) : number.equals(parts[2]);
        switch (method) {
            case "SXYZ": return number.equals(first);
            case "HMXT": return sorted(number).equals(sorted(first));
            case "HS-SXYZ": return number.equals(last3);
            case "HS-HMXT": case "HS-FX": return sorted(number).equals(sorted(last3));
            case "HS-HMYZ": {
                String rest = last3;
                for (char ch : number.toCharArray()) {
                    int i = rest.indexOf(ch);
                    if (i < 0) return false;
                    rest = rest.substring(0, i) + rest.substring(i + 1);
                }
                return true;
            }
            case "HE-SXYZ": return number.equals(last2);
            case "HY": return last3.contains(number);
            default: return false;
        }
    }

    static void settle(Thai t, long expect, String code) {
        for (Map<String, Object> bet : t.bets) {
            if (((Number) bet.get("expect")).longValue() != expect || ((Number) bet.get("awardStatus")).intValue() != 0) continue;
            boolean won = thaiWins((String) bet.get("playType"), (String) bet.get("method"), (String) bet.get("betNumber"), code);
            double prize = won ? Double.parseDouble((String) bet.get("betAmount")) * ((Number) bet.get("lines")).doubleValue() : 0;
            bet.put("awardStatus", won ? 2 : 1);
            bet.put("resultNumber", code);
            bet.put("realProfitAmount", prize);
            bet.put("updateTime", System.currentTimeMillis());
            if (prize > 0) {
                Map<String, Object> user = Users.byUid(((Number) bet.get("uid")).longValue());
                if (user != null) credit(user, prize);
            }
        }
    }

    static Thai thai(StubServer.Call c) {
        Thai t = THAI.get(String.valueOf(c.param("lotteryType")));
        if (t != null) catchUp(t);
        return t;
    }

    /** Takes Thai bets: each item of betInfoVoList for the open period, checked against its play's limits. */
    static Object thaiBet(StubServer.Call c) {
        Map<String, Object> user = Users.of(c);
        if (user == null) return StubServer.fail(401, "Please log in first");
        Thai t = thai(c);
        if (t == null) return StubServer.fail(1, "No such lottery");
        long open = t.expect(t.period(System.currentTimeMillis()));
        if (intOf(c.param("expect"), -1) != open) return StubServer.fail(1, "Period " + c.param("expect") + " is closed");
        JsonElement items = c.body.get("betInfoVoList");
        JsonArray list = items == null ? new JsonArray() : items.isJsonArray() ? items.getAsJsonArray()
                : JsonParser.parseString(items.getAsString()).getAsJsonArray();
        if (list.size() == 0) return StubServer.fail(1, "No bet chosen");
        List<Map<String, Object>> taken = new ArrayList<>();
        double total = 0;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String playType = str(o, "playType"), method = str(o, "method"), number = str(o, "betNumber").trim();
            int betType = intOf(str(o, "betType"), 0);
            Map<String, Object> def = null;
            for (Map<String, Object> d : t.odds) {
                if (d.get("playType").equals(playType) && d.get("method").equals(method) && ((Number) d.get("betType")).intValue() == betType) def = d;
            }
            if (def == null) return StubServer.fail(1, "Invalid play: " + playType + " " + method);
            int len = ((Number) def.get("digits")).intValue();
            if (!number.matches("\\d{" + len + "}")) return StubServer.fail(1, "Invalid number: " + number);
            double amount = o.has("betAmount") ? o.get("betAmount").getAsDouble() : 0;
            if (amount < ((Number) def.get("minAmount")).doubleValue() || amount > ((Number) def.get("maxAmount")).doubleValue()) {
                return StubServer.fail(1, "Amount out of limits: " + amount);
            }
            int notes = Math.max(1, intOf(str(o, "notes"), 1));
            Map<String, Object> bet = new LinkedHashMap<>();
            bet.put("lotteryType", t.gameId);
            bet.put("expect", open);
            bet.put("betType", betType);
            bet.put("playType", playType);
            bet.put("method", method);
            bet.put("betNumber", number);
            bet.put("betAmount", String.valueOf(amount));
            bet.put("amount", String.valueOf(amount * notes));
            bet.put("lines", def.get("lines"));
            bet.put("awardStatus", 0);
            bet.put("resultNumber", "");
            bet.put("realProfitAmount", 0.0);
            bet.put("createTime", System.currentTimeMillis());
            bet.put("updateTime", System.currentTimeMillis());
            bet.put("uid", user.get("uid"));
            taken.add(bet);
            total += amount * notes;
        }
        synchronized (LotteryRoutes.class) {
            double balance = ((Number) user.get("goldCoin")).doubleValue();
            if (balance < total) return StubServer.fail(1, "Insufficient balance");
            user.put("goldCoin", balance - total);
            WalletRoutes.recordNow(user, -total, 3, "Lottery bet");
            AgentRoutes.recordBet(((Number) user.get("uid")).longValue(), total); // counts for the user's agent
            for (Map<String, Object> bet : taken) {
                bet.put("trn", "TH" + (100000 + nextOrder++));
                t.bets.add(0, bet);
            }
        }
        return StubServer.ok(String.valueOf(taken.size()));
    }

    /** Numbers most staked on in a period, [length] digits long, the most staked first. */
    static List<String> hotNumbers(Thai t, long expect, int length) {
        Map<String, Double> stakes = new LinkedHashMap<>();
        for (Map<String, Object> b : t.bets) {
            String n = (String) b.get("betNumber");
            if (((Number) b.get("expect")).longValue() == expect && n.length() == length) {
                stakes.merge(n, Double.parseDouble((String) b.get("amount")), Double::sum);
            }
        }
        List<String> out = new ArrayList<>(stakes.keySet());
        out.sort((a, b) -> Double.compare(stakes.get(b), stakes.get(a)));
        return out.size() > 10 ? out.subList(0, 10) : out;
    }

    static void registerThai(Map<String, java.util.function.Function<StubServer.Call, Object>> r) {
        r.put("/thai-client/thai/getExpect", c -> {
            Thai t = thai(c);
            if (t == null) return StubServer.fail(1, "No such lottery");
            long now = System.currentTimeMillis();
            long p = t.period(now);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("expect", t.expect(p));
            m.put("lotteryType", t.gameId);
            m.put("showType", 1);
            m.put("endDownTime", (int) Math.max(1, ((p + 1) * t.seconds * 1000L - now + 999) / 1000));
            m.put("startDownTime", 0);
            return StubServer.ok(m);
        });
        r.put("/thai-client/thai/getThaiLotteryLastResult", c -> {
            Thai t = thai(c);
            if (t == null) return StubServer.fail(1, "No such lottery");
            return StubServer.ok(t.draws.isEmpty() ? null : t.draws.get(0));
        });
        r.put("/thai-client/thai/getHistoryResult", c -> {
            Thai t = thai(c);
            return t == null ? StubServer.fail(1, "No such lottery") : StubServer.ok(slice(t.draws, page(c), 20));
        });
        r.put("/thai-client/thai/getLotteryPower", c -> {
            Thai t = thai(c);
            if (t == null) return StubServer.fail(1, "No such lottery");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lotteryPowerDomains", t.odds);
            return StubServer.ok(m);
        });
        r.put("/thai-client/thai/getHotNumber", c -> {
            Thai t = thai(c);
            if (t == null) return StubServer.fail(1, "No such lottery");
            return StubServer.ok(hotNumbers(t, intOf(c.param("expect"), 0), "3".equals(c.param("numType")) ? 3 : 2));
        });
        r.put("/thai-client/thai/lotteryBet", LotteryRoutes::thaiBet);
        r.put("/thai-client/thai/getDraveNorByUid", c -> {
            Map<String, Object> user = Users.of(c);
            if (user == null) return StubServer.fail(401, "Please log in first");
            Thai t = thai(c);
            List<Map<String, Object>> out = new ArrayList<>();
            int status = intOf(c.param("queryType"), 3);
            long start = (long) Double.parseDouble(c.param("startTime") == null ? "0" : c.param("startTime"));
            long end = c.param("endTime") == null ? Long.MAX_VALUE : (long) Double.parseDouble(c.param("endTime"));
            for (Thai each : THAI.values()) {
                if (t != null && each != t) continue;
                catchUp(each);
                for (Map<String, Object> b : each.bets) {
                    long at = ((Number) b.get("createTime")).longValue();
                    if (!b.get("uid").equals(user.get("uid")) || at < start || at > end) continue;
                    if (status != 3 && ((Number) b.get("awardStatus")).intValue() != status) continue;
                    out.add(b);
                }
            }
            return StubServer.ok(slice(out, page(c), 20));
        });
    }

    // ---- bets ----

    /** Takes a bet: every play of playNum for the period sent (or the open one), the total off the balance. */
    static Object bet(StubServer.Call c) {
        Map<String, Object> user = Users.of(c);
        if (user == null) return StubServer.fail(401, "Please log in first");
        Game g = game(c, "lotteryName");
        if (g == null) return StubServer.fail(1, "No such lottery");
        String open = String.valueOf(g.period(System.currentTimeMillis()));
        String expect = open;
        JsonElement ex = c.body.get("expect");
        if (ex != null && ex.isJsonArray() && ex.getAsJsonArray().size() > 0) {
            JsonElement e = ex.getAsJsonArray().get(0).getAsJsonObject().get("expect");
            if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) expect = e.getAsString();
        }
        if (!expect.equals(open)) return StubServer.fail(1, "Period " + expect + " is closed");
        JsonElement pn = c.body.get("playNum");
        JsonArray plays = pn == null ? new JsonArray() : pn.isJsonArray() ? pn.getAsJsonArray()
                : JsonParser.parseString(pn.getAsString()).getAsJsonArray();
        if (plays.size() == 0) return StubServer.fail(1, "No bet chosen");
        int times = Math.max(1, intOf(c.param("times"), 1));
        List<Map<String, Object>> taken = new ArrayList<>();
        double total = 0;
        for (JsonElement e : plays) {
            JsonObject p = e.getAsJsonObject();
            String type = str(p, "type");
            Map<String, Object> def = null;
            for (Map<String, Object> d : g.plays) if (d.get("type").equals(type)) def = d;
            double money = p.has("money") ? p.get("money").getAsDouble() * times : 0;
            if (def == null || money <= 0) return StubServer.fail(1, "Invalid bet: " + type);
            String digits = (String) def.get("digits"); // a play on a typed number
            if (digits != null && !str(p, "num").trim().matches(digits)) {
                return StubServer.fail(1, "Invalid number: " + str(p, "num"));
            }
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("lottery_type", def.get("lotteryType"));
            req.put("type_text", def.get("lotteryType"));
            req.put("type_textShow", def.get("lotteryTypeShow"));
            req.put("type", type);
            req.put("play_name", def.get("playName"));
            req.put("num", digits != null ? str(p, "num") : def.get("method"));
            req.put("numShoW", digits != null ? str(p, "num") : def.get("playName"));
            req.put("notes", 1);
            req.put("money", money);
            req.put("rebate", 0);
            req.put("lines", def.get("lines"));
            req.put("lotteryName", g.name);
            req.put("liveId", intOf(c.param("liveId"), 0));
            req.put("expect", expect);
            req.put("awardMount", 0.0);
            taken.add(req);
            total += money;
        }
        synchronized (LotteryRoutes.class) {
            double balance = ((Number) user.get("goldCoin")).doubleValue();
            if (balance < total) return StubServer.fail(1, "Insufficient balance");
            user.put("goldCoin", balance - total);
            WalletRoutes.recordNow(user, -total, 3, "Lottery bet");
            AgentRoutes.recordBet(((Number) user.get("uid")).longValue(), total); // counts for the user's agent
            for (Map<String, Object> req : taken) {
                Map<String, Object> bet = new LinkedHashMap<>();
                long order = nextOrder++;
                req.put("id", order);
                bet.put("id", order);
                bet.put("orderNo", "LT" + (100000 + order));
                bet.put("uid", user.get("uid"));
                bet.put("nickName", user.get("nickname"));
                bet.put("lotteryName", g.name);
                bet.put("chinese", g.chinese);
                bet.put("expect", expect);
                bet.put("times", times);
                bet.put("betAmount", req.get("money"));
                bet.put("awardStatus", 0);
                bet.put("realProfitAmount", 0.0);
                bet.put("createTime", System.currentTimeMillis());
                bet.put("updateTime", System.currentTimeMillis());
                bet.put("betFrom", c.param("betFrom"));
                bet.put("playNumReq", req);
                bet.put("resultList", new ArrayList<>());
                BETS.add(0, bet);
            }
        }
        return StubServer.ok(String.valueOf(taken.size()));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int intOf(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in user's bets, newest first, optionally of one lottery. */
    static List<Map<String, Object>> betsOf(Map<String, Object> user, String lotteryName) {
        for (Game g : GAMES.values()) catchUp(g);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : BETS) {
            if (!b.get("uid").equals(user.get("uid"))) continue;
            if (lotteryName != null && !lotteryName.isEmpty() && !lotteryName.equals(b.get("lotteryName"))) continue;
            out.add(b);
        }
        return out;
    }


    /** Whether [time] falls in the report's day range: 0 today, 1 yesterday, 2/3/4 the last 3/7/30 days. */
    static boolean inDays(long time, int type) {
        java.time.ZonedDateTime today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault());
        long start = today.toInstant().toEpochMilli();
        switch (type) {
            case 0: return time >= start;
            case 1: return time >= today.minusDays(1).toInstant().toEpochMilli() && time < start;
            case 2: return time >= today.minusDays(2).toInstant().toEpochMilli();
            case 3: return time >= today.minusDays(6).toInstant().toEpochMilli();
            default: return time >= today.minusDays(29).toInstant().toEpochMilli();
        }
    }

    /** The game report: the user's bets in the day range summed per lottery. */
    static Map<String, Object> typeHistory(Map<String, Object> user, int type) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        long totalBet = 0;
        double totalProfit = 0;
        for (Map<String, Object> b : betsOf(user, null)) {
            if (!inDays(((Number) b.get("createTime")).longValue(), type)) continue;
            Map<String, Object> row = rows.computeIfAbsent((String) b.get("lotteryName"), k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lotteryName", k);
                m.put("nickName", b.get("chinese"));
                m.put("totalBet", 0L);
                m.put("totalProfit", 0.0);
                return m;
            });
            long bet = Math.round(((Number) b.get("betAmount")).doubleValue());
            double profit = ((Number) b.get("realProfitAmount")).doubleValue() - ((Number) b.get("betAmount")).doubleValue();
            if (((Number) b.get("awardStatus")).intValue() == 0) profit = 0;
            row.put("totalBet", (Long) row.get("totalBet") + bet);
            row.put("totalProfit", (Double) row.get("totalProfit") + profit);
            totalBet += bet;
            totalProfit += profit;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalBet", totalBet);
        out.put("totalProfit", totalProfit);
        out.put("resultList", new ArrayList<>(rows.values()));
        return out;
    }

    // ---- hall ----

    /** The hall's game groups: the Thai lottery (category 30000) and the lotteries (20000). */
    static List<Map<String, Object>> hallGroups() {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "20000");
        m.put("name", "Lottery");
        m.put("categoryId", 20000);
        m.put("sort", 1);
        m.put("img", "");
        m.put("remark", "");
        Map<String, Object> thai = new LinkedHashMap<>(m);
        thai.put("id", "30000");
        thai.put("name", "Thai lottery");
        thai.put("categoryId", 30000);
        thai.put("sort", 0);
        out.add(thai);
        out.add(m);
        return out;
    }

    static List<Map<String, Object>> hallGames(String parentId) {
        List<Map<String, Object>> games = new ArrayList<>();
        if ("30000".equals(parentId)) {
            for (Thai t : THAI.values()) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", t.gameId);
                g.put("parentId", parentId);
                g.put("name", t.chinese);
                g.put("gameId", t.gameId);
                g.put("type", 0);
                g.put("icon", "");
                g.put("detail", t.chinese);
                games.add(g);
            }
        }
        if ("20000".equals(parentId)) {
            for (Game g : GAMES.values()) {
                if ("tgcp".equals(g.kind)) continue; // the room's game
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("id", String.valueOf(g.id));
                s.put("parentId", parentId);
                s.put("name", g.chinese);
                s.put("gameId", g.name);
                s.put("type", 0);
                s.put("icon", "");
                s.put("detail", g.chinese);
                s.put("sort", g.id);
                games.add(s);
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", "Lottery");
        group.put("pic", "");
        group.put("games", games);
        List<Map<String, Object>> out = new ArrayList<>();
        if (!games.isEmpty()) out.add(group);
        return out;
    }

    /** The room's game centre tab of the lotteries: one cell per lottery. */
    /** The minute and the three minutes whose periods the rooms were last told of. */
    static long lastNotice, lastThreeNotice;

    /**
     * The rooms' notice of the one-minute (the app's IM protocol 40, Event40Bean) or three-minute
     * lotteries' period (41: the room's Thai game): its number and the seconds left; the room's
     * lottery sheets follow it.
     */
    static Map<String, Object> periodNotice(int protocol, int seconds) {
        long now = System.currentTimeMillis(), p = now / 1000 / seconds;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("protocol", protocol);
        m.put("expect", p);
        m.put("down_time", (int) Math.max(1, ((p + 1) * seconds * 1000L - now + 999) / 1000));
        return m;
    }

    static void noticeRooms(Map<String, Object> notice) {
        for (Map<String, Object> a : StubServer.ANCHORS) {
            if (HomeRoutes.num(a.get("liveId")) != 0) LiveRoomRoutes.push(HomeRoutes.num(a.get("liveId")), notice);
        }
    }

    static List<Map<String, Object>> roomGameList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Game g : GAMES.values()) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", g.id);
            d.put("parentId", 20000);
            d.put("level", 1);
            d.put("status", 1);
            d.put("icon", "");
            d.put("gameId", g.name);
            d.put("type", 0);
            d.put("name", g.chinese);
            d.put("detail", g.chinese);
            list.add(d);
        }
        for (Thai t : THAI.values()) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", 100 + list.size());
            d.put("parentId", 20000);
            d.put("level", 1);
            d.put("status", 1);
            d.put("icon", "");
            d.put("gameId", t.gameId);
            d.put("type", 0);
            d.put("name", t.chinese);
            d.put("detail", t.chinese);
            list.add(d);
        }
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("number", 4);
        tab.put("name", "Lottery");
        tab.put("categoryId", "20000");
        tab.put("list", list);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(tab);
        return out;
    }

    static void register() {
        // Closed periods are drawn and settled as the clock passes them.
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(t -> {
            Thread th = new Thread(t, "stub-lottery-draw");
            th.setDaemon(true);
            return th;
        }).scheduleAtFixedRate(() -> {
            for (Game g : GAMES.values()) catchUp(g);
            for (Thai t : THAI.values()) catchUp(t);
            long minute = System.currentTimeMillis() / 60000, three = minute / 3;
            if (minute != lastNotice) {
                lastNotice = minute;
                noticeRooms(periodNotice(40, 60));
            }
            if (three != lastThreeNotice) {
                lastThreeNotice = three;
                noticeRooms(periodNotice(41, 180));
            }
        }, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
        // a viewer coming into a room hears the period under way and the room's running PK at once
        System.getProperties().put("im.callback.afterMemberJoin", (java.util.function.Consumer<String>) group -> {
            long liveId = group.matches("\\d+") ? Long.parseLong(group) : 0;
            if (LiveRoomRoutes.room(liveId) == null) return;
            LiveRoomRoutes.push(liveId, periodNotice(40, 60));
            LiveRoomRoutes.push(liveId, periodNotice(41, 180));
            LiveRoomRoutes.Pk pk = LiveRoomRoutes.pkOf(liveId);
            if (pk == null) return;
            LiveRoomRoutes.push(liveId, LiveRoomRoutes.pkStatus(pk, pk.rooms[0] == liveId ? 0 : 1));
            LiveRoomRoutes.pushScores(pk, 1); // each anchor's score and rank, as a gift's notice tells them
        });
        Map<String, java.util.function.Function<StubServer.Call, Object>> r = StubServer.ROUTES;
        r.put("/config-client/config/cp/listNew", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Game g : GAMES.values()) out.add(type(g));
            Map<String, Object> all = new LinkedHashMap<>(type(GAMES.get("ssc")));
            all.put("id", 99); // the room's game centre opens every lottery from it (AllGameActivity)
            all.put("name", "allgame");
            all.put("chinese", "All games");
            all.put("playMethod", "");
            out.add(all);
            for (Thai t : THAI.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", 100 + out.size());
                m.put("name", t.gameId);
                m.put("chinese", t.chinese);
                m.put("icon", "");
                m.put("playMethod", t.chinese + ": a draw every " + t.seconds / 60 + " minutes; a winning bet pays its amount times the odds.");
                m.put("gameType", t.seconds / 60);
                m.put("roomId", "0");
                out.add(m);
            }
            return StubServer.ok(out);
        });
        r.put("/center-client/center/game/new/getGameLists", c -> StubServer.ok(hallGroups()));
        r.put("/center-client/center/game/new/getGames", c -> StubServer.ok(hallGames(c.param("id"))));
        r.put("/center-client/center/game/getLiveLabelsAndGameList", c -> StubServer.ok(roomGameList()));
        r.put("/lottery-client/lottery/getLotteryPower", c -> {
            Game g = game(c, "name");
            return g == null ? StubServer.fail(1, "No such lottery") : StubServer.ok(g.plays);
        });
        r.put("/lottery-client/lottery/getExpect", c -> {
            Game g = game(c, "name");
            if (g == null) return StubServer.fail(1, "No such lottery");
            long now = System.currentTimeMillis();
            long p = g.period(now);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.name);
            m.put("expect", String.valueOf(p));
            m.put("down_time", (int) Math.max(1, ((p + 1) * g.seconds * 1000L - now + 999) / 1000));
            m.put("timelong", g.seconds);
            return StubServer.ok(m);
        });
        r.put("/lottery-client/lottery/lotteryBet", LotteryRoutes::bet);
        registerThai(r);
        r.put("/lottery-client/lottery/getLotteryResultHistoryByName", c -> {
            Game g = game(c, "name");
            if (g == null) return StubServer.fail(1, "No such lottery");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : slice(g.draws, page(c), 20)) out.add(result(g, d));
            return StubServer.ok(out);
        });
        // the same history: each draw's numbers and its code (the minute sheets compare codes)
        r.put("/lottery-client/lottery/getHistorLottery", r.get("/lottery-client/lottery/getLotteryResultHistoryByName"));
        r.put("/lottery-client/lottery/getAllLotteryLatestResultNew", c -> {
            // the order the results dialog lays them out in, then the rest
            List<Game> order = new ArrayList<>();
            for (String n : new String[] {"ssc", "jsks", "pk10", "yflhc", "yn_hncp", "yuxx", "sd"}) order.add(GAMES.get(n));
            for (Game g : GAMES.values()) if (!order.contains(g)) order.add(g);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Game g : order) {
                catchUp(g);
                if (!g.draws.isEmpty()) out.add(result(g, g.draws.get(0)));
            }
            return StubServer.ok(out);
        });
        r.put("/lottery-client/lottery/getLotteryTypeHistory", c -> {
            Map<String, Object> user = Users.of(c);
            if (user == null) return StubServer.fail(401, "Please log in first");
            return StubServer.ok(typeHistory(user, intOf(c.param("type"), 0)));
        });
        r.put("/lottery-client/lottery/getLotteryDetailsHistory", c -> {
            Map<String, Object> user = Users.of(c);
            if (user == null) return StubServer.fail(401, "Please log in first");
            // queryType: 0 all, 1 not drawn, 2 not won, 3 won
            int query = intOf(c.param("queryType"), 0), type = intOf(c.param("type"), 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : betsOf(user, c.param("lotteryName"))) {
                int status = ((Number) b.get("awardStatus")).intValue();
                if (!inDays(((Number) b.get("createTime")).longValue(), type)) continue;
                if (query == 1 && status != 0 || query == 2 && status != 1 || query == 3 && status != 2) continue;
                out.add(b);
            }
            return StubServer.ok(slice(out, page(c), 20));
        });
        r.put("/lottery-client/lottery/getBetHistorByUid", c -> {
            Map<String, Object> user = Users.of(c);
            if (user == null) return StubServer.fail(401, "Please log in first");
            return StubServer.ok(slice(betsOf(user, c.param("lotteryName")), page(c), 20));
        });
    }

    private LotteryRoutes() { }
}
