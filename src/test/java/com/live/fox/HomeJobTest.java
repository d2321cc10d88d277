/*
 * Robolectric tests of the home list, the live search, the live tab and the follow rules, run
 * against the test server. This class starts that server once and reaches it both through the app
 * and over raw HTTP. startMain boots the app as a launcher would, splash screen first and then
 * main. home and grid poll the fragment tree until the wanted list is on screen and filled, and
 * the names helpers turn a list into nicknames for comparison. signInApp writes a session straight
 * into the app's stores, while signIn and post talk to the server without any screen.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.search.LiveSearchActivity;
import com.live.fox.ui.svga.AnchorSectionItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home.HomeAggregateFragment;
import app.ui.events.LiveRoomListFragment;
import app.ui.events.LiveTabsFragment;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.SpUtils;
import userdata.UserStore;
import app.home.HomeFragment;

/** Home live list by column, the live search and the follows, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobTest {

    /**
     * The server class, loaded through the system class loader, and the port it listens on.
     */
    static Class<?> server;
    static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Class.forName("stubserver.StubServer", true, ClassLoader.getSystemClassLoader());
        // start is asked for port 0 and returns the port it uses; storage.host then points post,
        // and whatever else reads that property, at it.
        port = (int) server.getMethod("start", int.class).invoke(null, 0);
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
    }

    static FragmentActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Device settings are applied before the splash screen is built.
        DeviceProfile.apply();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The splash screen starts the next activity itself. That intent is then built into the
        // real MainActivity.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static HomeAggregateFragment home(FragmentActivity main) {
        return await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only an added HomeFragment counts, and its HomeAggregateFragment child must
                // already have a view.
                if (!(f instanceof HomeFragment) || !f.isAdded()) continue;
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof HomeAggregateFragment && child.getView() != null) return (HomeAggregateFragment) child;
                }
            }
            return null;
        });
    }

    private static List<String> names(HomeAggregateFragment home) {
        List<String> names = new ArrayList<>();
        // Each item's anchor nickname, in adapter order.
        for (AnchorSectionItem item : home.getLiveListAdapter().getData()) names.add(item.anchor.getNickname());
        return names;
    }

    @Test
    public void homeListsTheLiveRoomsOfEachColumn() {
        HomeAggregateFragment home = home(startMain());
        // the second column (New) opens first: its live rooms, most watched first; Linh is not live
        await(() -> names(home).equals(List.of("Lily", "Rosa")));
        // the start loads that column twice; the second answer lands before the switch
        long settled = System.currentTimeMillis() + 1000;
        // Waits a full second of wall time instead of a condition, since nothing on screen marks
        // the arrival of the second answer.
        await(() -> System.currentTimeMillis() > settled);
        TabLayout columns = home.requireView().findViewById(R.id.home_live_room_table);
        assertEquals("Hot", columns.getTabAt(0).getText().toString());
        // Selecting the first column reloads the list with that column's rooms.
        columns.selectTab(columns.getTabAt(0));
        await(() -> names(home).equals(List.of("Lily", "Minh")));
        // the banners and the game strip the server holds
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) home.requireView()
                .findViewById(R.id.homeConvenientBanner)).getChildAt(0)).getAdapter().getCount());
        // the first banner's picture, loaded from the server (Glide keeps its request on the view)
        android.widget.ImageView banner = home.requireView().findViewById(R.id.home_banner_image);
        await(() -> banner.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof com.bumptech.glide.request.Request
                && ((com.bumptech.glide.request.Request) banner.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        // The game strip holds the server's two games.
        assertEquals(2, home.getGameAdapter().getData().size());
    }

    @Test
    public void liveSearchFindsAnchorsByNameAndShowsEmptyForAnUnknownName() {
        FragmentActivity main = startMain();
        HomeAggregateFragment home = home(main);
        home.requireView().findViewById(R.id.live_title_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveSearchActivity.class.getName(), intent.getComponent().getClassName());
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class, intent).setup().get();
        EditText input = search.findViewById(R.id.et_search);

        // Upper-case input still finds the name, so the match ignores case.
        input.setText("LI");
        search.findViewById(R.id.tv_search).performClick();
        // anchors fills from the search answer, so waiting for it to be non-empty marks the
        // answer's arrival.
        await(() -> !search.anchors.isEmpty());
        List<String> found = new ArrayList<>();
        for (Anchor a : search.anchors) found.add(a.getNickname());
        assertEquals(List.of("Lily"), found);

        input.setText("Nobody");
        search.findViewById(R.id.tv_search).performClick();
        // For an unknown name, the empty view must be visible with the empty_data text, and
        // anchors stays empty.
        TextView empty = await(() -> {
            View v = search.findViewById(R.id.tv_empty);
            return v != null && v.isShown() ? (TextView) v : null;
        });
        assertEquals(search.getString(R.string.empty_data), empty.getText().toString());
        assertTrue(search.anchors.isEmpty());
    }

    /** Signs the app in as the log-in screen leaves it: the session's token and the user it loaded. */
    static void signInApp(String phone) throws Exception {
        Class<?> users = Class.forName("stubserver.Users", true, ClassLoader.getSystemClassLoader());
        // Looks up the account by its phone field, then signs it in as the overload below does.
        signInApp(users.getMethod("find", String.class, String.class).invoke(null, "phone", phone));
    }

    /** The same for an account of the stand-in (a user map of its Users). */
    static void signInApp(Object user) throws Exception {
        Class<?> users = Class.forName("stubserver.Users", true, ClassLoader.getSystemClassLoader());
        // Touched first so the application exists before SpUtils and UserStore are written.
        RuntimeEnvironment.getApplication();
        // The token from the server's signIn is stored as "token" in the userinfo preferences.
        SpUtils.getInstance("userinfo").putString2("token", (String) users.getMethod("signIn", Map.class).invoke(null, user));
        // The server's view of the user, as JSON, is what UserStore keeps as the signed-in user.
        UserStore.saveUser(new Gson().toJson(users.getMethod("view", Map.class).invoke(null, user)));
    }

    private static LiveRoomListFragment grid(LiveTabsFragment tabs, int position) {
        return await(() -> {
            // instantiateItem hands back the fragment for that page; the poll waits until its
            // adapter holds rooms.
            Object page = tabs.viewPager.getAdapter().instantiateItem(tabs.viewPager, position);
            LiveRoomListFragment grid = (LiveRoomListFragment) page;
            return grid.adapter != null && !grid.adapter.items.isEmpty() ? grid : null;
        });
    }

    private static List<String> names(LiveRoomListFragment grid) {
        List<String> names = new ArrayList<>();
        for (Object anchor : grid.adapter.items) names.add(((Anchor) anchor).getNickname());
        return names;
    }

    @Test
    public void liveTabShowsEachColumnsRoomsAndATapEntersTheRoom() throws Exception {
        // The account is signed in before the app starts, so the main activity opens already
        // signed in.
        signInApp("0912345678");
        try {
            FragmentActivity main = startMain();
            // Opens the tab behind llTab2, then polls until a LiveTabsFragment has its column
            // tabs.
            await(() -> main.<View>findViewById(R.id.llTab2)).performClick();
            LiveTabsFragment tabs = await(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LiveTabsFragment && ((LiveTabsFragment) f).tabLayout.getTabCount() > 0) return (LiveTabsFragment) f;
                }
                return null;
            });
            assertEquals("Hot", tabs.tabLayout.getTabAt(0).getText().toString());
            assertEquals("New", tabs.tabLayout.getTabAt(1).getText().toString());
            // The second column, index 1, is the one open at start, as on home.
            assertEquals(1, tabs.viewPager.getCurrentItem());
            assertEquals(List.of("Lily", "Rosa"), names(grid(tabs, 1)));
            tabs.tabLayout.selectTab(tabs.tabLayout.getTabAt(0));
            LiveRoomListFragment hot = grid(tabs, 0);
            assertEquals(List.of("Lily", "Minh"), names(hot));

            // Tapping position 1 of the first column enters that room; the intent carries the
            // Anchor under currentAnchor.
            hot.adapter.getOnItemClickListener().onItemClick(hot.adapter, hot.recyclerView, 1);
            Intent room = shadowOf(main).getNextStartedActivity();
            assertEquals(PlayLiveActivity.class.getName(), room.getComponent().getClassName());
            assertEquals("Minh", ((Anchor) room.getSerializableExtra("currentAnchor")).getNickname());
        } finally {
            // The stored user is cleared even when an assertion fails, so later tests start signed
            // out.
            UserStore.clear();
        }
    }

    // ---- the server's rules the jobs rest on ----

    static Map<?, ?> post(String path, String token, String body) throws Exception {
        // Posts body as UTF-8 and parses the JSON answer into a Map. Gson reads every JSON number
        // as a Double, hence the .0 constants in the asserts.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("storage.host") + path).openConnection(); // this class's server, or the calling one's
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // With no token no Authorization header is sent; with one, the header uses the HSBox
        // scheme.
        if (token != null) c.setRequestProperty("Authorization", "HSBox " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so only answered requests reach the
        // parse.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        }
    }

    static String signIn(String phone) throws Exception {
        Class<?> users = Class.forName("stubserver.Users", true, ClassLoader.getSystemClassLoader());
        // Signs in on the server alone and returns its token; the app's stores are left untouched.
        Object user = users.getMethod("find", String.class, String.class).invoke(null, "phone", phone);
        return (String) users.getMethod("signIn", Map.class).invoke(null, user);
    }

    static Map<?, ?> findUser(String token, String key) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("searchKey", key);
        List<?> found = (List<?>) post("/center-client/sys/user/search", token, body.toString()).get("data");
        // The search key must match exactly one user.
        assertEquals(1, found.size());
        return (Map<?, ?>) found.get(0);
    }

    @Test
    public void followNeedsSignInAndTogglesTheFollowAndTheFans() throws Exception {
        String follow = "{\"targetId\":200002,\"isFollow\":%s}";
        // Without a token the follow is refused with code 1001.
        assertEquals(1001.0, post("/center-client/live/follow", null, String.format(follow, true)).get("code"));

        String bob = signIn("0987654321");
        // The fan count is read first, so the checks below compare against it instead of a fixed
        // number.
        double fans = (Double) findUser(bob, "minh").get("fans");
        assertEquals(0.0, post("/center-client/live/follow", bob, String.format(follow, true)).get("code"));
        Map<?, ?> minh = findUser(bob, "minh");
        assertEquals(true, minh.get("isFollow"));
        // Following adds one fan; the unfollow below takes it away again, back to the count read
        // first.
        assertEquals(fans + 1, (Double) minh.get("fans"), 0);
        // The user found also carries a liveId, checked against the server's seeded value.
        assertEquals(300002.0, minh.get("liveId"));

        assertEquals(0.0, post("/center-client/live/follow", bob, String.format(follow, false)).get("code"));
        minh = findUser(bob, "minh");
        assertFalse((Boolean) minh.get("isFollow"));
        assertEquals(fans, (Double) minh.get("fans"), 0);
        // nobody follows an unknown user or themselves
        assertEquals(1.0, post("/center-client/live/follow", bob, "{\"targetId\":999,\"isFollow\":true}").get("code"));
        assertEquals(1.0, post("/center-client/live/follow", bob, "{\"targetId\":100002,\"isFollow\":true}").get("code"));
    }
}
