package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.rank.rank2.Rank2Activity;
import com.live.fox.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.home.HomeFragment;
import app.rank.RankTabsFragment;
import userdata.UserStore;

/** Rank lists, noble levels and the car shop, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RankJobTest {

    static Class<?> users;

    @BeforeClass
    public static void startServer() throws Exception {
        Class<?> server = Class.forName("stubserver.StubServer", true, ClassLoader.getSystemClassLoader());
        int port = (int) server.getMethod("start", int.class).invoke(null, 0);
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
        users = Class.forName("stubserver.Users", true, ClassLoader.getSystemClassLoader());
    }

    /** Runs the main looper in real time until the condition holds (network answers come from other threads). */
    private static <T> T await(Supplier<T> condition) {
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

    /** Signs the app in as the log-in screen leaves it: the session's token and the user it loaded. */
    private static Map<?, ?> signIn(String phone) throws Exception {
        Map<?, ?> user = (Map<?, ?>) users.getMethod("find", String.class, String.class).invoke(null, "phone", phone);
        RuntimeEnvironment.getApplication();
        SpUtils.getInstance("userinfo").putString2("token", (String) users.getMethod("signIn", Map.class).invoke(null, user));
        UserStore.saveUser(new Gson().toJson(users.getMethod("view", Map.class).invoke(null, user)));
        return user;
    }

    private static FragmentActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceProfile.apply();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The podium names and the rest of the list of a rank tab, once its period has loaded. */
    private static List<String> names(RankTabsFragment tab) {
        List<String> names = new ArrayList<>();
        for (Rank r : tab.rankList) names.add(r.getNickname() + " " + r.getRankValue());
        return names;
    }

    private static RankTabsFragment tab(Rank2Activity ranks, int position) {
        RankTabsFragment tab = await(() -> ranks.viewPager.getAdapter() == null ? null
                : (RankTabsFragment) ranks.viewPager.getAdapter().instantiateItem(ranks.viewPager, position));
        return await(() -> tab.getView() != null && tab.rankList != null ? tab : null);
    }

    private static void pickPeriod(RankTabsFragment tab, String title) {
        RecyclerView titles = tab.requireView().findViewById(R.id.rv_fragment_titles);
        for (int i = 0; i < titles.getChildCount(); i++) {
            TextView t = titles.getChildAt(i).findViewById(R.id.tvItemRankTitle);
            if (t.getText().toString().equals(title)) {
                tab.rankList = null;
                titles.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no period " + title);
    }

    @Test
    public void rankScreenOrdersAnchorsAndSendersByTheGiftsOfEachPeriod() throws Exception {
        signIn("0912345678");
        try {
            FragmentActivity main = startMain();
            View rankButton = await(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof HomeFragment && f.getView() != null) return f.getView().findViewById(R.id.iv_rank);
                }
                return null;
            });
            rankButton.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Rank2Activity.class.getName(), intent.getComponent().getClassName());
            Rank2Activity ranks = Robolectric.buildActivity(Rank2Activity.class, intent).setup().get();

            RankTabsFragment anchors = tab(ranks, 0);
            TextView first = await(() -> anchors.requireView().findViewById(R.id.tv_anchor_name_1));
            assertEquals(List.of("Rosa 500", "Lily 300"), await(() -> anchors.rankList == null ? null : names(anchors)));
            assertEquals("Rosa", first.getText().toString());
            pickPeriod(anchors, "Week");
            assertEquals(List.of("Minh 2000", "Rosa 500", "Lily 300"), await(() -> anchors.rankList == null ? null : names(anchors)));
            pickPeriod(anchors, "Month");
            assertEquals(List.of("Minh 2000", "Lily 1100", "Rosa 500"), await(() -> anchors.rankList == null ? null : names(anchors)));

            ranks.viewPager.setCurrentItem(1);
            RankTabsFragment senders = tab(ranks, 1);
            assertEquals(List.of("Bob 500", "Alice 300"), await(() -> senders.rankList == null ? null : names(senders)));
        } finally {
            UserStore.clear();
        }
    }
}
