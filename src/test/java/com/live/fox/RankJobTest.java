/*
 * Robolectric tests for the rank screen, noble levels and the car shop, all run against the same
 * server, which is started once for the class. Each test signs a user in through
 * HomeJobTest.signInApp, acts through the screens, and checks both the fields the activities
 * expose and the server's user map. Every test clears UserStore in a finally block, so no sign-in
 * carries over to the next test.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static com.live.fox.HomeJobTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.dialog.BuyCarDialog;
import com.live.fox.ui.mine.activity.MyPronActivity;
import com.live.fox.ui.mine.activity.ShopActivity;
import com.live.fox.ui.mine.activity.noble.MyNoble2Activity;
import com.live.fox.ui.mine.activity.noble.NobleActivity;
import com.live.fox.ui.rank.rank2.Rank2Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home.HomeFragment;
import app.rank.RankTabsFragment;
import db.AdmissionDao;
import userdata.UserStore;

/** Rank lists, noble levels and the car shop, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RankJobTest {

    /**
     * The server's Users class, set in startServer and used by newUser to create accounts.
     */
    static Class<?> users;

    @BeforeClass
    public static void startServer() throws Exception {
        // Loaded through the system class loader, as in ProfileJobTest, so every helper sees the
        // same server state.
        Class<?> server = Class.forName("stubserver.StubServer", true, ClassLoader.getSystemClassLoader());
        int port = (int) server.getMethod("start", int.class).invoke(null, 0);
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
        users = Class.forName("stubserver.Users", true, ClassLoader.getSystemClassLoader());
    }

    /** The podium names and the rest of the list of a rank tab, once its period has loaded. */
    private static List<String> names(RankTabsFragment tab) {
        List<String> names = new ArrayList<>();
        // Each entry is the nickname and the rank value joined by one space, in rankList order,
        // e.g. "Lily 1100".
        for (Rank r : tab.rankList) names.add(r.getNickname() + " " + r.getRankValue());
        return names;
    }

    private static RankTabsFragment tab(Rank2Activity ranks, int position) {
        // instantiateItem is asked for the fragment at this position, and the result is null until
        // the pager has an adapter.
        RankTabsFragment tab = await(() -> ranks.viewPager.getAdapter() == null ? null
                : (RankTabsFragment) ranks.viewPager.getAdapter().instantiateItem(ranks.viewPager, position));
        // The tab is returned only once it has a view and a loaded rankList.
        return await(() -> tab.getView() != null && tab.rankList != null ? tab : null);
    }

    private static void pickPeriod(RankTabsFragment tab, String title) {
        RecyclerView titles = tab.requireView().findViewById(R.id.rv_fragment_titles);
        for (int i = 0; i < titles.getChildCount(); i++) {
            TextView t = titles.getChildAt(i).findViewById(R.id.tvItemRankTitle);
            if (t.getText().toString().equals(title)) {
                // rankList is nulled before the tap, so a caller waiting for it to be non-null
                // sees the new period's list, not the old one.
                tab.rankList = null;
                titles.getChildAt(i).performClick();
                return;
            }
        }
        // Only children that are laid out are searched, so a title scrolled out of view is
        // reported as missing.
        throw new AssertionError("no period " + title);
    }

    @Test
    public void rankScreenOrdersAnchorsAndSendersByTheGiftsOfEachPeriod() throws Exception {
        HomeJobTest.signInApp("0912345678");
        try {
            // Alice sends Lily a Rocket (800) in her room: both go up the day's lists
            android.app.Activity room = LiveRoomJobTest.enterRoom("Lily");
            com.live.fox.ui.view.GiftPanelView panel = room.findViewById(R.id.gift_panel);
            room.findViewById(R.id.tv_gift).performClick();
            // Waits for the panel to be showing with all three gifts; the send then taps the third
            // one.
            await(() -> panel.isShowing() && panel.getGifts().size() == 3);
            ((RecyclerView) panel.findViewById(R.id.rv_gifts)).getChildAt(2).performClick();
            panel.findViewById(R.id.tv_gift_send).performClick();
            // The send counts as done once the signed-in user's gold coins reach the expected
            // balance.
            await(() -> UserStore.getUser().getGoldCoin() == 4200);
            FragmentActivity main = startMain();
            // Waits until the home fragment has a view and returns its rank button.
            View rankButton = await(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof HomeFragment && f.getView() != null) return f.getView().findViewById(R.id.iv_rank);
                }
                return null;
            });
            Thread.sleep(600); // the button ignores a tap within 500 ms of the last one, the last test's too
            rankButton.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Rank2Activity.class.getName(), intent.getComponent().getClassName());
            Rank2Activity ranks = Robolectric.buildActivity(Rank2Activity.class, intent).setup().get();

            RankTabsFragment anchors = tab(ranks, 0);
            TextView first = await(() -> anchors.requireView().findViewById(R.id.tv_anchor_name_1));
            // The day list is read first; the first podium name must match the list's top entry.
            assertEquals(List.of("Lily 1100", "Rosa 500"), await(() -> anchors.rankList == null ? null : names(anchors)));
            assertEquals("Lily", first.getText().toString());
            pickPeriod(anchors, "Week");
            // Each period pick reloads the list; the week and month totals differ from the day's
            // totals.
            assertEquals(List.of("Minh 2000", "Lily 1100", "Rosa 500"), await(() -> anchors.rankList == null ? null : names(anchors)));
            pickPeriod(anchors, "Month");
            assertEquals(List.of("Minh 2000", "Lily 1900", "Rosa 500"), await(() -> anchors.rankList == null ? null : names(anchors)));

            // Tab 1 holds the senders' ranks, which are read the same way as the anchors'.
            ranks.viewPager.setCurrentItem(1);
            RankTabsFragment senders = tab(ranks, 1);
            assertEquals(List.of("Alice 1100", "Bob 500"), await(() -> senders.rankList == null ? null : names(senders)));
        } finally {
            // Signed out even when an assertion fails, so the next test does not start signed in.
            UserStore.clear();
        }
    }

    /** A new account of this test's own, with [coins] gold coins, signed in. */
    private static Map<String, Object> newUser(String name, double coins) throws Exception {
        Map<String, Object> fields = new java.util.LinkedHashMap<>();
        // Only the nickname and gold coins are supplied; the server fills in the rest.
        fields.put("nickname", name);
        fields.put("goldCoin", coins);
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) users.getMethod("create", Map.class).invoke(null, fields);
        HomeJobTest.signInApp(user);
        return user;
    }

    private static double coins(Map<String, Object> user) {
        // The balance may be stored as any Number type and is read as a double.
        return ((Number) user.get("goldCoin")).doubleValue();
    }

    /** Answers the confirmation the tap opened with its Confirm button. */
    private static void confirm() {
        answer(R.id.btn_2);
    }

    /** Taps one button of the confirmation the tap opened (btn_1 is labelled Cancel, btn_2 Confirm). */
    private static Dialog answer(int button) {
        // Polls until the latest dialog exists and is showing, then taps the given button. The
        // dialog is returned so that the caller can check it closed.
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void nobleLevelIsBoughtRenewedAndHiddenAndALevelOverTheBalanceIsRefused() throws Exception {
        Map<String, Object> user = newUser("Nora", 7000);
        try {
            startMain();
            NobleActivity noble = Robolectric.buildActivity(NobleActivity.class).setup().get();
            await(() -> noble.noble);
            // A user without a level has type 0. Tab 1's buy button reads vip_open, the text for a
            // level not yet held.
            assertEquals(0, noble.noble.getType());
            noble.tabLayout.selectTab(noble.tabLayout.getTabAt(1));
            assertEquals(noble.getString(R.string.vip_open), noble.buyButton.getText().toString());
            // Cancel closes the question and buys nothing
            noble.buyButton.performClick();
            // Cancel must close the dialog and leave the balance at 7000.
            assertFalse(answer(R.id.btn_1).isShowing());
            assertEquals(7000, coins(user), 0);
            noble.buyButton.performClick();
            confirm();
            await(() -> noble.noble.getType() == 2);
            assertEquals(noble.getString(R.string.vip_renew), noble.buyButton.getText().toString());
            // The purchase takes 3000 (7000 - 4000), and the rounded day count of the expiry is
            // 30: for example, 29.99 days left rounds to 30.
            assertEquals(4000, coins(user), 0);
            long expiry = ((Number) user.get("vipExpire")).longValue();
            assertEquals(30, Math.round((expiry - System.currentTimeMillis()) / 86400000.0));

            // renewing the level held adds its days to what is left
            ShadowToast.reset();
            noble.buyButton.performClick();
            confirm();
            await(() -> coins(user) == 1000 && noble.getString(R.string.successFocus).equals(ShadowToast.getTextOfLatestToast()));
            // The renewal takes another 3000 (4000 - 1000) and extends the old expiry by exactly
            // 30 days in milliseconds, not 30 days from now.
            assertEquals(expiry + 30 * 86400000L, ((Number) user.get("vipExpire")).longValue());

            // the next level costs more than is left: refused, nothing taken
            noble.tabLayout.selectTab(noble.tabLayout.getTabAt(2));
            ShadowToast.reset();
            noble.buyButton.performClick();
            confirm();
            await(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1000, coins(user), 0);
            // After the refusal, both the balance and the level held must be unchanged.
            assertEquals(2, noble.noble.getType());

            // my noble: hiding from the ranks is kept by the server
            MyNoble2Activity mine = Robolectric.buildActivity(MyNoble2Activity.class).setup().get();
            await(() -> mine.noble);
            assertEquals(mine.getString(R.string.vip_level_value, 2), mine.levelText.getText().toString());
            mine.rankHideSwitch.performClick();
            // Toggling the switch must store rankHide as the Integer 1 on the server.
            await(() -> Integer.valueOf(1).equals(user.get("rankHide")));
        } finally {
            UserStore.clear();
        }
    }

    @Test
    public void shopBuysTwoCarsThatShowInMyPropsAndOneIsUsed() throws Exception {
        Map<String, Object> user = newUser("Sam", 2500);
        try {
            startMain();
            ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
            // Waits for the shop's three cars before any tap.
            await(() -> shop.adapter.getData().size() == 3);
            for (int i = 0; i < 2; i++) {
                // Waits until all three rows are laid out, then takes row i.
                View row = await(() -> shop.recyclerView.getChildCount() == 3 ? shop.recyclerView : null).getChildAt(i);
                row.findViewById(R.id.car_buy).performClick();
                BuyCarDialog dialog = await(() -> (BuyCarDialog) shop.getSupportFragmentManager().findFragmentByTag("buy car"));
                await(() -> dialog.buyButton).performClick();
                await(() -> shop.getString(R.string.buyCarSuccess).equals(ShadowToast.getTextOfLatestToast()));
                // The toast is reset after each purchase, so the next loop awaits a fresh success
                // toast.
                ShadowToast.reset();
            }
            // The two purchases cost 2300 together (2500 - 200).
            assertEquals(200, coins(user), 0);

            // the car list the app stored at start names the cars
            await(() -> AdmissionDao.getInstance().getGift(902).getGid() == 902);
            MyPronActivity props = Robolectric.buildActivity(MyPronActivity.class).setup().get();
            await(() -> props.propAdapter.getData().size() == 2);
            List<String> cars = new ArrayList<>();
            for (Gift g : props.propAdapter.getData()) cars.add(g.getGname());
            assertEquals(List.of("Red Roadster", "Blue Coupe"), cars);
            // No car is in use yet, so showGid starts at 0.
            assertEquals(0, props.selectedCar.getShowGid());

            // Selecting position 1 of the two owned cars must make gid 902 the car shown, both on
            // the screen and in the server's showGid.
            props.propAdapter.getOnItemClickListener().onItemClick(props.propAdapter, props.propList, 1);
            await(() -> props.selectedCar.getShowGid() == 902);
            assertEquals(902, ((Number) user.get("showGid")).intValue());
        } finally {
            UserStore.clear();
        }
    }
}
