// Stand-in for the app's own backend (config, gateway and storage hosts), which can't be had here.
// A small HTTP server on loopback (its routes also over TLS) that keeps its state in memory and answers the calls the app's
// jobs make, computing each answer from that state and what it is sent.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubServer {

    /** The app's AES key and IV (appconfig.BuildConfig). */
    static final String AES_KEY = "AppStandInKey016";
    static final String AES_IV = "AppStandInIv0016";

    static final Gson GSON = new Gson();
    static HttpServer server;
    static int port;
    /** The same routes over TLS, for the addresses that the app makes https (uploaded avatars). */
    static HttpsServer secure;

    /** The server's maintenance flag: the base info tells the app it is under maintenance. */
    public static volatile boolean maintain = Boolean.getBoolean("stub.maintain");
    /** The storage's maintenance notice (PreserveFile) is switched on. */
    public static volatile boolean preserve = Boolean.getBoolean("stub.preserve");
    /** Newest app version the version check reports. */
    public static volatile String latestVersion = System.getProperty("stub.version", "1.0.0");

    /** One request as the handlers see it: method, path, query and the (decrypted) JSON body. */
    public static final class Call {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        /** The body as sent (a multipart upload is read from it). */
        public byte[] bytes = new byte[0];

        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    static final Map<String, Function<Call, Object>> ROUTES = new LinkedHashMap<>();
    static final List<Map<String, Object>> ADVERTS = new java.util.concurrent.CopyOnWriteArrayList<>();
    static final List<Map<String, Object>> ACTIVITIES = new java.util.concurrent.CopyOnWriteArrayList<>();
    static final List<Map<String, Object>> ANCHORS = new java.util.concurrent.CopyOnWriteArrayList<>();
    static final List<Map<String, Object>> GAMES = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Live-list columns: id, name, type. */
    static final List<Map<String, Object>> COLUMNS = new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
            column(1, "Hot", 1), column(2, "New", 2)));

    static Map<String, Object> column(int id, String name, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("type", type);
        return m;
    }

    /** The start-up notice of a user: the notices on the server and the first-deposit offer for a known user. */
    static Map<String, Object> notice(String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("configAppNoticeList", new ArrayList<>());
        m.put("firstRecharge", 0);
        return m;
    }

    /** Devices that reported their first install. */
    static final java.util.Set<String> INSTALLS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    static {
        ROUTES.put("/DomainFile/maintain.json", c -> raw(preserveNote()));
        ROUTES.put("/DomainFile/maintain-uat.json", c -> raw(preserveNote()));
        ROUTES.put("/DomainFile/domainFile.json", c -> raw(encrypt(domainFile())));
        ROUTES.put("/DomainFile/domainFile-uat.json", c -> raw(encrypt(domainFile())));
        ROUTES.put("/config-client/base/baseInfo/encrypt", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("data", encrypt(GSON.toJson(envelope(0, "ok", baseInfo()))));
            return raw(GSON.toJson(out));
        });
        ROUTES.put("/config-client/base/system/configNew", c -> ok(tabs()));
        ROUTES.put("/config-client/base/version", c -> ok(version(c.param("os"))));
        // home screen: what the server holds now (adverts and activities name their pictures by paths on this server)
        ROUTES.put("/config-client/config/noticeNew", c -> ok(GSON.toJson(notice(c.param("uid")))));
        ROUTES.put("/config-client/config/advert", c -> ok(addressed(ADVERTS, "content")));
        ROUTES.put("/config-client/config/tag", c -> ok(COLUMNS));
        ROUTES.put("/config-client/base/userActivity", c -> ok(addressed(ACTIVITIES, "activityHomePage", "activityDetail")));
        ROUTES.put("/live-client/live/rocketlist", c -> ok(ANCHORS));
        ROUTES.put("/center-client/center/game/gameConfig", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", "Games");
            m.put("list", GAMES);
            return ok(m);
        });
        ROUTES.put("/promotion-client/stat/install", c -> {
            INSTALLS.add(c.param("udid"));
            return ok(INSTALLS.size());
        });
        LoginRoutes.register();
        // a signed-in user's start: leaves any voice link the user still held (none is kept here yet)
        ROUTES.put("/live-recreation/voice/clear", c -> Users.of(c) == null ? fail(1001, "Please log in") : ok(null));
        // live-stream paths and the player's licence: this server has none configured
        ROUTES.put("/config-client/liveConfig/livePathConfig", c -> ok(new ArrayList<>()));
        HomeRoutes.register();
        LiveRoomRoutes.register();
        RankRoutes.register(); // after the room's gift list, which the shop's list extends with the cars
        AnchorRoutes.register();
        SpinRoutes.register();
        ServiceRoutes.register();
        LotteryRoutes.register();
        GameRoutes.register();
        WalletRoutes.register();
        ProfileRoutes.register();
        MessageRoutes.register();
        LiveRoomRoutes.afterAll(); // after the anchor's stop, which it extends
        AgentRoutes.register();
    }

    /** A body sent as it is, not wrapped in the {code,msg,data} envelope. */
    static final class Raw {
        final String text;
        Raw(String text) { this.text = text; }
    }

    static Raw raw(String text) { return new Raw(text); }

    /** A file sent as it is, with its content type. */
    static final class Bytes {
        final String type;
        final byte[] data;
        Bytes(String type, byte[] data) { this.type = type; this.data = data; }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Object ok(Object data) { return envelope(0, "ok", data); }

    static Object fail(int code, String msg) { return envelope(code, msg, null); }

    static String base() { return "http://127.0.0.1:" + port; }

    static String secureBase() { return "https://127.0.0.1:" + secure.getAddress().getPort(); }

    /** [list]'s items, each field of [fields] (a path on this server) made its address. */
    static List<Map<String, Object>> addressed(List<Map<String, Object>> list, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : list) {
            Map<String, Object> m = new LinkedHashMap<>(item);
            for (String f : fields) m.put(f, base() + item.get(f));
            out.add(m);
        }
        return out;
    }

    /** Serves the picture at [path]: the PNG of that path in the stand-in's folder (stubserver/banner/1.png for /banner/1.png). */
    static void picture(String path) {
        try (java.io.InputStream in = StubServer.class.getResourceAsStream(path.substring(1))) {
            byte[] png = in.readAllBytes();
            ROUTES.put(path, c -> new Bytes("image/png", png));
        } catch (Exception e) {
            throw new IllegalStateException("stubserver" + path + ": " + e, e);
        }
    }

    static String preserveNote() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", "System maintenance");
        m.put("content", "The service is being upgraded. Please come back later.");
        m.put("isShow", preserve ? "1" : "0");
        m.put("service_link", base() + "/service");
        return GSON.toJson(m);
    }

    static String domainFile() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("configDomains", List.of(base() + "/"));
        return GSON.toJson(m);
    }

    static Map<String, Object> baseInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appServiceUrl", base());
        m.put("sdkappid", "1400000000");
        m.put("floorUrl", base() + "/rules");
        m.put("shareUrl", base() + "/share");
        m.put("domain", base());
        m.put("domainTwo", base());
        m.put("isGameStart", 1);
        m.put("isCpStart", 1);
        m.put("isCpButton", 1);
        m.put("withLotterySwitch", 1);
        m.put("maintain", maintain);
        m.put("openScreen", "");
        m.put("openScreenUrl", "");
        m.put("rouletteFlag", 1);
        m.put("currency", "1000");
        m.put("currencySymbol", "₫");
        return m;
    }

    static final String[][] TABS = {
            {"home", "Home"}, {"live", "Live"}, {"game", "Games"}, {"my", "Me"}, {"activity", "Events"}};
    static final String[][] HOME_TAGS = {{"live", "Live"}, {"hall", "Lottery"}, {"activity", "Events"}};
    static final String[][] GAME_TAGS = {{"transfer", "Wallet"}, {"recharge", "Deposit"}, {"withdraw", "Withdraw"}, {"assetRecord", "Records"}};

    static List<Map<String, Object>> tabs() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TABS.length; i++) {
            Map<String, Object> tab = tag(i + 1, TABS[i]);
            List<Map<String, Object>> sub = new ArrayList<>();
            if ("home".equals(TABS[i][0])) {
                for (int j = 0; j < HOME_TAGS.length; j++) sub.add(tag(100 + j, HOME_TAGS[j]));
            }
            if ("game".equals(TABS[i][0])) {
                for (int j = 0; j < GAME_TAGS.length; j++) {
                    Map<String, Object> t = tag(200 + j, GAME_TAGS[j]);
                    t.put("iconUrl", ""); // the game tab's entries have no icon of their own
                    sub.add(t);
                }
            }
            tab.put("systemConfigTagList", sub);
            tab.put("systemConfigTagList", "my".equals(TABS[i][0]) ? ProfileRoutes.menu() : sub);
            list.add(tab);
        }
        return list;
    }

    static Map<String, Object> tag(int id, String[] codeAndName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("code", codeAndName[0]);
        m.put("tagName", codeAndName[1]);
        m.put("tagNameShow", codeAndName[1]);
        m.put("status", 1);
        m.put("tagSort", id);
        return m;
    }

    static Map<String, Object> version(String os) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", latestVersion);
        m.put("isUpdate", Boolean.getBoolean("stub.forceUpdate") ? 1 : 0);
        m.put("descript", "Version " + latestVersion + " for os " + os);
        m.put("downUrl", base() + "/app.apk");
        return m;
    }

    // ---- crypto shared with the app's EncryptUtils ----

    static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    public static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String base64) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---- HTTP ----

    static void handle(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.method = ex.getRequestMethod();
        // "//config-client/..." (a base URL with a trailing slash plus an absolute path) reads as an authority
        java.net.URI uri = ex.getRequestURI();
        String rawPath = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                + uri.getRawPath();
        c.path = rawPath.replaceAll("/{2,}", "/");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) c.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }
        ex.getRequestHeaders().forEach((k, v) -> c.headers.put(k, v.get(0)));
        c.bytes = ex.getRequestBody().readAllBytes();
        String body = new String(c.bytes, StandardCharsets.UTF_8).trim();
        if (!body.isEmpty() && !String.valueOf(c.headers.get("Content-type")).startsWith("multipart/")) {
            // POST bodies come encrypted; a plain JSON body is read as it is.
            String json = body.startsWith("{") ? body : decrypt(body);
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) c.body = e.getAsJsonObject();
        }
        Function<Call, Object> route = ROUTES.get(c.path);
        Object result = route == null ? null : route.apply(c);
        int status = route == null ? 404 : 200;
        String text = result instanceof Raw ? ((Raw) result).text : result instanceof Bytes ? ""
                : GSON.toJson(route == null ? fail(404, "no such api: " + c.path) : result);
        System.out.println("[stub] " + c.method + " " + c.path + " -> " + status);
        byte[] bytes = result instanceof Bytes ? ((Bytes) result).data : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", result instanceof Bytes ? ((Bytes) result).type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Starts the server on loopback (port 0 picks a free one) and returns its port; once per process. */
    public static synchronized int start(int wanted) throws IOException {
        if (server != null) return port;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
        HttpHandler handler = ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                byte[] bytes = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            }
        };
        server.createContext("/", handler);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        port = server.getAddress().getPort();
        try {
            startSecure(handler);
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
        return port;
    }

    /**
     * Starts [secure] on a free port with a certificate made here for 127.0.0.1, and has this
     * process trust that certificate, as a test device does its test authority.
     */
    static void startSecure(HttpHandler handler) throws IOException, GeneralSecurityException, InterruptedException {
        File store = File.createTempFile("stub-tls", ".p12");
        store.delete();
        store.deleteOnExit();
        String password = "stand-in";
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", password,
                "-alias", "stub", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2")
                .inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool could not make the certificate");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        // An engine made now builds the JDK's TLS tables while its own EC provider is first
        // (Robolectric later puts Conscrypt first, which can't build them).
        tls.createSSLEngine();
        secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        secure.createContext("/", handler);
        secure.setExecutor(server.getExecutor());
        secure.start();
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // the trust store serves OkHttp's platform trust; the defaults serve HttpsURLConnection
        SSLContext.setDefault(tls);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    public static void main(String[] args) throws Exception {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8790));
        System.out.println("stub server on " + base());
        Thread.currentThread().join();
    }
}
