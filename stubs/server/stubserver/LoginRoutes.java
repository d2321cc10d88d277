// Part of the stand-in backend (see StubServer): log-in, the new-device check, registration,
// verification codes and passwords, over the accounts of Users.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Keeps the last verification code per account and a set of accounts cleared for sign-up in shared
 * static collections, and routes log-in, device-check, registration and password calls through
 * them. A code from sendCode is used up by exactly one of three routes. validate takes it and
 * clears the account for a single signUp. deviceCheck takes it and adds the udid to the account's
 * known devices, so login from that device then succeeds. resetByCode takes it to set a new
 * password.
 */
public final class LoginRoutes {

    /** The last verification code sent to each phone number or e-mail address. */
    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** Accounts whose code the register flow has validated; registering takes them up. */
    static final java.util.Set<String> VALIDATED = ConcurrentHashMap.newKeySet();
    static final SecureRandom RANDOM = new SecureRandom();

    /** The last code sent to [account], as its owner reads it from the message; null if none. */
    public static String lastCode(String account) {
        return CODES.get(account);
    }

    static void register() {
        ROUTES.put("/center-client/sys/auth/new/phone/login", c -> login(c, "phone", c.param("mobile")));
        ROUTES.put("/center-client/sys/auth/new/email/login", c -> login(c, "email", c.param("email")));
        ROUTES.put("/center-client/sys/auth/login/check", c -> deviceCheck(c, "phone", c.param("mobile")));
        ROUTES.put("/center-client/sys/auth/email/login/check", c -> deviceCheck(c, "email", c.param("email")));
        ROUTES.put("/center-client/sys/user/get/info", c -> {
            Map<String, Object> u = Users.of(c);
            return u == null ? fail(1001, "Please log in") : ok(Users.view(u));
        });
        ROUTES.put("/center-client/sys/auth/check/udid", c -> {
            Map<String, Object> u = Users.of(c);
            return u == null ? fail(1001, "Please log in") : ok(null);
        });
        ROUTES.put("/center-client/sys/user/phone/isRegiste", c -> ok(Users.find("phone", c.param("mobile")) == null ? "0" : "1"));
        ROUTES.put("/center-client/sys/user/email/isRegiste", c -> ok(Users.find("email", c.param("email")) == null ? "0" : "1"));
        ROUTES.put("/order/sms/config/send/vcode", LoginRoutes::sendCode);
        ROUTES.put("/order/email/config/send/vcode", LoginRoutes::sendCode);
        ROUTES.put("/center-client/sys/auth/phone/reg/codeValidate", c -> validate(c.param("mobile"), c.param("vcode")));
        ROUTES.put("/center-client/sys/auth/email/reg/codeValidate", c -> validate(c.param("email"), c.param("vcode")));
        ROUTES.put("/center-client/sys/auth/phone/reg/info", c -> signUp(c, "phone", c.param("mobile")));
        ROUTES.put("/center-client/sys/auth/email/reg/info", c -> signUp(c, "email", c.param("email")));
        ROUTES.put("/center-client/sys/auth/reset/pwd", c -> resetByCode("phone", c.param("mobile"), c));
        ROUTES.put("/center-client/sys/auth/reset/email/pwd", c -> resetByCode("email", c.param("email"), c));
        ROUTES.put("/center-client/sys/auth/update/pwd", LoginRoutes::updatePassword);
        ROUTES.put("/center-client/sys/user/determine/pwd", c -> {
            Map<String, Object> u = Users.of(c);
            // "succ": no password set yet (the profile offers to set one); "err": one is set (it offers a change)
            return u == null ? fail(1001, "Please log in") : ok(u.get("password") == null ? "succ" : "err");
        });
        for (int i = 1; i <= 8; i++) StubServer.picture("/avatar/system" + i + ".png");
        ROUTES.put("/config-client/config/getSystemAvatar", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 8; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("filePath", StubServer.base() + "/avatar/system" + i + ".png");
                m.put("tag", String.valueOf(i));
                list.add(m);
            }
            return ok(list);
        });
    }

    @SuppressWarnings("unchecked")
    static List<String> devices(Map<String, Object> user) {
        return (List<String>) user.computeIfAbsent("devices", k -> new ArrayList<String>());
    }

    /** udid -> what the user's last log-in from that device sent (model, os) and when it came. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> logins(Map<String, Object> user) {
        return (Map<String, Map<String, Object>>) user.computeIfAbsent("logins", k -> new LinkedHashMap<String, Map<String, Object>>());
    }

    /** A log-in: the device's entry is kept (the login devices list shows it) and a session is opened. */
    static Map<String, Object> token(Map<String, Object> user, StubServer.Call c) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("model", c.param("model"));
        device.put("os", c.param("os"));
        device.put("loginTime", System.currentTimeMillis());
        logins(user).put(c.param("udid"), device);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", Users.signIn(user));
        m.put("randomKey", UUID.randomUUID().toString().substring(0, 16));
        m.put("randomVector", UUID.randomUUID().toString().substring(0, 16));
        return m;
    }

    static Object login(StubServer.Call c, String key, String account) {
        Map<String, Object> u = Users.find(key, account);
        if (u == null) return fail(1002, "This account is not registered");
        if (!String.valueOf(c.param("password")).equals(u.get("password"))) return fail(1003, "Wrong account or password");
        if (!devices(u).contains(c.param("udid"))) return fail(1040, "New device: please verify your account");
        return ok(token(u, c));
    }

    /** A code of type 8 proves the owner's new device, which the account then knows. */
    static Object deviceCheck(StubServer.Call c, String key, String account) {
        Map<String, Object> u = Users.find(key, account);
        if (u == null) return fail(1002, "This account is not registered");
        if (!codeMatches(account, c.param("vcode"))) return fail(1004, "Wrong verification code");
        CODES.remove(account);
        String udid = c.param("udid");
        if (!devices(u).contains(udid)) devices(u).add(udid);
        return ok(token(u, c));
    }

    static Object sendCode(StubServer.Call c) {
        String account = c.param("mobile");
        if (account == null || account.isEmpty()) return fail(1005, "No phone number or e-mail");
        if (c.param("captchaValidate") == null || c.param("captchaValidate").isEmpty()) return fail(1006, "Captcha not passed");
        // The four-digit code is only stored and printed to standard output here, not delivered by
        // SMS or e-mail as a real verification service does. A test reads it from the console or
        // through lastCode.
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        CODES.put(account, code);
        System.out.println("[stub] verification code (type " + c.param("type") + ") for " + account + ": " + code);
        return ok("1");
    }

    static boolean codeMatches(String account, String code) {
        return account != null && code != null && code.equals(CODES.get(account));
    }

    static Object validate(String account, String code) {
        if (!codeMatches(account, code)) return ok("0");
        CODES.remove(account);
        VALIDATED.add(account);
        return ok("1");
    }

    static Object signUp(StubServer.Call c, String key, String account) {
        if (account == null || account.isEmpty()) return fail(1005, "No phone number or e-mail");
        if (Users.find(key, account) != null) return fail(1007, "This account is already registered");
        if (!VALIDATED.remove(account)) return fail(1004, "Please verify the code first");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", c.param("nickname"));
        fields.put(key, account);
        fields.put("password", c.param("password"));
        fields.put("sex", Integer.parseInt(c.param("sex") == null ? "1" : c.param("sex").replace(".0", "")));
        fields.put("avatar", c.param("avatar"));
        fields.put("puid", c.param("puid")); // the agent whose promotion brought the user (AgentRoutes)
        fields.put("regTime", System.currentTimeMillis());
        List<String> devices = new ArrayList<>();
        devices.add(c.param("udid"));
        fields.put("devices", devices);
        return ok(token(Users.create(fields), c));
    }

    static Object resetByCode(String key, String account, StubServer.Call c) {
        Map<String, Object> u = Users.find(key, account);
        if (u == null) return fail(1002, "This account is not registered");
        if (!codeMatches(account, c.param("vcode"))) return fail(1004, "Wrong verification code");
        CODES.remove(account);
        u.put("password", c.param("password"));
        return ok("1");
    }

    static Object updatePassword(StubServer.Call c) {
        Map<String, Object> u = Users.of(c);
        if (u == null) return fail(1001, "Please log in");
        if (u.get("password") != null && !u.get("password").equals(c.param("oldPassword"))) return fail(1003, "Wrong old password");
        if (!String.valueOf(c.param("newPassword")).equals(c.param("newConfirmPassword"))) return fail(1008, "The passwords do not match");
        u.put("password", c.param("newPassword"));
        return ok("1");
    }

    private LoginRoutes() { }
}
