/*
 * Drives the app's lottery screens end to end under Robolectric against an HTTP server started
 * in-process from the system class loader. Before each test, a new server-side account with 1000
 * coins is created, and its token, user view and host prefs are written where the app reads them.
 * Tests open screens by intent or by tapping through a live room, then pick bets and confirm them,
 * waiting with await. They check the outcome by reading the server's static bet lists and the live
 * account map reflectively. The main looper is paused, so each tap is followed by an explicit idle
 * before its effects can be seen.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.xusdt.CpBean;
import com.live.fox.data.entity.xusdt.GameTypeBean;
import com.live.fox.ui.dialog.BetAmountInputDialog;
import com.live.fox.ui.dialog.CpHistoryDialog;
import com.live.fox.ui.dialog.KjDialog;
import com.live.fox.ui.dialog.LotteryResultDialog;
import com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment;
import com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment;
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.GameRecordActivity;
import com.live.fox.ui.mine.activity.GameRoundRecordActivity;
import com.live.fox.ui.mine.activity.gamerecord.CaiDetailActivity;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;
import com.live.fox.ui.view.split.SplitEditText;
import com.live.fox.utils.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.GameCenterFragment;
import dravenor.DraveNorFragment;
import live.kotlin.code.entity.GameModel;
import live.kotlin.code.ui.thai_lottery.FirstPrizeFragment;
import live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity;
import live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity;
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog;
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLotteryPowerFragment;
import live.kotlin.code.viewmodel.uimodel.GameFourItemModel;
import userdata.UserStore;

/** The lottery jobs: the full bet page, the room's game centre and draw menu, the Thai lottery, against the stub backend's lotteries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class LotteryJobTest {

    /**
     * Handles to the server's classes, loaded through the system class loader so the tests and the
     * running server see the same static state; all access goes through reflection.
     */
    static Class<?> users;
    static Class<?> lottery;
    /**
     * The port returned by start(0); every URL and host pref built in this class uses it.
     */
    static int port;
    /**
     * The server's own map for this test's account, so reading its goldCoin reads the live server
     * balance.
     */
    Map<String, Object> user;

    /**
     * Runs once per class: one server serves every test, and the bets of earlier tests stay in its
     * lists.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        Class<?> server = Class.forName("stubserver.StubServer", true, system);
        // start is static, hence the null receiver; the int it returns is the port the server
        // bound.
        port = (int) server.getMethod("start", int.class).invoke(null, 0);
        // Points the app's storage host at the same server before any activity is built.
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
        users = Class.forName("stubserver.Users", true, system);
        lottery = Class.forName("stubserver.LotteryRoutes", true, system);
    }

    /** A fresh account of this test with 1000 coins, signed in as the login screen leaves it. */
    @Before
    @SuppressWarnings("unchecked")
    public void signIn() throws Exception {
        Map<String, Object> fields = new HashMap<>();
        fields.put("nickname", "Lotto" + System.nanoTime());
        fields.put("goldCoin", 1000.0);
        // create returns the server's account map, signIn a token for it, and view the user record
        // the app expects to cache.
        user = (Map<String, Object>) users.getMethod("create", Map.class).invoke(null, fields);
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, user);
        Object view = users.getMethod("view", Map.class).invoke(null, user);
        // commit writes synchronously, so the token is in place before any activity reads it.
        SpUtils.getInstance("userinfo").sp.edit().putString("token", token).commit();
        // Clearing the cache first makes the saved record replace whatever user an earlier test
        // left behind.
        UserStore.cache.clear();
        UserStore.saveUser(new Gson().toJson(view));
        // the config and gateway hosts, as the splash saves them from the config chain
        String base = "http://127.0.0.1:" + port;
        // Both the config and the gateway base URL point at the one server.
        SpUtils.getInstance("config_url").sp.edit().putString("config_base_url", base).commit();
        SpUtils.getInstance("get_way_url").sp.edit().putString("get_way_base_url", base).commit();
    }

    private double serverBalance() {
        return ((Number) user.get("goldCoin")).doubleValue();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> serverBets() throws Exception {
        // BETS holds the bets of every test's account; keeping only this uid keeps earlier tests'
        // bets out of the counts.
        List<Map<String, Object>> all = (List<Map<String, Object>>) lottery.getDeclaredField("BETS").get(null);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> b : all) if (b.get("uid").equals(user.get("uid"))) mine.add(b);
        return mine;
    }

    /** The lottery types as the hall loads them (cp/listNew). */
    private static <T> ArrayList<T> lotteryTypes(Class<T> type) throws Exception {
        // Fetches the same endpoint the hall uses; the response is an envelope whose data field
        // holds the list.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/config-client/config/cp/listNew").openConnection();
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> envelope = new Gson().fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
        // data is turned back into JSON and parsed again so Gson can type it as the requested
        // element class.
        String data = new Gson().toJson(envelope.get("data"));
        // getParameterized builds ArrayList<T> at runtime, since T alone is erased and Gson would
        // otherwise yield maps.
        return new Gson().fromJson(data, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private static void clickItem(RecyclerView list, int position) {
        clickItem(list, position, 0);
    }

    /** Lays the list out and taps its row at [position] (or the row's view [childId]). */
    private static void clickItem(RecyclerView list, int position, int childId) {
        // 720 px is the configured 360dp at xhdpi (2×); the 4000 px cap lets every row be laid
        // out, since findViewHolderForAdapterPosition finds no holder for a row that was never
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position with no laid-out row fails here with the position in the message.
        assertNotNull("item " + position, holder);
        (childId == 0 ? holder.itemView : holder.itemView.findViewById(childId)).performClick();
        // With the looper paused, the click's posted work only runs on this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LotteryBetActivity openBetPage(String game) throws Exception {
        ArrayList<GameTypeBean> types = lotteryTypes(GameTypeBean.class);
        int index = -1;
        // The index stays -1 if no type has that name; if several match, the last one wins.
        for (int i = 0; i < types.size(); i++) if (types.get(i).name.equals(game)) index = i;
        // as the hall's lottery cell starts it (CsFragmentVM.getAllType)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryBetActivity.class);
        // These extras are the position and the full type list, under the keys the bet page reads.
        intent.putExtra("Lottery Bet position", index);
        intent.putExtra("lottery game list", types);
        LotteryBetActivity activity = Robolectric.buildActivity(LotteryBetActivity.class, intent).setup().get();
        // The page is usable only once its bet pages and its current period number have both
        // loaded.
        await(() -> !activity.cpBeanPages.isEmpty() && !activity.currentExpect.isEmpty());
        return activity;
    }

    @Test
    public void fullBetPageBetsTwoItemsFromTheCart() throws Exception {
        LotteryBetActivity activity = openBetPage("pk10");
        assertEquals("PK10", activity.titleText.getText().toString());
        // The first bet page's fragment is returned only once it has a view, which is its grid.
        Fragment page = await(() -> activity.betFragments.get(0).getView() != null ? activity.betFragments.get(0) : null);
        RecyclerView grid = (RecyclerView) page.getView();
        // Two picks are chosen by tapping rows 0 and 1 of that grid.
        clickItem(grid, 0);
        clickItem(grid, 1);
        assertEquals("2", activity.selectedCountText.getText().toString());
        // 20 for two picks is what the server then charges: 1000 − 20 = 980 below.
        assertEquals("20", activity.totalText.getText().toString());

        // Tapping the bet bar opens the cart popup, which repeats the count before the bet is
        // sent.
        activity.betLayout.performClick();
        PopupWindow popup = activity.betPopup;
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("2", ((TextView) content.findViewById(R.id.tv_pop_count)).getText().toString());
        // Sends the bet; the popup closes once the server has taken it.
        content.findViewById(R.id.bt_pop_tz).performClick();
        await(() -> !popup.isShowing());

        // 1000 − 20 = 980 on the server side proves the charge went through.
        assertEquals(980.0, serverBalance(), 0.001);
        List<Map<String, Object>> bets = serverBets();
        assertEquals(2, bets.size());
        for (Map<String, Object> bet : bets) {
            assertEquals("pk10", bet.get("lotteryName"));
            // Each bet is filed under the period the page showed when it was placed.
            assertEquals(activity.currentExpect, bet.get("expect"));
        }
        // the bet shows in the page's records
        activity.findViewById(R.id.tv_records).performClick();
        await(() -> activity.recordAdapter.getData().size() == 2);
    }

    @Test
    public void fullBetPageRefusesABetWithNothingChosen() throws Exception {
        LotteryBetActivity activity = openBetPage("ssc");
        activity.betLayout.performClick();
        // With no pick, the popup is never created, so betPopup stays null.
        assertNull(activity.betPopup);
        assertEquals(1000.0, serverBalance(), 0.001);
    }

    @Test
    public void fullBetPageRefusesABetOverTheBalance() throws Exception {
        // Lowering the server map's goldCoin to 15 lowers the real balance; the copy below,
        // without the password, becomes the app's cached user, so both sides see 15.
        user.put("goldCoin", 15.0);
        UserStore.cache.clear();
        Map<String, Object> view = new HashMap<>(user);
        view.remove("password");
        UserStore.saveUser(new Gson().toJson(view));
        LotteryBetActivity activity = openBetPage("ssc");
        Fragment page = await(() -> activity.betFragments.get(0).getView() != null ? activity.betFragments.get(0) : null);
        // Two picks cost 20 (as in the first test), which is over the 15 held.
        clickItem((RecyclerView) page.getView(), 0);
        clickItem((RecyclerView) page.getView(), 1);
        activity.betLayout.performClick();
        activity.betPopup.getContentView().findViewById(R.id.bt_pop_tz).performClick();
        // Idle lets the refusal finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The popup stays open and neither the balance nor the bet list changes.
        assertTrue(activity.betPopup.isShowing());
        assertEquals(15.0, serverBalance(), 0.001);
        assertTrue(serverBets().isEmpty());
    }

    /** From the launcher to the main screen, then the room of [name] from the home list, as a user enters it. */
    private static PlayLiveActivity openRoom(String name) {
        // The await below needs a value above zero to prove the server's notice arrived; without
        // the reset, a previous test's value would pass it at once.
        LiveRoomControlFragment.oneMinuteRemaining = 0; // as in a new process: unset until the server's notice
        PlayLiveActivity activity = LiveRoomJobTest.enterRoom(name);
        // the room hears the period under way from the server as it joins
        await(() -> activity.getControlFragment() != null && LiveRoomControlFragment.oneMinuteRemaining > 0);
        return activity;
    }

    /** Waits, as a user would, until the minute's betting is open with time to spare (the sheets close its first 5 seconds). */
    private static void awaitBettingOpen() throws InterruptedException {
        while (true) {
            // left is the number of seconds to the next full wall-clock minute; at hh:mm:47 it is
            // 13, which is accepted, and at hh:mm:55 it is 5, which is not. The 12–50 window skips
            // the first 10 seconds and the last 11 of each minute.
            long left = 60 - System.currentTimeMillis() / 1000 % 60;
            if (left >= 12 && left <= 50) return;
            // Both the looper clock and the real clock are advanced, so posted UI timers run while
            // real time reaches the window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(500);
        }
    }

    /** Taps the room's game button and, in the game centre's lottery tab, the game [gameId]; returns the sheet it opens. */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T openGame(PlayLiveActivity room, String gameId, String sheetTag) {
        // The game button opens the game centre inside the control fragment's child manager.
        room.findViewById(R.id.tv_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GameCenterFragment centre = (GameCenterFragment) room.getControlFragment().getChildFragmentManager().findFragmentByTag("GameCenterFragment");
        assertNotNull(centre);
        RecyclerView grid = await(() -> {
            RecyclerView list = centre.getView() == null ? null : centre.getView().findViewById(R.id.recycler_view_list);
            // Returns the grid only once its adapter has items, so the game list has loaded.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        // The adapter's data gives each row's game id, from which the row to tap is chosen.
        List<GameFourItemModel> games = ((com.chad.library.adapter.base.BaseQuickAdapter<GameFourItemModel, ?>) grid.getAdapter()).getData();
        int position = -1;
        // position stays -1 if the centre lists no game with that id.
        for (int i = 0; i < games.size(); i++) if (gameId.equals(games.get(i).getGameDetail().getGameId())) position = i;
        clickItem(grid, position);
        // The sheet is shown in the activity's fragment manager, not the control fragment's.
        T sheet = await(() -> (T) room.getSupportFragmentManager().findFragmentByTag(sheetTag));
        // dismissNow removes the centre at once, so a later openGame finds a fresh one.
        centre.dismissNow();
        return sheet;
    }

    /** The three-minute period the server has open, numbered as it numbers them. */
    private static String openThreeMinutePeriod() {
        // Seconds since the epoch divided by 180 gives the index of the current three-minute
        // window; at 1,000,000 s that is 5555.
        return String.valueOf(System.currentTimeMillis() / 1000 / 180);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void minuteGameFromTheRoomsGameCentreBetsTwoNumbers() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        awaitBettingOpen();
        MinuteGameDialogFragment sheet = openGame(room, "ssc", "MinuteGameDialogFragment");
        // The sheet's bet items load before anything can be picked.
        await(() -> sheet.betAdapter.getData().size() > 0);
        // the sheet counts down the room's period
        assertEquals(String.valueOf(System.currentTimeMillis() / 60000), LiveRoomControlFragment.currentPhase);
        // The countdown shows 00:00 to 00:59, which stays within the current minute.
        assertTrue(text(sheet.requireView(), R.id.tvCountDown).matches("00:[0-5]\\d"));

        // nothing picked: refused as the sheet checks
        sheet.requireView().findViewById(R.id.rtvBet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No confirm list appears for an empty pick.
        assertNull(room.getSupportFragmentManager().findFragmentByTag("ConfirmBetListDialogFragment"));

        RecyclerView grid = sheet.requireView().findViewById(R.id.rvBetItems);
        clickItem(grid, 0, R.id.item_bet);
        clickItem(grid, 1, R.id.item_bet);
        // Resets the sheet's last-bet timestamp, so the refused tap just made does not block the
        // next one.
        sheet.lastBetTime = 0;
        List<Map<String, Object>> bets = confirmFrom(room, sheet);
        assertEquals(2, bets.size());
        double stake = ((Number) bets.get(0).get("betAmount")).doubleValue();
        // The stake comes from the server's record, so the expected balance is 1000 − 2 × stake
        // whatever amount the sheet uses.
        assertEquals(1000.0 - 2 * stake, serverBalance(), 0.001);
        assertEquals(LiveRoomControlFragment.currentPhase, bets.get(0).get("expect"));
        // the server's balance notice reaches the sheet
        await(() -> text(sheet.requireView(), R.id.tvGoldCoin).equals(com.live.fox.utils.FileUtils.formatMoney(serverBalance())));
        // After the bet goes through, the sheet clears its picks.
        assertFalse(sheet.betAdapter.getData().get(0).check);
    }

    /** Opens the confirm list from a sheet's bet button and confirms it; returns the bets the server took. */
    private List<Map<String, Object>> confirmFrom(FragmentActivity host, DialogFragment sheet) throws Exception {
        // Bets already on the server before the tap are excluded from the result.
        int before = serverBets().size();
        sheet.requireView().findViewById(R.id.rtvBet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmBetListDialogFragment confirm = (ConfirmBetListDialogFragment)
                host.getSupportFragmentManager().findFragmentByTag("ConfirmBetListDialogFragment");
        assertNotNull(confirm);
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();
        // The confirm dialog removes itself only once its bets are sent; await keeps idling until
        // then.
        await(() -> !confirm.isAdded());
        List<Map<String, Object>> bets = serverBets();
        // Keeps the first size − before entries, so it counts on the server listing newer bets
        // first; 3 bets before and 5 after give entries 0 and 1.
        return bets.subList(0, bets.size() - before);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachOtherFamilyFromTheRoomsGameCentreTakesABet() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        awaitBettingOpen();

        // Xoc dia: the "Small" area
        SeDieGameDialogFragment seDie = openGame(room, "sd", "SeDieGameDialogFragment");
        // A bet area carries a tag only once its play data is bound, so clicking before then would
        // pick nothing.
        await(() -> !seDie.betViews.isEmpty() && seDie.betViews.get(0).getTag() != null);
        seDie.betViews.get(0).performClick();
        List<Map<String, Object>> bets = confirmFrom(room, seDie);
        assertEquals(1, bets.size());
        // playNumReq is the play as the server stored it; its type names the area that was chosen.
        assertEquals("SD-XIAO", ((Map<String, Object>) bets.get(0).get("playNumReq")).get("type"));
        // Each sheet is closed before the next family is opened from the centre.
        seDie.dismissNow();

        // fish shrimp crab: the first animal
        FishShrimpCrabDialogFragment fish = openGame(room, "yuxx", "FishShrimpCrabDialogFragment");
        await(() -> fish.betAdapter.getData().size() > 0);
        // The tap goes to the row's item_bet view rather than to the whole row.
        clickItem(fish.requireView().findViewById(R.id.rvBetItems), 0, R.id.item_bet);
        bets = confirmFrom(room, fish);
        assertEquals(1, bets.size());
        assertEquals("YX-1", ((Map<String, Object>) bets.get(0).get("playNumReq")).get("type"));
        fish.dismissNow();

        // Hanoi: typed numbers, of which "123" is no two-digit number and is skipped; none typed is refused first
        HNDialogFragment hn = openGame(room, "yn_hncp", "HNDialogFragment");
        // betTabs fills once the Hanoi sheet's plays have loaded.
        await(() -> !hn.betTabs.isEmpty());
        hn.requireView().findViewById(R.id.rtvBet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(room.getSupportFragmentManager().findFragmentByTag("ConfirmBetListDialogFragment"));
        // Resets the throttle left by the refused empty tap.
        hn.lastBetTime = 0;
        hn.numberInput.setText("7,123,42");
        // in the confirm list, a stake typed longer than a number holds gets the range message, its dialog left open
        hn.requireView().findViewById(R.id.rtvBet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmBetListDialogFragment list = (ConfirmBetListDialogFragment)
                room.getSupportFragmentManager().findFragmentByTag("ConfirmBetListDialogFragment");
        List<String> picks = new ArrayList<>();
        for (com.live.fox.data.entity.response.MinuteTabItem pick : list.betAdapter.getData()) picks.add(pick.getTitle());
        // 7 is padded to "07" and 123 is dropped, which leaves two picks.
        assertEquals("[07, 42]", picks.toString());
        // Tapping a row's rrl view opens that row's stake input as a child of the list.
        clickItem(list.requireView().findViewById(R.id.rv_bet_list), 0, R.id.rrl);
        BetAmountInputDialog amount = (BetAmountInputDialog) list.getChildFragmentManager().findFragmentByTag("change bet dialog");
        // An eleven-digit stake is the out-of-range case.
        amount.inputEditText.setText("99999999999");
        amount.requireView().findViewById(R.id.rtvInputOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast uses a custom view, so its text is read from t_text rather than from the
        // toast's own text.
        assertEquals(room.getString(R.string.betRange), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.t_text)).getText().toString());
        assertTrue(amount.isAdded());
        // Both dialogs are closed so the bet can be confirmed afresh from the sheet, with default
        // stakes.
        amount.dismissNow();
        list.dismissNow();
        // The tap that opened the list just now needs resetting before confirmFrom taps again.
        hn.lastBetTime = 0;
        bets = confirmFrom(room, hn);
        assertEquals(2, bets.size());
        List<Object> numbers = new ArrayList<>();
        for (Map<String, Object> b : bets) numbers.add(((Map<String, Object>) b.get("playNumReq")).get("num"));
        // The two numbers may come back in either order, so containment is checked.
        assertTrue(numbers.toString(), numbers.contains("07") && numbers.contains("42"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void thaiRoomGameFromTheRoomsGameCentreTakesAGridAndATypedBet() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        ThaiLiveRoomDialog sheet = openGame(room, "tgcp_live", "ThaiLiveRoomDialog");
        // Page 0 of the sheet is the last-digit grid and page 3 the typed last-two page.
        ThaiLotteryPowerFragment lastDigit = (ThaiLotteryPowerFragment) sheet.getFragments().get(0);
        await(() -> lastDigit.getAdapter().getItems().size() > 0);
        // The three-minute countdown reads between 00:00:00 and 00:03:59.
        assertTrue(text(sheet.requireView(), R.id.lottery_countdown).matches("00:0[0-3]:[0-5]\\d")); // up to 00:03:00 as a period starts

        // nothing picked: refused as the sheet checks
        sheet.requireView().findViewById(R.id.lottery_betting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Thai_LiveRoom_Dialog is the tag the confirm list uses in this sheet, so its absence
        // shows the refusal.
        assertNull(room.getSupportFragmentManager().findFragmentByTag("Thai_LiveRoom_Dialog"));

        // Row 0 of the grid is the "Big" play, which appears below as HY-DA Big.
        clickItem(lastDigit.requireView().findViewById(R.id.rv_thai_bet), 0); // Big
        View lastTwo = sheet.getFragments().get(3).requireView();
        ((TextView) lastTwo.findViewById(R.id.thai_lottery_room_random_edit)).setText("42");
        lastTwo.findViewById(R.id.thai_lottery_room_random_confirm).performClick();
        // a second number, taken back with a quick double tap on its delete: only that row goes
        ((TextView) lastTwo.findViewById(R.id.thai_lottery_room_random_edit)).setText("17");
        lastTwo.findViewById(R.id.thai_lottery_room_random_confirm).performClick();
        RecyclerView picked = lastTwo.findViewById(R.id.thai_lottery_room_random_list);
        // Exact 400 px gives the picked list room for both rows, so child 1 is the second number,
        // 17.
        picked.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        picked.layout(0, 0, 720, 400);
        View delete = picked.getChildAt(1).findViewById(R.id.item_thai_room_delete);
        // Two taps in quick succession must still remove only that one row, which leaves 42.
        delete.performClick();
        delete.performClick();
        // the sheet takes bets once the room has heard the period the server has open (its notice) and its
        // countdown runs; the server refuses a bet that reaches it after its period closed: confirm again then
        await(() -> !sheet.closing && LiveRoomControlFragment.threeMinutePhase.equals(openThreeMinutePeriod()));
        sheet.requireView().findViewById(R.id.lottery_betting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmBetListDialogFragment confirm = (ConfirmBetListDialogFragment)
                room.getSupportFragmentManager().findFragmentByTag("Thai_LiveRoom_Dialog");
        String phase;
        // Each pass waits for the open window, records it, clears the confirm's click throttle and
        // taps; it stops once the dialog is gone. If the toast reports that period closed, the
        // loop tries again with the next period. phase ends as the period of the accepted bet.
        do {
            await(() -> LiveRoomControlFragment.threeMinutePhase.equals(openThreeMinutePeriod()));
            // sent is a separate variable because the lambda below needs an effectively final
            // value and phase is reassigned on each pass.
            String sent = phase = LiveRoomControlFragment.threeMinutePhase;
            confirm.lastClickTime = 0;
            confirm.requireView().findViewById(R.id.tv_confirm).performClick();
            await(() -> !confirm.isAdded() || ShadowToast.getLatestToast() != null && ("Period " + sent + " is closed")
                    .contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.t_text)).getText()));
        } while (confirm.isAdded());

        List<Map<String, Object>> bets = serverBets();
        // Two bets: the grid's Big and the typed 42, since 17 was removed.
        assertEquals(2, bets.size());
        List<Object> plays = new ArrayList<>();
        for (Map<String, Object> b : bets) {
            Map<String, Object> req = (Map<String, Object>) b.get("playNumReq");
            plays.add(req.get("type") + " " + req.get("numShoW"));
            assertEquals("tgcp_live", b.get("lotteryName"));
            assertEquals(phase, b.get("expect"));
        }
        assertTrue(plays.contains("HE-SXYZ 42") && plays.contains("HY-DA Big"));
        double stake = ((Number) bets.get(0).get("betAmount")).doubleValue();
        // If a draw settled the bets meanwhile, their realProfitAmount is already credited, so it
        // is added back; with a stake of 10 and nothing won, the balance is 980.
        synchronized (lottery) { // as the draws settle: a period drawn meanwhile has credited its winnings
            double won = 0;
            for (Map<String, Object> b : bets) won += ((Number) b.get("realProfitAmount")).doubleValue();
            assertEquals(1000.0 - 2 * stake + won, serverBalance(), 0.001);
        }
        // the server's balance notice reaches the sheet
        await(() -> text(sheet.requireView(), R.id.lottery_gold_coin_balance).equals(com.live.fox.utils.FileUtils.formatMoney(serverBalance())));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> thaiBets(String gameId) throws Exception {
        // THAI maps a game id to that game's object, whose private bets list is read through
        // setAccessible.
        java.lang.reflect.Field all = lottery.getDeclaredField("THAI");
        all.setAccessible(true);
        Map<String, Object> thai = (Map<String, Object>) all.get(null);
        Object game = thai.get(gameId);
        java.lang.reflect.Field f = game.getClass().getDeclaredField("bets");
        f.setAccessible(true);
        List<Map<String, Object>> mine = new ArrayList<>();
        // Only this test's account's bets are kept, as serverBets does.
        for (Map<String, Object> b : (List<Map<String, Object>>) f.get(game)) if (b.get("uid").equals(user.get("uid"))) mine.add(b);
        return mine;
    }

    @Test
    public void thaiLotteryTakesBetsOfFourPlaysAndListsThem() throws Exception {
        // as the hall's Thai lottery cell starts it (ThaiLotteryActivity.Launcher.start3)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThaiLotteryActivity.class);
        // The detail's sixth field, tgcp_system, is the game id used to read the server's bets
        // below.
        intent.putExtra("lottery type", new GameModel.GameCenterDetail("0", 0, 0, 0, "", "tgcp_system", 0, "Thai lottery (5 min)", "", "30000", "", false));
        ThaiLotteryActivity activity = Robolectric.buildActivity(ThaiLotteryActivity.class, intent).setup().get();
        FirstPrizeFragment first = (FirstPrizeFragment) activity.getFragments().get(0);
        // At least two odds are needed because the selector below picks index 1.
        await(() -> activity.getCurrentExpect() > 0 && first.getOddsList().size() >= 2);

        // nothing chosen: the confirm panel does not open
        activity.findViewById(R.id.thai_bet_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bet list goes into the failure message to show what was chosen.
        assertFalse(String.valueOf(activity.getBetList()), activity.getBetPanel().isAdded());

        SplitEditText input = first.requireView().findViewById(R.id.first_prize_split);
        input.setText("123456");
        // The first number is entered under the default play, then play 1 is selected and a second
        // number typed; this gives the SXYZ and HMXT bets checked below.
        first.getAdapter().getOnSelectListener().invoke(1);
        input.setText("654321");
        // the last-three and last-two pages take a number of their own length
        ((SplitEditText) activity.getFragments().get(1).requireView().findViewById(R.id.after_three_box)).setText("359");
        activity.getFragments().get(2).requireView().findViewById(R.id.extra_after_two).performClick(); // its "Extra last two"
        ((SplitEditText) activity.getFragments().get(2).requireView().findViewById(R.id.after_two_box)).setText("42");
        // The idle lets the inputs settle before the confirm is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(600); // the confirm button ignores a tap within 500 ms of the last one (AppUtils.isFastClick)
        activity.findViewById(R.id.thai_bet_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getBetPanel().isAdded());
        Thread.sleep(600); // so does the panel's submit
        activity.getBetPanel().requireView().findViewById(R.id.thai_bet_confirm_submit).performClick();
        await(() -> !activity.getBetPanel().isAdded());

        List<Map<String, Object>> bets = thaiBets("tgcp_system");
        // Four bets: two first-prize numbers, one last-three and one last-two.
        assertEquals(4, bets.size());
        List<Object> plays = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> b : bets) {
            plays.add(b.get("method") + ":" + b.get("betNumber"));
            // The server stores each amount as a string, so it is parsed before the total is
            // summed.
            total += Double.parseDouble((String) b.get("amount"));
        }
        assertTrue(plays.toString(), plays.contains("SXYZ:123456") && plays.contains("HMXT:654321"));
        assertTrue(plays.toString(), plays.stream().anyMatch(p -> p.toString().endsWith(":359")) && plays.stream().anyMatch(p -> p.toString().endsWith(":42")));
        assertTrue(bets.stream().anyMatch(b -> "EWHE".equals(b.get("playType")) && "42".equals(b.get("betNumber"))));
        // the period is numbered as the draw date it stands for, from today on (the results page reads it as one)
        java.time.LocalDate day = java.time.LocalDate.parse(String.valueOf(bets.get(0).get("expect")), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        assertTrue(day.toString(), day.isAfter(java.time.LocalDate.now().minusDays(2)) && day.isBefore(java.time.LocalDate.now().plusDays(5)));
        // Every stake is charged: 1000 minus the summed amounts.
        assertEquals(1000.0 - total, serverBalance(), 0.001);

        // the Thai bet records list them
        Intent records = new Intent(RuntimeEnvironment.getApplication(), ThaiBetRecordActivity.class);
        records.putExtra("lottery type", "tgcp_system");
        ThaiBetRecordActivity list = Robolectric.buildActivity(ThaiBetRecordActivity.class, records).setup().get();
        // The records screen loads from the server and must list all four bets.
        await(() -> list.getRecordAdapter().getRecords().size() == 4);
    }

    @Test
    public void gameReportListsTheBetsAndOpensTheirRounds() throws Exception {
        LotteryBetActivity bet = openBetPage("jsks");
        Fragment page = await(() -> bet.betFragments.get(0).getView() != null ? bet.betFragments.get(0) : null);
        clickItem((RecyclerView) page.getView(), 0);
        // Rows 0 and 3 are two bets, matching the two the server must hold below.
        clickItem((RecyclerView) page.getView(), 3);
        bet.betLayout.performClick();
        Thread.sleep(1100); // the confirm ignores a tap within 1 s of the last one (ClickUtils), the previous test's too
        bet.betPopup.getContentView().findViewById(R.id.bt_pop_tz).performClick();
        await(() -> !bet.betPopup.isShowing());
        // This account's two bets are on the server before the report is opened.
        assertEquals(2, serverBets().size());

        // the profile's game report, as its menu starts it
        Intent report = new Intent(RuntimeEnvironment.getApplication(), GameRecordActivity.class);
        // The report needs the uid as a long, while the server map holds it as a Number.
        report.putExtra("uid", ((Number) user.get("uid")).longValue());
        GameRecordActivity games = Robolectric.buildActivity(GameRecordActivity.class, report).setup().get();
        // The report groups bets by lottery into one row; its total is 20 for the two bets.
        await(() -> games.adapter.getData().size() == 1);
        assertEquals("jsks", games.adapter.getData().get(0).getLotteryName());
        assertEquals(20, games.adapter.getData().get(0).getTotalBet());

        clickItem(games.findViewById(R.id.record_game_recycler), 0);
        // Robolectric records the started intent without launching it, so the next screen is built
        // from that intent.
        Intent next = shadowOf(games).getNextStartedActivity();
        assertEquals(GameRoundRecordActivity.class.getName(), next.getComponent().getClassName());
        GameRoundRecordActivity rounds = Robolectric.buildActivity(GameRoundRecordActivity.class, next).setup().get();
        // Fragment 0 is the list of all rounds; it must show both bets.
        DraveNorFragment all = (DraveNorFragment) rounds.fragments[0];
        await(() -> all.adapter != null && all.adapter.getData().size() == 2);
        clickItem(all.recyclerView, 0);
        Intent detail = shadowOf(rounds).getNextStartedActivity();
        assertEquals(CaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the bet's details name its lottery as the report does, not by its code
        CaiDetailActivity details = Robolectric.buildActivity(CaiDetailActivity.class, detail).setup().get();
        // The details screen names the lottery by the report's nickName.
        assertEquals(games.adapter.getData().get(0).getNickName(), ((TextView) details.findViewById(R.id.tv_lottery_name)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void roomsDrawMenuShowsEveryLatestDrawAndOneLotterysHistory() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        // The draw button opens the draw menu in the control fragment's child manager; its result
        // item opens the results dialog in the activity's.
        room.findViewById(R.id.tv_kj).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KjDialog menu = (KjDialog) room.getControlFragment().getChildFragmentManager().findFragmentByTag("KjDialog");
        menu.requireView().findViewById(R.id.tv_kj_result).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LotteryResultDialog results = (LotteryResultDialog) room.getSupportFragmentManager().findFragmentByTag("LotteryResultDialog");
        assertNotNull(results);
        await(() -> results.results != null);
        // GAMES maps a game code to its server object, whose draws list is read reflectively.
        java.lang.reflect.Field all = lottery.getDeclaredField("GAMES");
        all.setAccessible(true);
        Map<String, Object> games = (Map<String, Object>) all.get(null);
        Object ssc = games.get("ssc");
        java.lang.reflect.Field draws = ssc.getClass().getDeclaredField("draws");
        draws.setAccessible(true);
        // Entry 0 of the draws list must match the issue the dialog shows for that game.
        Map<String, Object> latest = ((List<Map<String, Object>>) draws.get(ssc)).get(0);
        assertEquals(latest.get("expect"), results.sscIssue.getText().toString());

        // the fish-shrimp-crab row opens that lottery's history
        results.requireView().findViewById(R.id.reYXX).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CpHistoryDialog history = (CpHistoryDialog) room.getSupportFragmentManager().findFragmentByTag("CpHistoryDialog");
        assertNotNull(history);
        // More than one row shows that the history holds past draws, not only the latest one.
        await(() -> history.adapter != null && history.adapter.getData().size() > 1);
        assertEquals("yuxx", ((LsResult) history.adapter.getData().get(0)).getLotteryName());

        // the history closed before its (empty) answer comes: the answer is dropped
        Map<String, Object> routes = (Map<String, Object>) WalletJobTest.field("StubServer", "ROUTES");
        String path = "/lottery-client/lottery/getLotteryResultHistoryByName";
        java.util.concurrent.CountDownLatch closed = new java.util.concurrent.CountDownLatch(1);
        // put returns the previous handler, which is restored afterwards; the new one blocks on
        // the latch, holding the answer back until the history has been closed, then returns an
        // empty list.
        Object served = routes.put(path, (java.util.function.Function<Object, Object>) c -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return Map.of("code", 0, "msg", "ok", "data", List.of());
        });
        // The first history is closed; the next tap opens a second one, whose request now hangs.
        history.dismiss();
        results.requireView().findViewById(R.id.reYXX).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CpHistoryDialog) room.getSupportFragmentManager().findFragmentByTag("CpHistoryDialog")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the latch lets the empty answer arrive after its dialog is gone.
        closed.countDown();
        routes.put(path, served);
        // A third history opened with the real handler must still fill with draws, so the dropped
        // empty answer did not disturb it.
        results.requireView().findViewById(R.id.reYXX).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CpHistoryDialog again = (CpHistoryDialog) room.getSupportFragmentManager().findFragmentByTag("CpHistoryDialog");
        await(() -> again.adapter != null && again.adapter.getData().size() > 1);
    }

}
