// Part of the stand-in backend (see StubServer): the third-party game platforms and their games,
// each user's favourite games and the balance each user keeps on each platform. A transfer moves
// coins between the user's main balance (goldCoin) and a platform, back-all-coin returns every
// platform's balance, and starting a game returns a page of this server. Seeded from games.json.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads games.json, sorts the platforms by descending "sort" into PLATFORMS, and binds each route
 * to its handler, so register must run before any handler reads PLATFORMS. Menus are addressed by
 * their index in PLATFORMS, and index PLATFORMS.size() is the favourites menu, so platforms and
 * gameList depend on the same order. wallet creates each user's balances on first use, adding a
 * zero entry for every platform. Transfers and back-all-coin move the same amount through
 * WalletRoutes.change with type 7, keeping the main balance in step. Routes that need a user go
 * through signedIn, which answers 1001 when Users.of gives null.
 */
public final class GameRoutes {

    /** Platforms, highest "sort" first: name (code), title, sort, logo, icon, rate, games [{gameId, name, type}]. */
    static final List<Map<String, Object>> PLATFORMS = new ArrayList<>();
    /** uid -> platform name -> balance. */
    static final Map<Long, Map<String, Double>> BALANCES = new ConcurrentHashMap<>();
    /** uid -> ids of the user's favourite games. */
    static final Map<Long, Set<String>> FAVOURITES = new ConcurrentHashMap<>();
    /** uid -> the game the user is in (until kicked out). */
    static final Map<Long, String> PLAYING = new ConcurrentHashMap<>();
    /** Title of the menu that lists the user's favourites (always the last menu). */
    static final String FAVOURITES_MENU = "Favourites";

    static void register() {
        try (Reader in = new InputStreamReader(GameRoutes.class.getResourceAsStream("games.json"), StandardCharsets.UTF_8)) {
            List<Map<String, Object>> seed = StubServer.GSON.fromJson(in, new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType());
            seed.sort((a, b) -> Double.compare(num(b.get("sort")), num(a.get("sort"))));
            PLATFORMS.addAll(seed);
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/games.json: " + e, e);
        }
        StubServer.ROUTES.put("/center-client/center/game/gamePlatforms", GameRoutes::platforms);
        StubServer.ROUTES.put("/center-client/center/game/getLabelsAndGameList", GameRoutes::gameList);
        StubServer.ROUTES.put("/center-client/center/game/addGameCollection", GameRoutes::collect);
        StubServer.ROUTES.put("/center-client/center/game/new/startGame", GameRoutes::startGame);
        StubServer.ROUTES.put("/game/play", c -> StubServer.raw("<html><body><h1>" + c.param("gameId")
                + "</h1><p>Stand-in game page</p></body></html>"));
        StubServer.ROUTES.put("/pay-client/kickout", c -> signedIn(c, u -> {
            PLAYING.remove(uid(u));
            return StubServer.ok(null);
        }));
        StubServer.ROUTES.put("/center-client/center/game/getBalance", GameRoutes::balances);
        StubServer.ROUTES.put("/center-client/center/game/transfer", GameRoutes::transfer);
        StubServer.ROUTES.put("/center-client/center/game/backAllCoin", c -> signedIn(c, u -> {
            List<Map<String, Object>> platforms = new ArrayList<>();
            for (Map.Entry<String, Double> e : wallet(u).entrySet()) {
                if (e.getValue() > 0) {
                    WalletRoutes.change(u, e.getValue(), 7, "From " + e.getKey());
                    e.setValue(0.0);
                }
                platforms.add(platformBalance(u, e.getKey(), 0.0));
            }
            return StubServer.envelope(0, "success", platforms);
        }));
    }

    static double num(Object o) {
        return o == null ? 0 : ((Number) o).doubleValue();
    }

    static long uid(Map<String, Object> u) {
        return ((Number) u.get("uid")).longValue();
    }

    /** Runs the handler for the signed-in user, or answers that a login is needed. */
    static Object signedIn(StubServer.Call c, java.util.function.Function<Map<String, Object>, Object> handler) {
        Map<String, Object> u = Users.of(c);
        return u == null ? StubServer.fail(1001, "Please log in") : handler.apply(u);
    }

    static Map<String, Double> wallet(Map<String, Object> u) {
        Map<String, Double> mine = BALANCES.computeIfAbsent(uid(u), k -> new ConcurrentHashMap<>());
        for (Map<String, Object> p : PLATFORMS) mine.putIfAbsent((String) p.get("name"), 0.0);
        return mine;
    }

    /**
     * label 1 (the wallet): the platforms with the user's balance on each; other labels (the game
     * centre's menu): one menu per platform, then the favourites menu, each menu's id its place.
     */
    static Object platforms(StubServer.Call c) {
        Map<String, Object> u = Users.of(c);
        List<Map<String, Object>> out = new ArrayList<>();
        if ("1".equals(c.param("label"))) {
            if (u == null) return StubServer.fail(1001, "Please log in");
            Map<String, Double> mine = wallet(u);
            for (Map<String, Object> p : PLATFORMS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", p.get("name"));
                m.put("remark", p.get("title"));
                m.put("logo", p.get("logo"));
                m.put("icon", p.get("icon"));
                m.put("rate", p.get("rate"));
                m.put("balance", mine.get((String) p.get("name")));
                out.add(m);
            }
            return StubServer.ok(out);
        }
        for (int i = 0; i < PLATFORMS.size(); i++) {
            Map<String, Object> p = PLATFORMS.get(i);
            out.add(menu(i, (String) p.get("title"), "3", num(p.get("sort"))));
        }
        out.add(menu(PLATFORMS.size(), FAVOURITES_MENU, "3", 0));
        return StubServer.ok(out);
    }

    static Map<String, Object> menu(int id, String title, String remark, double sort) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("label", 1);
        m.put("remark", remark);
        m.put("type", 1);
        m.put("sort", sort);
        return m;
    }

    /** The games of menu "id": its platform's games, or (the last id) the user's favourites. */
    static Object gameList(StubServer.Call c) {
        Map<String, Object> u = Users.of(c);
        Set<String> favourites = u == null ? Set.of() : FAVOURITES.getOrDefault(uid(u), Set.of());
        int id;
        try {
            id = Integer.parseInt(c.param("id"));
        } catch (RuntimeException e) {
            return StubServer.fail(400, "no such menu: " + c.param("id"));
        }
        if (id < 0 || id > PLATFORMS.size()) return StubServer.fail(400, "no such menu: " + id);
        boolean favouritesMenu = id == PLATFORMS.size();
        List<Map<String, Object>> games = new ArrayList<>();
        for (Map<String, Object> p : PLATFORMS) {
            if (!favouritesMenu && p != PLATFORMS.get(id)) continue;
            for (Object g : (List<?>) p.get("games")) {
                @SuppressWarnings("unchecked") Map<String, Object> game = (Map<String, Object>) g;
                if (favouritesMenu && !favourites.contains((String) game.get("gameId"))) continue;
                Map<String, Object> m = new LinkedHashMap<>(game);
                m.put("id", game.get("gameId"));
                m.put("type", ((Number) game.get("type")).intValue());
                m.put("detail", p.get("name"));
                m.put("isCollection", favourites.contains((String) game.get("gameId")));
                games.add(m);
            }
        }
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("number", "6");
        category.put("name", favouritesMenu ? FAVOURITES_MENU : PLATFORMS.get(id).get("title"));
        category.put("isExpand", true);
        category.put("categoryId", String.valueOf(id + 1));
        category.put("needCollection", "1");
        category.put("list", games);
        return StubServer.ok(List.of(category));
    }

    static Map<String, Object> game(String gameId) {
        for (Map<String, Object> p : PLATFORMS) {
            for (Object g : (List<?>) p.get("games")) {
                @SuppressWarnings("unchecked") Map<String, Object> game = (Map<String, Object>) g;
                if (game.get("gameId").equals(gameId)) return game;
            }
        }
        return null;
    }

    static Object collect(StubServer.Call c) {
        return signedIn(c, u -> {
            String gameId = c.param("gameId");
            if (game(gameId) == null) return StubServer.fail(400, "no such game: " + gameId);
            Set<String> mine = FAVOURITES.computeIfAbsent(uid(u), k -> ConcurrentHashMap.newKeySet());
            boolean add = Boolean.parseBoolean(c.param("isCollection"));
            if (add) mine.add(gameId); else mine.remove(gameId);
            return StubServer.ok(add);
        });
    }

    static Object startGame(StubServer.Call c) {
        return signedIn(c, u -> {
            String gameId = c.param("gameId");
            if (game(gameId) == null) return StubServer.fail(400, "no such game: " + gameId);
            PLAYING.put(uid(u), gameId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("forwardUrl", StubServer.base() + "/game/play?gameId=" + gameId + "&uid=" + uid(u));
            m.put("gamePlatform", c.param("gamePlatform"));
            return StubServer.ok(m);
        });
    }

    /** The user's balance on one platform, or (empty name) on every platform. */
    static Object balances(StubServer.Call c) {
        return signedIn(c, u -> {
            String name = c.param("gamePlatform");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Double> e : wallet(u).entrySet()) {
                if (name != null && !name.isEmpty() && !name.equals(e.getKey())) continue;
                out.add(platformBalance(u, e.getKey(), e.getValue()));
            }
            return out.isEmpty() ? StubServer.fail(400, "no such platform: " + name) : StubServer.ok(out);
        });
    }

    static Map<String, Object> platformBalance(Map<String, Object> u, String platform, double balance) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultStatus", true);
        m.put("msg", "");
        m.put("uid", uid(u));
        m.put("balance", balance);
        m.put("gamePlatform", platform);
        return m;
    }

    /** gameTransferType 1: main balance to the platform, 2: platform back to the main balance. */
    static Object transfer(StubServer.Call c) {
        return signedIn(c, u -> {
            String name = c.param("gamePlatform");
            Map<String, Double> mine = wallet(u);
            if (name == null || !mine.containsKey(name)) return StubServer.fail(400, "no such platform: " + name);
            double amount;
            try {
                amount = Double.parseDouble(c.param("transferAmount"));
            } catch (RuntimeException e) {
                return StubServer.fail(400, "bad amount");
            }
            boolean toGame = "1".equals(c.param("gameTransferType"));
            double from = toGame ? num(u.get("goldCoin")) : mine.get(name);
            Map<String, Object> m = new LinkedHashMap<>();
            if (amount <= 0 || amount > from) {
                m.put("transferResult", false);
                m.put("msg", amount <= 0 ? "Enter an amount" : "Insufficient balance");
            } else {
                mine.put(name, mine.get(name) + (toGame ? amount : -amount));
                WalletRoutes.change(u, toGame ? -amount : amount, 7, (toGame ? "To " : "From ") + name);
                m.put("transferResult", true);
                m.put("msg", "ok");
            }
            m.put("centerBalance", num(u.get("goldCoin")));
            m.put("dsfBalance", mine.get(name));
            return StubServer.ok(m);
        });
    }

    private GameRoutes() { }
}
