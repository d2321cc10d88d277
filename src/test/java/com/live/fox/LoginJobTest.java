/*
 * Drives the app's account screens under Robolectric against the in-process StubServer: log-in,
 * the new-device code check, sign-up, password reset, password change and log-out. The server is
 * started once before all tests, and its Users and LoginRoutes classes are kept for reflective
 * reads of stored accounts and sent codes. Before each test, the splash screen is launched and the
 * test waits for it to start its next screen. Each test then builds screens, types into fields,
 * taps through click and waits on the toasts, started intents or stored data that show the result.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.live.fox.manager.UserManager;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.login.LoginActivity;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.mine.activity.SettingActivity;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import live.kotlin.code.ui.main.AccountSecurityActivity;

/** Log in, the new-device check, sign-up, password reset and log-out, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobTest {

    /**
     * The server's user store, reached only by reflection: find reads an account and create adds
     * one.
     */
    static Class<?> users;
    /**
     * The server's login routes; lastCode returns the most recent verification code recorded for
     * an account.
     */
    static Class<?> login;

    @BeforeClass
    public static void startServer() throws Exception {
        // These classes are loaded through the system class loader, outside Robolectric's sandbox
        // loader, so the test reaches them only through reflection on these Class objects.
        ClassLoader system = ClassLoader.getSystemClassLoader();
        Class<?> server = Class.forName("stubserver.StubServer", true, system);
        // The port comes back from start, so the host property below follows whatever port the
        // server actually bound.
        int port = (int) server.getMethod("start", int.class).invoke(null, 0);
        // Set before any screen is built, so the app's requests go to the local server.
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
        users = Class.forName("stubserver.Users", true, system);
        login = Class.forName("stubserver.LoginRoutes", true, system);
    }

    /** Starts the app as the launcher does, so the remote config points it at the backend. */
    @Before
    public void start() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Applied before the splash screen is built, so the app reads this device profile from its
        // first screen on.
        DeviceProfile.apply();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(com.live.fox.ui.SplashActivity.class, launch).setup().get();
        // Waits until the splash screen starts its next screen, meaning start-up is done; the
        // returned intent is not needed.
        next(splash);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> account(String key, String value) throws Exception {
        // Returns the server's stored account as a map, matched by a field name such as email or
        // phone; the tests read nickname, sex, password, devices and logins from it.
        return (Map<String, Object>) users.getMethod("find", String.class, String.class).invoke(null, key, value);
    }

    static String lastCode(String account) throws Exception {
        return (String) login.getMethod("lastCode", String.class).invoke(null, account);
    }

    /**
     * Setting the text directly fires the field's text watchers as typing would, but no key events
     * are sent.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, as far from the last one as a person's (the app drops taps 500 ms apart or closer). */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        try {
            // 600 ms is more than the 500 ms gap the app drops, so two clicks in a row are both
            // handled.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        // Runs the main-thread work the click posted, so the caller sees its effects straight
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toastAfter(Runnable action) {
        // Clears earlier toasts; without this, the second check in
        // wrongInputIsRefusedByTheAppOrTheServer could read the first toast again.
        ShadowToast.reset();
        action.run();
        // Waits for the toast, because a server reply can arrive after the click has returned.
        return await(ShadowToast::getTextOfLatestToast);
    }

    /** The login screen with the account and password typed in and the agreement accepted. */
    static LoginModeSelActivity loginScreen(String account, String password) {
        // Each call builds a fresh screen, so field text and agreement state never carry over from
        // another test.
        LoginModeSelActivity a = Robolectric.buildActivity(LoginModeSelActivity.class).setup().get();
        type(a, R.id.et_username, account);
        type(a, R.id.login_password, password);
        ((CheckBox) a.findViewById(R.id.user_agreement)).setChecked(true);
        return a;
    }

    static Intent next(Activity a) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so two calls in a
        // row return two different starts.
        return await(() -> shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void logInWithPhoneAndPasswordOpensMainScreenAsThatUser() {
        LoginModeSelActivity a = loginScreen("0987654321", "bob12345");
        click(a, R.id.btn_login_by_pass);
        // The right phone and password go straight to the main screen; no security check is
        // expected here.
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // The user is loaded after the main screen starts, so the nickname check waits for it.
        assertEquals("Bob", await(UserManager::getUser).getNickname());
        assertTrue(UserManager.isLogin());
    }

    @Test
    public void wrongInputIsRefusedByTheAppOrTheServer() {
        LoginModeSelActivity a = loginScreen("", "x");
        // An empty account is caught in the app before any request is sent.
        assertEquals(a.getString(R.string.login_hint), toastAfter(() -> click(a, R.id.btn_login_by_pass)));
        type(a, R.id.et_username, "12345");
        // "12345" is neither a phone number nor an email address in the app's check, so it fails
        // with a different message.
        assertEquals(a.getString(R.string.mobile_or_email_error), toastAfter(() -> click(a, R.id.btn_login_by_pass)));
        type(a, R.id.et_username, "0987654321");
        type(a, R.id.login_password, "wrong-one");
        // A valid account with a wrong password reaches the server, and the server's own message
        // is shown.
        assertEquals("Wrong account or password", toastAfter(() -> click(a, R.id.btn_login_by_pass)));
        // None of the three failed tries may open a screen or leave a session behind.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void loginFromAnUnknownDeviceNeedsTheCodeSentToTheAccount() throws Exception {
        // A device id the server has never stored for this account sends the login to the security
        // screen rather than the main screen.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-never-seen");
        LoginModeSelActivity a = loginScreen("bob@example.com", "bob12345");
        click(a, R.id.btn_login_by_pass);
        Intent check = next(a);
        assertEquals(AccountSecurityActivity.class.getName(), check.getComponent().getClassName());
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class, check).setup().get();
        click(security, R.id.bind_get_phone_code);
        // The code is read from the server rather than the screen, and the wait covers the time
        // the request takes to arrive.
        String code = await(() -> {
            try {
                return lastCode("bob@example.com");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        type(security, R.id.etPhoneCode, code);
        click(security, R.id.btnCommit);
        assertEquals(MainActivity.class.getName(), next(security).getComponent().getClassName());
        // A successful check adds the device id to the account's devices list.
        assertTrue(((java.util.List<?>) account("email", "bob@example.com").get("devices")).contains("phone-never-seen"));
        // the login devices show the phone's model and the time of its log-in
        Map<?, ?> login = (Map<?, ?>) ((Map<?, ?>) account("email", "bob@example.com").get("logins")).get("phone-never-seen");
        assertEquals(android.os.Build.MODEL, login.get("model"));
        // A loginTime within the last 60 s shows it was recorded by this login.
        assertTrue(System.currentTimeMillis() - ((Number) login.get("loginTime")).longValue() < 60_000);
    }

    @Test
    public void signUpWithPhoneCodeCreatesTheAccountAndLogsIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("pageType", LoginPageType.ModifyUserinfo).putExtra("phone", "").putExtra("pageNum", 0);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Waits for the default avatar path before filling the form.
        await(() -> !a.loginViewModel.getAvatarPath().isEmpty());
        type(a, R.id.et_nickname, "Dora");
        click(a, R.id.rv_sex2);
        type(a, R.id.et_phone, "0933333333");
        click(a, R.id.get_phone_code);
        String code = await(() -> {
            try {
                return lastCode("0933333333");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        type(a, R.id.et_code, code);
        type(a, R.id.et_pwd, "dora1234");
        type(a, R.id.et_cpwd, "dora1234");
        click(a, R.id.btn_login);
        assertEquals(BindCardActivity.class.getName(), next(a).getComponent().getClassName());
        Map<String, Object> dora = account("phone", "0933333333");
        assertEquals("Dora", dora.get("nickname"));
        // Tapping rv_sex2 is stored as sex 0.
        assertEquals(0, dora.get("sex"));
        assertEquals("dora1234", dora.get("password"));
        // Sign-up also logs the new account in locally, as the stored nickname shows.
        assertEquals("Dora", await(UserManager::getUser).getNickname());
    }

    @Test
    public void resetPasswordWithCodeThenOnlyTheNewOneWorks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("phone", "0944444444");
        fields.put("password", "old12345");
        // Creates the account on the server first, so the reset has an existing number to work on.
        users.getMethod("create", Map.class).invoke(null, fields);
        // Only the account is needed; the forgotten-password link takes it from here.
        LoginModeSelActivity screen = loginScreen("0944444444", "");
        click(screen, R.id.login_forget_password);
        Intent reset = next(screen);
        // The forgotten-password link opens LoginActivity in the ModifyPwd mode.
        assertEquals(LoginPageType.ModifyPwd, reset.getSerializableExtra("pageType"));
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, reset).setup().get();
        click(a, R.id.request_verify_code);
        String code = await(() -> {
            try {
                return lastCode("0944444444");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        type(a, R.id.et_code, code);
        type(a, R.id.et_pwd, "short");
        type(a, R.id.et_cpwd, "short");
        // "short" has 5 characters and is refused by the app's rule with no request sent;
        // "fresh123" below has 8 and passes.
        assertEquals(a.getString(R.string.long_account_password_rule), toastAfter(() -> click(a, R.id.btn_login)));
        type(a, R.id.et_pwd, "fresh123");
        type(a, R.id.et_cpwd, "fresh123");
        click(a, R.id.btn_login);
        // The screen finishing marks the end of a successful reset, after which the stored
        // password is checked.
        await(a::isFinishing);
        assertEquals("fresh123", account("phone", "0944444444").get("password"));
    }

    @Test
    public void changePasswordFromTheProfileNeedsTheOldOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("phone", "0955555555");
        fields.put("password", "old12345");
        // A device id is listed in advance so this login can finish without the new-device step.
        fields.put("devices", new java.util.ArrayList<>(java.util.List.of("stub-device-0001")));
        users.getMethod("create", Map.class).invoke(null, fields);
        click(loginScreen("0955555555", "old12345"), R.id.btn_login_by_pass);
        // Yields null instead of false while not logged in, so the wait goes on until the session
        // exists.
        await(() -> UserManager.isLogin() ? true : null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("pageType", LoginPageType.ResetPwd).putExtra("phone", "0955555555").putExtra("pageNum", 0);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // On the ResetPwd page, et_code holds the old password; a wrong one is refused by the
        // server.
        type(a, R.id.et_code, "not-it");
        type(a, R.id.et_pwd, "new12345");
        type(a, R.id.et_cpwd, "new12345");
        assertEquals("Wrong old password", toastAfter(() -> click(a, R.id.btn_login)));
        // The same field with the real old password lets the change go through.
        type(a, R.id.et_code, "old12345");
        click(a, R.id.btn_login);
        await(a::isFinishing);
        assertEquals("new12345", account("phone", "0955555555").get("password"));
    }

    @Test
    public void logOutFromSettingsForgetsTheUser() {
        LoginModeSelActivity a = loginScreen("0987654321", "bob12345");
        click(a, R.id.btn_login_by_pass);
        await(() -> UserManager.isLogin() ? true : null);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_loginout);
        // The log-out tap only opens a confirmation dialog; nothing is cleared until it is
        // confirmed.
        TipDialog confirm = (TipDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(confirm.cancelButton.performClick()); // the second button, labelled Confirm
        // Runs the posted log-out work before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.isLogin());
        // After log-out the app returns to the login screen.
        assertEquals(LoginModeSelActivity.class.getName(), next(settings).getComponent().getClassName());
    }
}
