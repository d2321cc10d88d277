/*
 * Drives screens of the app under Robolectric against the stub backend set up through
 * AnchorJobTest: customer service links and chat, the activity list, share invites, the update
 * dialog, a language switch and the login-device list. Each test signs in or opens the main screen
 * with AnchorJobTest helpers. It then clicks views or calls adapter click listeners directly, and
 * waits with StartChainTest.await until asynchronous backend answers reach the UI. Backend state
 * is changed through maps returned by signInNewUser or by reflection on stubserver classes loaded
 * by AnchorJobTest.SYSTEM. The update and language tests undo their process-wide changes in
 * finally blocks.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.azhon.appupdate.service.DownloadService;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.ui.language.MultiLanguageActivity;
import com.live.fox.ui.mine.activity.ShareActivity;
import com.live.fox.ui.mine.activity.kefu.ServicesActivity;
import com.live.fox.ui.usdthome.ActivityDetailActivity;
import com.live.fox.utils.FragmentContentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home.ActivityListFragment;
import com.tencent.mmkv.MMKV;
import live.kotlin.code.ui.main.LoginDeviceMangerActivity;

/** Customer service, the activities list, share and invite, and the login devices, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServiceJobTest {

    /**
     * Delegates to AnchorJobTest.startServer, so this class runs against the same backend setup as
     * AnchorJobTest.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AnchorJobTest.startServer();
    }

    /**
     * Depth-first search for the first fragment of the given type: each fragment is checked, then
     * its child fragments, before the next sibling. It returns null when none is attached, which
     * lets await keep polling.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void serviceLinksOpenInTheAppsWebViewAndTheAgentGetsALetter() throws Exception {
        Map<String, Object> gina = AnchorJobTest.signInNewUser("Gina", false);
        FragmentActivity main = AnchorJobTest.openMain();
        main.findViewById(R.id.iv_kefu).performClick();
        // await returns the first non-null started intent. Robolectric only records the start, so
        // ServicesActivity is then built from that intent by hand.
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        ServicesActivity services = Robolectric.buildActivity(ServicesActivity.class, next).setup().get();
        // The service list arrives from the backend asynchronously, and all three entries must be
        // present before positions 0 and 2 are clicked.
        await(() -> services.services.size() == 3);
        assertEquals("Online service (24h)", services.services.get(0).getName());

        // Position 0 must open FragmentContentActivity with a url extra ending in /service/online.
        services.adapter.getOnItemClickListener().onItemClick(services.adapter, services.findViewById(R.id.rv_services), 0);
        // This start is read from the application's queue, while the chat start below is read from
        // the ServicesActivity shadow.
        Intent web = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(FragmentContentActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/service/online"));

        // Position 2 opens ChatActivity, which is built from the intent that ServicesActivity
        // started.
        services.adapter.getOnItemClickListener().onItemClick(services.adapter, services.findViewById(R.id.rv_services), 2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, await(() -> shadowOf(services).getNextStartedActivity())).setup().get();
        ((android.widget.EditText) chat.findViewById(R.id.et_content)).setText("Where is my deposit?");
        chat.findViewById(R.id.tv_send).performClick();
        // Passes once ProfileJobTest.letters reports exactly one letter for Gina's uid and 100009,
        // showing the typed message reached the backend.
        await(() -> ProfileJobTest.letters(ProfileJobTest.uid(gina), 100009).size() == 1);
    }

    @Test
    public void activityTabListsTheServersActivitiesAndOpensOne() throws Exception {
        FragmentActivity main = AnchorJobTest.openMain();
        // The fragment and its adapter appear only after the main screen and the activity request
        // finish. The lookup is retried until the adapter holds all three server items; returning
        // null keeps await waiting.
        ActivityListFragment list = await(() -> {
            ActivityListFragment f = find(main.getSupportFragmentManager(), ActivityListFragment.class);
            return f != null && f.adapter != null && f.adapter.getData().size() == 3 ? f : null;
        });
        List<String> names = new ArrayList<>();
        list.adapter.getData().forEach(a -> names.add(a.getActivityName()));
        // The adapter must keep the server's order, not just the same names.
        assertEquals(List.of("First deposit bonus", "Daily check-in", "Invite friends"), names);
        // The row image loads after the list is shown, so the drawable of position 1 is awaited
        // separately.
        await(() -> ((ImageView) list.adapter.getViewByPosition(1, com.live.bw.R.id.image)).getDrawable() != null);

        // Position 1 is Daily check-in, and the detail screen must receive that name in the name
        // extra.
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, list.getView(), 1);
        Intent detail = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Daily check-in", detail.getStringExtra("name"));
    }

    @Test
    public void shareShowsInvitedUsersAndTheInviteQr() throws Exception {
        // Hana is the inviter. Ivan's puid is set to her uid so he counts as her invitee, while
        // Hana2 gets a puid of nobody and must not appear on her list.
        Map<String, Object> me = AnchorJobTest.signInNewUser("Hana", false);
        Map<String, Object> friend = AnchorJobTest.signInNewUser("Ivan", false);
        // The record is edited after sign-in; the expected single invitee only holds if the
        // backend reads this same map.
        friend.put("puid", String.valueOf(me.get("uid")));
        AnchorJobTest.signInNewUser("Hana2", false).put("puid", "nobody");
        // back to Hana's session
        Class<?> users = Class.forName("stubserver.Users", true, AnchorJobTest.SYSTEM);
        // Users is loaded through AnchorJobTest.SYSTEM and called by reflection, so the token
        // comes from the class the running server uses, not a separate copy in the test's class
        // loader.
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, me);
        // The token and the user JSON from Users.view are written where the app keeps its session
        // (SpUtils userinfo and UserManager), so later requests carry Hana's token.
        com.live.fox.utils.SpUtils.getInstance("userinfo").putString("token", token);
        com.live.fox.manager.UserManager.saveUser(new com.google.gson.Gson().toJson(users.getMethod("view", Map.class).invoke(null, me)));
        AnchorJobTest.openMain();

        // ShareActivity is built directly after openMain and loads the invitee list itself.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // Only Ivan counts, so there is one item and the count text reads 1.
        await(() -> share.items.size() == 1);
        assertEquals("Ivan", share.items.get(0).getNickname());
        assertEquals("1", ((TextView) share.findViewById(R.id.tv_share_count)).getText().toString());
        share.findViewById(R.id.tv_share_qr).performClick();
        // The QR bitmap is made after the click; the test waits until the dialog exists and holds
        // it.
        await(() -> share.shareDialog != null && share.shareDialog.qrBitmap != null);
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogAndAForcedOneCannotBeClosed() throws Exception {
        // latestVersion is a static field of the running server, so its value is saved here and
        // restored in finally.
        Class<?> server = Class.forName("stubserver.StubServer", true, AnchorJobTest.SYSTEM);
        String before = (String) server.getField("latestVersion").get(null);
        try {
            // With a newer version set, opening main must show the update dialog. The later button
            // is awaited because the version check answers asynchronously.
            server.getField("latestVersion").set(null, "1.0.1");
            FragmentActivity main = AnchorJobTest.openMain();
            android.view.View later = await(() -> main.getWindow().getDecorView().findViewById(R.id.updates_ignore));
            assertEquals("1.0.1", ((TextView) main.getWindow().getDecorView().findViewById(R.id.updates_version)).getText().toString());
            assertEquals(android.view.View.VISIBLE, later.getVisibility());
            // "Update now": the phone runs the download service the dialog starts; the installer opens on the package
            main.getWindow().getDecorView().findViewById(R.id.updates).performClick();
            // Robolectric only records started services, so the test takes the intent and runs
            // DownloadService itself with create and startCommand.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            TextView progress = main.getWindow().getDecorView().findViewById(R.id.updates_progress_text);
            // The progress text reaching 100.0% marks the finished download. Only after that must
            // an activity start with the APK MIME type, which opens the installer.
            await(() -> progress.getText().toString().startsWith("100.0%"));
            await(() -> {
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return i != null && "application/vnd.android.package-archive".equals(i.getType());
            });

            // The forced case is switched on through this property. With a forced update, the
            // dialog must hide its later button.
            System.setProperty("stub.forceUpdate", "true");
            FragmentActivity forced = AnchorJobTest.openMain();
            android.view.View forcedLater = await(() -> forced.getWindow().getDecorView().findViewById(R.id.updates_ignore));
            assertEquals(android.view.View.GONE, forcedLater.getVisibility());

            // a pre-release name ("1.0.1-beta") is still newer than 1.0.0: the dialog shows it
            System.clearProperty("stub.forceUpdate");
            server.getField("latestVersion").set(null, "1.0.1-beta");
            FragmentActivity beta = AnchorJobTest.openMain();
            TextView betaVersion = await(() -> beta.getWindow().getDecorView().findViewById(R.id.updates_version));
            assertEquals("1.0.1-beta", betaVersion.getText().toString());
        } finally {
            // Both the version and the flag are process-wide. Restoring them even when an
            // assertion fails keeps later tests from meeting an update dialog.
            server.getField("latestVersion").set(null, before);
            System.clearProperty("stub.forceUpdate");
        }
    }

    @Test
    public void aChosenLanguageRestartsTheAppAndTheNextScreenReadsItsStrings() throws Exception {
        // The language list is built without the main screen. Its adapter is cast to
        // BaseQuickAdapter so the click listener can be fired directly.
        MultiLanguageActivity languages = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = languages.findViewById(R.id.multi_language_recycler);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // The catch below relies on trapProcessExit turning the app's process exit into a
        // SecurityException. The finally removes the security manager so it does not outlast this
        // step.
        LaunchApp.trapProcessExit();
        try {
            adapter.getOnItemClickListener().onItemClick(adapter, list, 1); // Tiếng Việt
            // Reached only if the click returns without ending the process, which fails the test.
            org.junit.Assert.fail("the app's process goes on");
        } catch (SecurityException processEnded) {
            // Runtime.exit: the process ends here
        } finally {
            System.setSecurityManager(null);
        }
        try {
            // After the trapped exit, the choice must already be saved under language and the
            // restart queued as a SplashActivity launch.
            assertEquals("vi", MMKV.defaultMMKV().decodeString("language"));
            Intent pending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), pending.getComponent().getClassName());
            FragmentActivity main = AnchorJobTest.openMain(); // the pending launch, in the new process
            TextView title = await(() -> main.findViewById(R.id.live_all_title));
            // The Vietnamese title shows that the restarted screen reads the saved language.
            assertEquals("Tất cả phát trực tiếp", title.getText().toString());
        } finally {
            MMKV.defaultMMKV().encode("language", null); // the next test's app starts with no choice made
        }
    }

    @Test
    public void devicesListShowsEveryDeviceTheUserLoggedInFrom() throws Exception {
        // The devices list is set on Jack's record after sign-in. It holds another UDID and this
        // device's UDID as DeviceUtils computes it.
        Map<String, Object> user = AnchorJobTest.signInNewUser("Jack", false);
        AnchorJobTest.openMain(); // this phone's profile
        List<String> devices = new ArrayList<>();
        devices.add("another-phone-udid");
        devices.add(com.live.fox.utils.DeviceUtils.getUdid(RuntimeEnvironment.getApplication()));
        user.put("devices", devices);

        // The screen must split the list: the other device goes into bindData, and this device
        // into bindLoginDevice.
        LoginDeviceMangerActivity screen = Robolectric.buildActivity(LoginDeviceMangerActivity.class).setup().get();
        // Waits until the view model's LiveData has a value, which comes only after the backend
        // answers.
        await(() -> screen.mViewModel.getBindData().getValue());
        assertEquals(1, screen.mViewModel.getBindData().getValue().size());
        assertEquals("another-phone-udid", screen.mViewModel.getBindData().getValue().get(0).getBindData().getUdid());
        assertEquals(devices.get(1), screen.mViewModel.getBindLoginDevice().getValue().getUdid());
    }
}
