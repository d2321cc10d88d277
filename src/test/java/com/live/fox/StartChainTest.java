/*
 * Launches the app as the launcher does and follows the start chain under Robolectric against a
 * stub backend started once for the class. It checks that the main screen gets the server's tabs
 * and that a maintenance flag stops the chain at a dialog. The await helper defined here polls the
 * main looper in real time and is shared with other test classes.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.home.HomeFragment;

/** The start chain, from the launcher through the remote config to the main screen, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartChainTest {

    /**
     * The StubServer class from the system class loader. Tests set its static fields by
     * reflection, which reaches the running server's state rather than a copy in Robolectric's
     * class loader.
     */
    static Class<?> server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Class.forName("stubserver.StubServer", true, ClassLoader.getSystemClassLoader());
        // The server is started with port 0 and the returned port is used, so the address comes
        // from the server itself. It is published as storage.host for the app under test.
        int port = (int) server.getMethod("start", int.class).invoke(null, 0);
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
    }

    private Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceProfile.apply();
        // The launcher intent for the app's own package, so SplashActivity starts as it would from
        // a home-screen tap.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Runs the main looper in real time until the condition holds (network answers come from other threads). */
    static <T> T await(Supplier<T> condition) {
        // 20 seconds of wall time in all. Each round advances the main looper by 50 ms of
        // simulated time, then sleeps 50 ms so network threads can post their answers.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = condition.get();
            // null and Boolean.FALSE mean not yet. Any other value, such as Boolean.TRUE or an
            // Intent, is returned, so a condition can hand back the object the caller needs.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void launcherOpensMainScreenWithServerTabs() {
        Activity splash = launch();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        List<String> labels = new ArrayList<>();
        for (int id : new int[] {R.id.llTab1, R.id.llTab2, R.id.llTab3, R.id.llTab4}) {
            ViewGroup tab = main.findViewById(id);
            // Each tab's label is its last child view.
            labels.add(((TextView) tab.getChildAt(tab.getChildCount() - 1)).getText().toString());
        }
        // The server sends home, live, game, my, activity: the first four fill the bar, home first.
        assertEquals(List.of("Home", "Live", "Games", "Me"), labels);
    }

    @Test
    public void maintenanceFlagShowsMaintenanceDialog() throws Exception {
        // The finally block resets this static server flag so later tests get a normal start.
        server.getField("maintain").setBoolean(null, true);
        try {
            Activity splash = launch();
            // Waits until any dialog has been shown; the cast assumes it is an AlertDialog.
            AlertDialog dialog = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
            assertTrue(dialog.isShowing());
            TextView message = dialog.findViewById(android.R.id.message);
            assertNotNull(message);
            assertEquals(splash.getString(com.live.bw.R.string.xtwhz), message.getText().toString());
            // While maintenance is on, the splash screen must not start any activity.
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
        } finally {
            server.getField("maintain").setBoolean(null, false);
        }
    }
}
