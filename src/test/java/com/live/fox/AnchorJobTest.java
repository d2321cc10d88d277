/*
 * Robolectric tests of the anchor flow, run against a server started once on a local port. The
 * server's address reaches the app through the storage.host system property. The helpers create
 * and sign in accounts directly on the server, walk from the splash screen to the main screen, tap
 * go live with permissions granted and run a show on the anchor screen. The tests then check the
 * server's room list, the saved live id, the finish screen's figures, the redirect of an
 * uncertified user and the history list.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.AuthActivity;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.mine.activity.ZblbActivity;
import com.live.fox.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.home.HomeFragment;

/** Going live, ending the show and the live history, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnchorJobTest {

    /**
     * Every server class is loaded through the system class loader. The helpers' reflection uses
     * the same loader, so the tests read and change the static data the running server uses.
     */
    static final ClassLoader SYSTEM = ClassLoader.getSystemClassLoader();

    @BeforeClass
    public static void startServer() throws Exception {
        Class<?> server = Class.forName("stubserver.StubServer", true, SYSTEM);
        // The port that start returns builds the host address the app reads from storage.host.
        int port = (int) server.getMethod("start", int.class).invoke(null, 0);
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
    }

    /** A new account on the server (certified as anchor or not), signed in on the app as the login screen leaves it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> signInNewUser(String nickname, boolean certified) throws Exception {
        // Forces the lazily loaded application to be created before app code such as SpUtils runs.
        RuntimeEnvironment.getApplication();
        Class<?> users = Class.forName("stubserver.Users", true, SYSTEM);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", nickname);
        // Taking nanoTime modulo 100000000 makes the phone number differ from call to call, so
        // repeated sign-ups get distinct phones.
        fields.put("phone", "09" + System.nanoTime() % 100000000);
        fields.put("password", "secret123");
        fields.put("avatar", "");
        fields.put("goldCoin", 1000.0);
        Map<String, Object> user = (Map<String, Object>) users.getMethod("create", Map.class).invoke(null, fields);
        if (certified) {
            // Certification is kept in the server's private AUTH map, keyed by uid, so it is set
            // by reflection.
            Field auth = Class.forName("stubserver.AnchorRoutes", true, SYSTEM).getDeclaredField("AUTH");
            auth.setAccessible(true);
            ((Map<Long, Integer>) auth.get(null)).put((Long) user.get("uid"), 2);
        }
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, user);
        Map<String, Object> view = (Map<String, Object>) users.getMethod("view", Map.class).invoke(null, user);
        // The token and the user JSON are written where the app's login leaves them, so the app
        // starts signed in.
        SpUtils.getInstance("userinfo").putString("token", token);
        UserManager.saveUser(new Gson().toJson(view));
        return user;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> liveRooms() throws Exception {
        // ANCHORS is the server's room list; the tests read it directly to see which rooms are
        // listed.
        Field anchors = Class.forName("stubserver.StubServer", true, SYSTEM).getDeclaredField("ANCHORS");
        anchors.setAccessible(true);
        return (List<Map<String, Object>>) anchors.get(null);
    }

    /** Splash, remote config, then the main screen with its home page. */
    static FragmentActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceProfile.apply();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Waits until the splash starts its next activity and takes that intent.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen counts as ready once a HomeFragment is attached.
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        return main;
    }

    /** Taps "go live" and allows the camera and microphone, as the user does. */
    static void tapGoLive(FragmentActivity main) throws Exception {
        // Resets AppUtils' private click guard. With guardTime at 0, now minus guardTime is far
        // above 500 ms, so isFastClick returns false and the tap is not dropped as a repeat.
        Field guard = Class.forName("util.AppUtils").getDeclaredField("guardTime");
        guard.setAccessible(true);
        guard.setLong(null, 0L);
        main.findViewById(R.id.layout_open_live).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must have asked for permissions; that request is answered as if the user granted
        // every permission in it.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);
        // Grants through the shadow so that later permission checks pass, then delivers the result
        // callback by hand.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** The next screen the activity starts (the system's permission dialog it asks for is passed over). */
    static Intent nextScreen(Activity activity) {
        // Intents without a component, such as the implicit permission request, are skipped until
        // an explicit screen is started.
        return await(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            return i != null && i.getComponent() != null ? i : null;
        });
    }

    /**
     * Depth-first search for the first TextView showing exactly this text; null when there is
     * none.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Runs one show on the anchor screen: title, go live, end; returns the finish screen. */
    static Activity runShow(Intent anchorIntent, String title) {
        // Every call builds a new activity from the same intent, with setup running it through
        // create and resume.
        AnchorLiveActivity anchor = Robolectric.buildActivity(AnchorLiveActivity.class, anchorIntent).setup().get();
        ((EditText) anchor.findViewById(R.id.et_live_title)).setText(title);
        anchor.findViewById(R.id.btn_start_live).performClick();
        // Waits until the screen holds the live it started.
        await(() -> anchor.live);
        anchor.findViewById(R.id.btn_stop_live).performClick();
        Intent finish = nextScreen(anchor);
        assertEquals(LiveFinishActivity.class.getName(), finish.getComponent().getClassName());
        return Robolectric.buildActivity(LiveFinishActivity.class, finish).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void certifiedAnchorGoesLiveIsListedAndEndsWithTheServersFigures() throws Exception {
        Map<String, Object> user = signInNewUser("Carol", true);
        FragmentActivity main = openMain();
        tapGoLive(main);
        Intent next = nextScreen(main);
        assertEquals(AnchorLiveActivity.class.getName(), next.getComponent().getClassName());

        AnchorLiveActivity anchor = Robolectric.buildActivity(AnchorLiveActivity.class, next).setup().get();
        anchor.findViewById(R.id.btn_start_live).performClick(); // no title yet: nothing starts
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(anchor.live);
        ((EditText) anchor.findViewById(R.id.et_live_title)).setText("Carol sings");
        anchor.findViewById(R.id.btn_start_live).performClick();
        await(() -> anchor.live);
        // The room must be listed with the title, this account's uid and the same live id the
        // screen holds.
        assertTrue(liveRooms().stream().anyMatch(r -> "Carol sings".equals(r.get("title")) && user.get("uid").equals(r.get("anchorId"))
                && anchor.live.getLiveId() == ((Number) r.get("liveId")).longValue()));
        // The anchor screen also stores the live id in the liveforanchor preferences; the end of
        // this test checks it is cleared after stopping.
        assertEquals(String.valueOf(anchor.live.getLiveId()), SpUtils.getInstance("liveforanchor").getString("liveId", ""));

        // a viewer comes in, sends a Heart (50) and leaves; a deposit of the anchor's is no income of the show
        Class<?> users = Class.forName("stubserver.Users", true, SYSTEM);
        Map<String, Object> viewer = (Map<String, Object>) users.getMethod("create", Map.class).invoke(null, new LinkedHashMap<>(Map.of("nickname", "Vic", "goldCoin", 100.0)));
        // The room string is the JSON body with the live id, used for both entering and leaving.
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, viewer), room = "{\"liveId\":" + anchor.live.getLiveId() + "}";
        LiveRoomJobTest.post("/live-client/live/enter", token, room);
        java.lang.reflect.Method gift = Class.forName("stubserver.LiveRoomRoutes", true, SYSTEM).getDeclaredMethod("beforeSendGroupMsg", String.class, String.class);
        gift.setAccessible(true);
        // The gift is sent through the server's group-message hook, called by reflection; a null
        // result is expected.
        assertNull(gift.invoke(null, String.valueOf(anchor.live.getLiveId()), "{\"protocol\":7,\"uid\":" + viewer.get("uid") + ",\"gid\":2}"));
        LiveRoomJobTest.post("/live-client/live/out", token, room);
        // Only the map that create returned is changed, after the gift; the income checked below
        // must still be 50.00.
        user.put("goldCoin", 5000.0);

        anchor.findViewById(R.id.btn_stop_live).performClick();
        Intent finish = nextScreen(anchor);
        Activity finished = Robolectric.buildActivity(LiveFinishActivity.class, finish).setup().get();
        // The show lasts under ten seconds, so the time reads 00:00:0 followed by one digit.
        assertTrue(((TextView) finished.findViewById(R.id.tv_live_time)).getText().toString().matches("00:00:0\\d"));
        // One viewer entered, so the audience is 1; the income shows two decimals.
        assertEquals("1", ((TextView) finished.findViewById(R.id.tv_live_audience)).getText().toString());
        assertEquals("50.00", ((TextView) finished.findViewById(R.id.tv_live_income)).getText().toString());
        // off the lists: the anchor's room has no live id any more
        assertFalse(liveRooms().stream().anyMatch(r -> "Carol sings".equals(r.get("title")) && ((Number) r.get("liveId")).longValue() != 0));
        // Stopping the show clears the stored live id back to empty.
        assertEquals("", SpUtils.getInstance("liveforanchor").getString("liveId", ""));
    }

    @Test
    public void uncertifiedUserIsSentToCertification() throws Exception {
        signInNewUser("Dave", false);
        FragmentActivity main = openMain();
        tapGoLive(main);
        // Waits for a showing dialog that contains the go-certify text; the matching text view is
        // then tapped.
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.goCerti)) != null
                ? ShadowDialog.getLatestDialog() : null);
        withText(dialog.getWindow().getDecorView(), main.getString(R.string.goCerti)).performClick();
        Intent next = nextScreen(main);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void liveHistoryListsEveryEndedShowWithTotals() throws Exception {
        Map<String, Object> user = signInNewUser("Erin", true);
        // One explicit intent serves both shows, since runShow builds a fresh activity from it
        // each time.
        Intent anchorIntent = new Intent(RuntimeEnvironment.getApplication(), AnchorLiveActivity.class);
        openMain(); // the config chain sets the gateway the screens talk to
        runShow(anchorIntent, "First show");
        runShow(anchorIntent, "Second show");

        // The history screen is opened for this account's uid.
        Intent history = new Intent(RuntimeEnvironment.getApplication(), ZblbActivity.class).putExtra("uid", (Long) user.get("uid"));
        ZblbActivity zblb = Robolectric.buildActivity(ZblbActivity.class, history).setup().get();
        RecyclerView rows = zblb.findViewById(R.id.rv_records);
        // Two ended shows must give two rows, both under the anchor's nickname.
        await(() -> zblb.adapter.getData().size() == 2);
        List<String> names = new ArrayList<>();
        zblb.adapter.getData().forEach(r -> names.add(r.getNickname()));
        assertEquals(List.of("Erin", "Erin"), names);
        // Both shows were short, so the total time ends in 00:00:0 and one digit.
        assertTrue(((TextView) zblb.findViewById(R.id.tv_total_time)).getText().toString().matches(".*00:00:0\\d"));
        assertNotNull(rows.getAdapter());
    }
}
