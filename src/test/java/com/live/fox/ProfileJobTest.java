package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.mine.activity.BlackLIstActivity;
import com.live.fox.ui.mine.activity.EditorMarkActivity;
import com.live.fox.ui.mine.activity.EditorNameActivity;
import com.live.fox.ui.mine.activity.MyFansActivity;
import com.live.fox.ui.mine.activity.MyFollowActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.SpUtils;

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

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import live.kotlin.code.activity.UserInfoEditActivity;
import live.kotlin.code.ui.homeprofile.ProfileFragment;

/** The profile area (issue 15) against the stub backend: hub, profile edits, follows and the blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobTest {

    static Class<?> server;
    static Class<?> users;

    @BeforeClass
    public static void startServer() throws Exception {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        server = Class.forName("stubserver.StubServer", true, system);
        users = Class.forName("stubserver.Users", true, system);
        int port = (int) server.getMethod("start", int.class).invoke(null, 0);
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
    }

    /** The main screen, reached from the launcher through the remote config (which sets the API's base URL). */
    FragmentActivity main;

    @Before
    public void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceProfile.apply();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        main = open(MainActivity.class, next);
    }

    /** The stub's account with this phone (its live map: what the server stores). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(String phone) throws Exception {
        return (Map<String, Object>) users.getMethod("find", String.class, String.class).invoke(null, "phone", phone);
    }

    static long uid(Map<String, Object> account) {
        return ((Number) account.get("uid")).longValue();
    }

    /** Opens a session on the server and keeps its token and user where the app's login keeps them. */
    static Map<String, Object> signIn(String phone) throws Exception {
        Map<String, Object> account = account(phone);
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, account);
        Object view = users.getMethod("view", Map.class).invoke(null, account);
        UserManager.clearUser();
        SpUtils.getInstance("userinfo").putString("token", token);
        UserManager.saveUser(new Gson().toJson(view));
        return account;
    }

    /** A relation the server keeps: "follows" or "blocks" of a user. */
    @SuppressWarnings("unchecked")
    static Set<Long> relation(String field, long uid) {
        try {
            Class<?> routes = Class.forName("stubserver.ProfileRoutes", true, ClassLoader.getSystemClassLoader());
            Method m = routes.getDeclaredMethod(field, long.class);
            m.setAccessible(true);
            return (Set<Long>) m.invoke(null, uid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper in real time until the condition holds (network answers come from other threads). */
    static <T> T await(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of all TextViews under a view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** The "Me" tab of the main screen's bottom bar. */
    private FragmentActivity openProfileTab() {
        main.findViewById(R.id.llTab4).performClick();
        ProfileFragment profile = await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).map(f -> (ProfileFragment) f).findFirst().orElse(null));
        RecyclerView list = profile.requireView().findViewById(R.id.refresh_recycler_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        return main;
    }

    @Test
    public void profileTabShowsTheSignedInUserAndBalance() throws Exception {
        Map<String, Object> alice = signIn("0912345678");
        FragmentActivity main = openProfileTab();
        await(() -> shows(main, "Alice"));
        String balance = FileUtils.INSTANCE.formatAmount(((Number) alice.get("goldCoin")).doubleValue());
        await(() -> balance.equals(((TextView) main.findViewById(R.id.profile_user_balance)).getText().toString()));
        assertTrue(shows(main, "Following"));
        assertTrue(shows(main, "Agent"));
    }

    @Test
    public void nicknameAndSignatureAreSavedAndAnEmptyNicknameIsRefused() throws Exception {
        Map<String, Object> bob = signIn("0987654321");
        UserInfoEditActivity edit = open(UserInfoEditActivity.class, new Intent());
        edit.findViewById(R.id.rl_name).performClick();
        Intent toName = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditorNameActivity name = open(EditorNameActivity.class, toName);
        EditText field = name.findViewById(R.id.nick_editor);
        field.setText("  ");
        name.findViewById(R.id.tv_head_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name.getString(R.string.qInputNickname), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        field.setText("Bobby");
        name.findViewById(R.id.tv_head_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the confirm dialog's "Confirm" button (the second) saves the name
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
        assertTrue(name.isFinishing());
        shadowOf(edit).receiveResult(toName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        await(() -> "Bobby".equals(bob.get("nickname")));
        await(() -> "Bobby".equals(((TextView) edit.findViewById(R.id.tv_name)).getText().toString()));

        edit.findViewById(R.id.rl_qianming).performClick();
        EditorMarkActivity mark = open(EditorMarkActivity.class, shadowOf(edit).getNextStartedActivity());
        ((EditText) mark.findViewById(R.id.et_mark)).setText("Hello there");
        mark.findViewById(R.id.tv_head_right).performClick();
        await(() -> "Hello there".equals(bob.get("signature")));
        await(mark::isFinishing);
    }

    @Test
    public void followingAUserShowsInFollowsAndFans() throws Exception {
        Map<String, Object> bob = account("0987654321");
        Map<String, Object> alice = signIn("0912345678");
        UserDetailActivity page = open(UserDetailActivity.class,
                new Intent().putExtra("uid", uid(bob)));
        await(() -> shows(page, (String) bob.get("nickname")));
        page.findViewById(R.id.tv_follow).performClick();
        await(() -> relation("follows", uid(alice)).contains(uid(bob)));
        await(() -> page.getString(R.string.followed).equals(((TextView) page.findViewById(R.id.tv_follow)).getText().toString()));

        MyFollowActivity follows = open(MyFollowActivity.class, new Intent());
        await(() -> shows(follows, (String) bob.get("nickname")));

        signIn("0987654321");
        MyFansActivity fans = open(MyFansActivity.class, new Intent());
        await(() -> shows(fans, (String) alice.get("nickname")));
    }

    @Test
    public void aBlockedUserIsListedAndCanBeRemoved() throws Exception {
        Map<String, Object> bob = account("0987654321");
        Map<String, Object> alice = signIn("0912345678");
        relation("blocks", uid(alice)).add(uid(bob));
        BlackLIstActivity black = open(BlackLIstActivity.class, new Intent());
        await(() -> shows(black, (String) bob.get("nickname")));
        View remove = black.findViewById(R.id.tv_removeblack);
        assertNotNull(remove);
        remove.performClick();
        await(() -> !relation("blocks", uid(alice)).contains(uid(bob)));
        await(() -> !shows(black, (String) bob.get("nickname")));
    }
}
