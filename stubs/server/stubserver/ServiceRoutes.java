// Part of the stand-in backend (see StubServer): customer-service links, the activities list, share
// figures and invited users, the devices a user logged in from, and the newest version's package. Links, activities and share
// rules come from service.json beside it; links point at this server, which serves each link's page and activity's picture.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceRoutes {

    static JsonObject config;

    static void register() {
        try (Reader in = new InputStreamReader(ServiceRoutes.class.getResourceAsStream("service.json"), StandardCharsets.UTF_8)) {
            config = StubServer.GSON.fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/service.json: " + e, e);
        }
        if (StubServer.ACTIVITIES.isEmpty()) {
            for (JsonElement e : config.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.get("id").getAsLong());
                m.put("activityName", a.get("activityName").getAsString());
                m.put("activityHomePage", a.get("path").getAsString());
                m.put("activityDetail", a.get("path").getAsString());
                m.put("distributeType", a.get("distributeType").getAsInt());
                StubServer.ACTIVITIES.add(m);
            }
        }
        for (Map<String, Object> a : StubServer.ACTIVITIES) StubServer.picture((String) a.get("activityHomePage"));
        for (JsonElement e : config.getAsJsonArray("kefu")) {
            JsonObject k = e.getAsJsonObject();
            if (k.has("path")) StubServer.ROUTES.put(k.get("path").getAsString(), c -> new StubServer.Bytes("text/html; charset=utf-8",
                    ("<html><body><h1>" + k.get("name").getAsString() + "</h1><p>Stand-in customer-service page</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8)));
        }
        StubServer.ROUTES.put("/config-client/config/kefu/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : config.getAsJsonArray("kefu")) {
                JsonObject k = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", k.get("id").getAsLong());
                m.put("name", k.get("name").getAsString());
                m.put("type", k.get("type").getAsInt());
                m.put("url", k.has("path") ? StubServer.base() + k.get("path").getAsString() : "");
                m.put("customId", k.has("customId") ? k.get("customId").getAsLong() : 0);
                list.add(m);
            }
            return StubServer.ok(list);
        });
        StubServer.ROUTES.put("/center-client/sys/user/share/info", c -> {
            Map<String, Object> u = Users.of(c);
            if (u == null) return StubServer.fail(401, "Please log in");
            JsonObject rules = config.getAsJsonObject("share");
            int invited = invited(u).size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shareCount", invited);
            m.put("shareProfit", rules.get("shareProfit").getAsDouble());
            m.put("allProfit", invited * rules.get("shareProfit").getAsDouble());
            m.put("shareFee", rules.get("shareFee").getAsLong());
            m.put("promotionTopupMin", rules.get("promotionTopupMin").getAsLong());
            m.put("promotionWithdrawFee", rules.get("promotionWithdrawFee").getAsLong());
            m.put("promotionWithdrawMin", rules.get("promotionWithdrawMin").getAsLong());
            return StubServer.ok(m);
        });
        StubServer.ROUTES.put("/center-client/sys/user/share/list", c -> {
            Map<String, Object> u = Users.of(c);
            if (u == null) return StubServer.fail(401, "Please log in");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> i : invited(u)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", i.get("uid"));
                m.put("nickname", i.get("nickname"));
                m.put("avatar", i.get("avatar"));
                list.add(m);
            }
            return StubServer.ok(list);
        });
        StubServer.ROUTES.putIfAbsent("/center-client/sys/user/user/devices", ServiceRoutes::devices);
        // the newest version's package, as the update check names it
        StubServer.ROUTES.putIfAbsent("/app.apk", c -> new StubServer.Bytes("application/vnd.android.package-archive",
                ("stand-in package of version " + StubServer.latestVersion).getBytes(StandardCharsets.UTF_8)));
    }

    /** Accounts registered with [u]'s uid as their inviter (puid). */
    static List<Map<String, Object>> invited(Map<String, Object> u) {
        List<Map<String, Object>> list = new ArrayList<>();
        String uid = String.valueOf(u.get("uid"));
        for (Map<String, Object> other : Users.ALL) {
            Object puid = other.get("puid");
            if (puid != null && uid.equals(puid.toString().replaceAll("\\.0$", ""))) list.add(other);
        }
        return list;
    }

    /** The devices of the user's "devices" (an id, or a map with udid, model, os, loginTime, ip), each with what its
     *  last log-in sent and when it came (LoginRoutes.logins); the calling one has flag 1. */
    @SuppressWarnings("unchecked")
    static Object devices(StubServer.Call c) {
        Map<String, Object> u = Users.of(c);
        if (u == null) return StubServer.fail(401, "Please log in");
        String current = c.headers.getOrDefault("X-udid", c.headers.get("X-UDID"));
        List<Map<String, Object>> list = new ArrayList<>();
        Object devices = u.get("devices");
        if (devices instanceof List) {
            for (Object d : (List<Object>) devices) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (d instanceof Map) {
                    m.putAll((Map<String, Object>) d);
                } else {
                    m.put("udid", String.valueOf(d));
                }
                m.putAll(LoginRoutes.logins(u).getOrDefault(String.valueOf(m.get("udid")), Map.of()));
                m.putIfAbsent("os", 1);
                m.putIfAbsent("ip", "127.0.0.1"); // every log-in reaches the stand-in over loopback
                m.put("flag", String.valueOf(m.get("udid")).equals(current) ? 1 : 0);
                list.add(m);
            }
        }
        return StubServer.ok(list);
    }

    private ServiceRoutes() { }
}
