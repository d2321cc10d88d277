/*
 * Drives the home page's big-spin dialog under Robolectric and checks each result twice: in the
 * UI, and in the spin records and user map kept by the server that AnchorJobTest starts. openSpin
 * taps the entry and waits for HomeFragment's dialog. tapGo presses one wheel's GO button. records
 * reads the server's static RECORDS list by reflection and keeps this uid's entries. Every tap
 * made through these helpers first sets util.AppUtils.guardTime to 0. The single test must run its
 * steps in order: free spin, no-free-times notice, five paid spins, records sheet, then the
 * activity rebuilt from saved state, each step reading what the one before left.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static com.live.fox.AnchorJobTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.live.fox.ui.dialog.BigSpinWinDialog;
import com.live.fox.ui.dialog.NoFreeTimesDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home.HomeFragment;
import live.kotlin.code.dialog.BigSpinDialog;
import live.kotlin.code.dialog.BigSpinRecordsDialog;

/** The big spin from the home page's entry: free and paid spins, prizes, balance and records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpinJobTest {

    /**
     * Runs once for the class through AnchorJobTest. records later reads that same server's data
     * through AnchorJobTest.SYSTEM.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AnchorJobTest.startServer();
    }

    /**
     * Loads stubserver.SpinRoutes through AnchorJobTest.SYSTEM, so the static RECORDS it reads
     * belongs to that loader's copy of the class. It builds a new list on every call, so callers
     * that poll with await see records as they arrive. Reflection errors become AssertionError,
     * which fails the test at once.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(Object uid) {
        try {
            Field f = Class.forName("stubserver.SpinRoutes", true, AnchorJobTest.SYSTEM).getDeclaredField("RECORDS");
            f.setAccessible(true);
            List<Map<String, Object>> mine = new ArrayList<>();
            // The uid is matched with equals, so it must have the same boxed type as the record's
            // uid: a Long never equals an Integer.
            for (Map<String, Object> r : (List<Map<String, Object>>) f.get(null)) if (uid.equals(r.get("uid"))) mine.add(r);
            return mine;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static double coins(Map<String, Object> user) {
        // The balance is read live from the user map and goes through Number, whatever numeric
        // type is stored.
        return ((Number) user.get("goldCoin")).doubleValue();
    }

    static void resetClickGuard() throws Exception {
        // Sets the static util.AppUtils.guardTime to 0 by reflection. openSpin, tapGo and the
        // records tap call this just before their performClick.
        Field guard = Class.forName("util.AppUtils").getDeclaredField("guardTime");
        guard.setAccessible(true);
        guard.setLong(null, 0L);
    }

    static BigSpinDialog openSpin(FragmentActivity main) throws Exception {
        // get() throws if no HomeFragment is attached, so the main screen must already be showing
        // its home page.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        resetClickGuard();
        main.findViewById(R.id.clBigSinEntry).performClick();
        // Returns null until HomeFragment's bigSpinDialog is set and showing, so await keeps
        // polling until then.
        return await(() -> home.bigSpinDialog != null && home.bigSpinDialog.isShowing() ? home.bigSpinDialog : null);
    }

    static void tapGo(View spinView) throws Exception {
        resetClickGuard();
        spinView.findViewById(R.id.ivGo).performClick();
    }

    @Test
    public void freeThenPaidSpinCreditPrizesAndShowInRecords() throws Exception {
        ShadowChoreographer.setPaused(true); // the GO button pulses for ever
        Map<String, Object> user = AnchorJobTest.signInNewUser("Frank", false);
        FragmentActivity main = AnchorJobTest.openMain();
        BigSpinDialog spin = openSpin(main);

        tapGo(spin.binding.freeSpinView);
        // The user's first record is the free spin, and rouletteType 2 marks it.
        await(() -> records(user.get("uid")).size() == 1);
        Map<String, Object> free = records(user.get("uid")).get(0);
        assertEquals(2, free.get("rouletteType"));
        // Takes the new account to start at 1000 coins. For example, a free prize of 30 must leave
        // 1000 + 30 = 1030.
        assertEquals(1000.0 + ((Number) free.get("goldCoin")).intValue(), coins(user), 0.001);
        await(() -> withText(spin.binding.freeSpinView, "GO")); // the last free spin is used: no "1 left"

        // the day's only free spin is used: the server says so in the no-free-times dialog
        tapGo(spin.binding.freeSpinView);
        // Looks the notice up by fragment tag, then checks its class, so another dialog under the
        // same tag fails the test.
        Fragment noFree = await(() -> main.getSupportFragmentManager().findFragmentByTag("BigSpinErrorDialog"));
        assertEquals(NoFreeTimesDialog.class, noFree.getClass());

        // five paid spins of the cheapest wheel at once (X5), after confirming the price
        spin.binding.coinSpinTabBtn.performClick();
        // Idles the main looper so the coin tab's times picker is laid out before its second
        // choice is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) spin.binding.bigSpinTimesPopView.findViewById(R.id.ll)).getChildAt(1).performClick();
        double before = coins(user);
        tapGo(spin.binding.coinSpinView);
        // Waits for the latest dialog that is showing and contains the Confirm text, which is the
        // price prompt for the paid spin.
        Dialog confirm = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.confirm)) != null
                ? ShadowDialog.getLatestDialog() : null);
        withText(confirm.getWindow().getDecorView(), main.getString(R.string.confirm)).performClick();
        // One free record plus five paid ones makes six. subList(1, 6) then takes the paid ones,
        // relying on RECORDS keeping them in insertion order.
        await(() -> records(user.get("uid")).size() == 6);
        double won = 0;
        for (Map<String, Object> paid : records(user.get("uid")).subList(1, 6)) {
            assertEquals(1, paid.get("rouletteType"));
            won += ((Number) paid.get("goldCoin")).intValue();
        }
        // The five spins cost 50 together. For example, from 1030 with prizes of 10, 0, 20, 5 and
        // 15 (total 50), the balance stays at 1030.
        assertEquals(before - 50 + won, coins(user), 0.001);
        // when the wheel stops, the win dialog lists the five prizes
        ViewGroup rows = await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BigSpinWinDialog && ((BigSpinWinDialog) f).llGiftContainerRoot.isShown())
                .map(f -> ((BigSpinWinDialog) f).llGiftContainerRoot).findFirst().orElse(null));
        // The prizes are split between two row groups, and their child counts must add up to five.
        assertEquals(5, ((ViewGroup) rows.getChildAt(0)).getChildCount() + ((ViewGroup) rows.getChildAt(1)).getChildCount());

        // the records sheet lists each spin under its own tab
        resetClickGuard();
        spin.binding.ivRecords.performClick();
        BigSpinRecordsDialog sheet = await(() -> (BigSpinRecordsDialog) main.getSupportFragmentManager()
                .findFragmentByTag("BigSpinRecordsDialogFragment"));
        // await returns once the free-record LiveData holds a list; only then is its size checked.
        await(() -> sheet.mViewModel.getBindFreeRecordData().getValue());
        assertEquals(1, sheet.mViewModel.getBindFreeRecordData().getValue().size());
        sheet.getView().findViewById(R.id.coinSpinReocrdTabBtn).performClick();
        await(() -> sheet.mViewModel.getBindCoinRecordData().getValue());
        assertEquals(5, sheet.mViewModel.getBindCoinRecordData().getValue().size());

        // turned while the dialogs show: the recreated screen shows them again, with their prizes and words
        String rules = ((android.widget.TextView) noFree.getView().findViewById(R.id.tvRules)).getText().toString();
        // The ActivityController is taken from the shadow's private controller field. That way the
        // same activity can be paused, stopped, have its state saved into a Bundle, and be
        // destroyed. A new activity is then built from that Bundle, the way a rotation rebuilds
        // one.
        Field controller = shadowOf(main).getClass().getDeclaredField("controller");
        controller.setAccessible(true);
        android.os.Bundle state = new android.os.Bundle();
        ((org.robolectric.android.controller.ActivityController<?>) controller.get(shadowOf(main))).pause().stop().saveInstanceState(state).destroy();
        FragmentActivity turned = org.robolectric.Robolectric.buildActivity(main.getClass(), main.getIntent()).setup(state).get();
        BigSpinWinDialog win = (BigSpinWinDialog) turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BigSpinWinDialog).reduce((first, last) -> last).get(); // the paid spins' one
        assertEquals(5, win.llGiftContainer1.getChildCount() + win.llGiftContainer2.getChildCount());
        Fragment notice = turned.getSupportFragmentManager().findFragmentByTag("BigSpinErrorDialog");
        // The rebuilt notice must show the same rules text that was captured before the old
        // activity was destroyed.
        assertEquals(rules, ((android.widget.TextView) notice.getView().findViewById(R.id.tvRules)).getText().toString());
    }
}
