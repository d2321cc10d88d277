/*
 * Drives the games tab, wallet transfers, recharge, withdrawal, income exchange and transaction
 * screens under Robolectric against an HTTP server loaded from stubserver. Each outcome is checked
 * both on screen and in that server's static maps. Each test makes its own account with newUser;
 * signedInMain stores the token and user, then follows the splash screen to MainActivity, and open
 * and follow build further screens from intents. texts, text and row find views by their shown
 * text, and most checks poll with await. failing swaps one path's route for one that throws, and
 * serve puts the saved route back, so a test has to restore any route it replaced before later
 * steps use that path.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.game.GameFullWebViewActivity;
import com.live.fox.ui.h5.H5Activity;
import com.live.fox.ui.mine.activity.LiveProfitActivity;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.mine.activity.TransactionActivity;
import com.live.fox.ui.dialog.BankCardDialogFragment;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;
import com.live.fox.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import live.kotlin.code.ui.wallet.WalletActivity;

/** Games, wallet transfers, recharge, withdraw, income exchange and transaction records against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobTest {

    /**
     * Port returned by StubServer.start; get builds its local URLs from it.
     */
    static int port;
    /**
     * Static counter that keeps every account's nickname and phone distinct; it keeps growing
     * across all tests in the class.
     */
    static int nextPhone = 0;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server class is loaded through the system class loader. stub uses the same loader,
        // so every later reflective read sees this server's statics.
        Class<?> server = Class.forName("stubserver.StubServer", true, ClassLoader.getSystemClassLoader());
        port = (int) server.getMethod("start", int.class).invoke(null, 0);
        // Publishes the server's base URL as the storage.host system property.
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
    }

    static Class<?> stub(String name) throws Exception {
        // Uses the same loader as startServer, so fields and methods found here belong to the
        // running server's classes.
        return Class.forName("stubserver." + name, true, ClassLoader.getSystemClassLoader());
    }

    /** A new account of this test's own with the given coins and income. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> newUser(double gold, double income) throws Exception {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", "Wallet" + nextPhone);
        // The phone is built as text, prefix plus (10 + counter). Counter 0 gives 0900120010 and
        // counter 1 gives 0900120011. From counter 90 on, the number gains a digit.
        fields.put("phone", "09001200" + (10 + nextPhone++));
        fields.put("password", "wallet123");
        fields.put("goldCoin", gold);
        fields.put("anchorCoin", income);
        // The tests later read balances back from this returned map after actions on the server,
        // so they rely on it being the server's own user record.
        return (Map<String, Object>) stub("Users").getMethod("create", Map.class).invoke(null, fields);
    }

    /** Signs the user in as the log-in screen leaves it (token and user stored) and starts the app up to its main screen. */
    static FragmentActivity signedInMain(Map<String, Object> user) throws Exception {
        // The token goes into the userinfo preferences and the JSON of Users.view goes into
        // UserManager before the splash screen is built, so the splash starts out already holding
        // them.
        String token = (String) stub("Users").getMethod("signIn", Map.class).invoke(null, user);
        Application app = RuntimeEnvironment.getApplication();
        DeviceProfile.apply();
        SpUtils.getInstance("userinfo").putString("token", token);
        UserManager.saveUser(new Gson().toJson(stub("Users").getMethod("view", Map.class).invoke(null, user)));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash starts the next screen itself. That intent is used as is to build
        // MainActivity, so any extras the splash adds carry over.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Opens a screen with the intent its menu entry sends. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(from, cls)).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = await(() -> {
            // getNextStartedActivity pops each intent it returns, so intents for other screens
            // read while polling are dropped. follow therefore suits a step where cls is the
            // screen being waited for.
            Intent i = shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(cls.getName()) ? i : null;
        });
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        // Walks the tree depth first and keeps only TextViews that are shown, meaning visible
        // together with every ancestor. Subclasses such as buttons, check boxes and EditText count
        // too.
        if (root instanceof TextView && root.isShown()) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    static TextView text(View root, String text) {
        // Matches the whole text exactly and returns the first hit in tree order, or null, which
        // await treats as not yet found.
        for (TextView t : texts(root)) if (t.getText().toString().equals(text)) return t;
        return null;
    }

    static View row(View root, String text) {
        TextView t = await(() -> text(root, text));
        View v = t;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    static String toast() {
        // Null until some toast has been shown. Callers compare a constant against it, or wrap it
        // in String.valueOf, so null never causes a call on null.
        return ShadowToast.getTextOfLatestToast();
    }

    static double gold(Map<String, Object> user) {
        return ((Number) user.get("goldCoin")).doubleValue();
    }

    static String get(String path) throws Exception {
        // Reads the whole response as UTF-8. The recharge test uses it to fetch the pay pages as a
        // browser would.
        try (InputStream in = new URL("http://127.0.0.1:" + port + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Replaces the field's text outright. The id must name an EditText on that activity, or the
     * cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gameTabListsPlatformsKeepsFavouritesAndStartsAGame() throws Exception {
        Map<String, Object> user = newUser(1000, 0);
        FragmentActivity main = signedInMain(user);
        // The third bottom tab holds the games list, and the waits below key on game and platform
        // names.
        main.findViewById(R.id.llTab3).performClick();
        View root = main.getWindow().getDecorView();
        await(() -> text(root, "Mahjong Ways"));
        assertNotNull(text(root, "PG Soft"));
        assertNotNull(text(root, "JILI Games"));

        // favourite the second game: the server keeps it and the favourites menu lists it alone
        List<View> boxes = new ArrayList<>();
        // Rebuilds the list of shown favourite toggles on each poll; three or more means the games
        // have loaded.
        await(() -> {
            boxes.clear();
            for (TextView t : texts(root)) if (t.getId() == R.id.game_collect) boxes.add(t);
            return boxes.size() >= 3;
        });
        // The second toggle's game must become this uid's only favourite on the server.
        boxes.get(1).performClick();
        await(() -> "Added to favorites".equals(toast()));
        Map<Long, java.util.Set<String>> favourites = (Map<Long, java.util.Set<String>>) field("GameRoutes", "FAVOURITES");
        assertEquals(java.util.Set.of("pg_fortune_tiger"), favourites.get(user.get("uid")));
        row(root, "Favourites").performClick();
        await(() -> text(root, "Mahjong Ways") == null && text(root, "Fortune Tiger") != null);
        // the next menu tapped lists its own games, and only it stays marked
        row(root, "JILI Games").performClick();
        await(() -> text(root, "Super Ace") != null && text(root, "Fortune Tiger") == null);
        // Exactly one menu background stays checked after switching, which proves the earlier menu
        // lost its mark.
        assertEquals(1, texts(root).stream().filter(t -> t.getId() == R.id.game_menu_background && ((CompoundButton) t).isChecked()).count());
        row(root, "Favourites").performClick();
        await(() -> text(root, "Super Ace") == null && text(root, "Fortune Tiger") != null);

        row(root, "Fortune Tiger").performClick();
        // PLAYING maps uid to the game being played. Tapping the game row must set it, and
        // destroying the game page must clear it.
        Map<Long, String> playing = (Map<Long, String>) field("GameRoutes", "PLAYING");
        await(() -> "pg_fortune_tiger".equals(playing.get(user.get("uid"))));
        org.robolectric.android.controller.ActivityController<GameFullWebViewActivity> page =
                Robolectric.buildActivity(GameFullWebViewActivity.class, await(() -> shadowOf(main).getNextStartedActivity())).setup();
        // The URL doubles as the failure message, so a mismatch shows what was opened.
        assertTrue(page.get().url, page.get().url.contains("/game/play?gameId=pg_fortune_tiger"));
        // leaving the game page kicks the user out of the game
        page.get().finish();
        // Takes the page through its lifecycle to destroy. The wait below expects the server's
        // entry to be gone only after that.
        page.pause().stop().destroy();
        await(() -> !playing.containsKey(user.get("uid")));
    }

    static Object field(String cls, String name) throws Exception {
        // Returns the live static object rather than a snapshot, so reads made after server
        // actions see the changes.
        java.lang.reflect.Field f = stub(cls).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Makes the stand-in's route at path fail (HTTP 500) and returns the route it served before. */
    @SuppressWarnings("unchecked")
    static Object failing(String path) throws Exception {
        // The new route throws on every call, with a message that names the path. put hands back
        // the route it replaced, which the caller keeps and later gives to serve.
        return ((Map<String, Object>) field("StubServer", "ROUTES")).put(path, (java.util.function.Function<Object, Object>) c -> {
            throw new IllegalStateException(path + " down");
        });
    }

    /**
     * Puts a saved route back. Tests call it as soon as the failure has been seen, so later steps
     * on that path reach the real route.
     */
    @SuppressWarnings("unchecked")
    static void serve(String path, Object route) throws Exception {
        ((Map<String, Object>) field("StubServer", "ROUTES")).put(path, route);
    }

    /** Pulls the list up, as the layout does when it is dragged past its end. */
    static void pullUp(com.scwang.smartrefresh.layout.SmartRefreshLayout layout) throws Exception {
        // Calls the layout's private load-more listener directly in place of a drag gesture. This
        // fails if the field is unset.
        java.lang.reflect.Field more = layout.getClass().getDeclaredField("loadMoreListener");
        more.setAccessible(true);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) more.get(layout)).onLoadMore(layout);
    }

    static DialogFragment dialog(FragmentActivity a) {
        return await(() -> {
            // Returns the first attached DialogFragment that has a live Dialog, in
            // fragment-manager order; when two are open, the earlier one wins.
            for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
            }
            return null;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void walletMovesCoinsToAPlatformAndBackAndRefusesMoreThanTheBalance() throws Exception {
        Map<String, Object> user = newUser(1000, 0);
        WalletActivity wallet = open(signedInMain(user), WalletActivity.class);
        View root = wallet.getWindow().getDecorView();
        await(() -> text(root, "SABA Sports"));
        // BALANCES maps each uid to its per-platform balances on the server.
        Map<Long, Map<String, Double>> balances = (Map<Long, Map<String, Double>>) field("GameRoutes", "BALANCES");

        // a platform balance refresh that fails ends its loading, so the transfer below still opens
        Object served = failing("/center-client/center/game/getBalance");
        wallet.findViewById(R.id.wallet_tri_party_refresh).performClick();
        // String.valueOf turns a missing toast into "null", so the wait simply keeps polling.
        await(() -> String.valueOf(toast()).contains("500"));
        serve("/center-client/center/game/getBalance", served);

        // the PG row's transfer: 300 into the game
        await(() -> wallet.<View>findViewById(R.id.wallet_tri_party_transfer)).performClick();
        View box = dialog(wallet).getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.et_)).setText("300");
        box.findViewById(R.id.tv_up).performClick();
        // From 1000 coins, moving 300 in leaves 300 on the platform and 1000 - 300 = 700 in the
        // wallet.
        await(() -> balances.get(user.get("uid")).get("PG") == 300.0);
        assertEquals(700.0, gold(user), 0);
        await(() -> text(root, "700") != null && text(root, "300") != null);

        // an amount with a decimal point asks for the amount again; more than the wallet holds is refused
        await(() -> wallet.<View>findViewById(R.id.wallet_tri_party_transfer)).performClick();
        box = dialog(wallet).getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.et_)).setText("1.5");
        box.findViewById(R.id.tv_up).performClick();
        // The decimal 1.5 is refused with the input-money toast, and 5000, more than the 700 held,
        // with insufficient balance. Neither attempt moves coins.
        assertEquals(wallet.getString(R.string.inputMoney), toast());
        ((EditText) box.findViewById(R.id.et_)).setText("5000");
        box.findViewById(R.id.tv_up).performClick();
        assertEquals(wallet.getString(R.string.insufficientBalance), toast());
        assertEquals(700.0, gold(user), 0);
        box.findViewById(R.id.iv_close).performClick();

        // the top row: the swap arrow turns it to move coins out of the platform; Confirm closes the dialog
        wallet.findViewById(R.id.wallet_transfer_change).performClick();
        ((EditText) wallet.findViewById(R.id.wallet_transfer_amount)).setText("1.5");
        wallet.findViewById(R.id.wallet_submit).performClick();
        assertEquals(wallet.getString(R.string.inputMoney), toast());
        // The refused decimal amount must not open the transfer-info confirmation.
        assertEquals(null, wallet.getSupportFragmentManager().findFragmentByTag("transfer info dialog tag"));
        ((EditText) wallet.findViewById(R.id.wallet_transfer_amount)).setText("100");
        wallet.findViewById(R.id.wallet_submit).performClick();
        DialogFragment confirm = await(() -> (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("transfer info dialog tag"));
        confirm.getDialog().findViewById(R.id.confirm_right).performClick();
        // Moving 100 out leaves 300 - 100 = 200 on the platform and 700 + 100 = 800 in the wallet,
        // and the confirm fragment must also be removed.
        await(() -> balances.get(user.get("uid")).get("PG") == 200.0 && !confirm.isAdded());
        assertEquals(800.0, gold(user), 0);

        // recall all: the platform is emptied into the main balance
        wallet.findViewById(R.id.wallet_recycling).performClick();
        // Recall brings back the remaining 200: 800 + 200 = 1000 in the wallet and 0 on the
        // platform.
        await(() -> wallet.getString(R.string.tab_change_success).equals(toast()));
        assertEquals(1000.0, gold(user), 0);
        assertEquals(0.0, balances.get(user.get("uid")).get("PG"), 0);
    }

    @Test
    public void rechargeIsCreditedOnceItsPayPageIsPaid() throws Exception {
        // Starts at 50 coins, so a 100-coin credit shows clearly as 150.
        Map<String, Object> user = newUser(50, 0);
        FragmentActivity main = signedInMain(user);
        WalletActivity wallet = open(main, WalletActivity.class);
        await(() -> text(wallet.getWindow().getDecorView(), "50"));
        RechargeNewActivity recharge = open(main, RechargeNewActivity.class);
        // the 100,000 product of the first channel buys 100 coins
        await(() -> recharge.moneyRecycler.getChildCount() > 0 ? recharge.moneyRecycler.getChildAt(0) : null).performClick();
        recharge.findViewById(R.id.btn_submit).performClick();
        H5Activity page = follow(recharge, H5Activity.class);
        assertTrue(page.url, page.url.contains("/pay/page?orderNo="));
        // The order is only pending at this point: opening the pay page credits nothing.
        assertEquals(50.0, gold(user), 0);

        // Takes everything after "orderNo=" (8 characters) to the end of the URL as the order
        // number.
        String orderNo = page.url.substring(page.url.indexOf("orderNo=") + 8);
        // The pay page must link to its confirm URL. Fetching that URL credits the order: 50 + 100
        // = 150.
        assertTrue(get("/pay/page?orderNo=" + orderNo).contains("/pay/confirm?orderNo=" + orderNo));
        get("/pay/confirm?orderNo=" + orderNo);
        assertEquals(150.0, gold(user), 0);
        // the balance notice over IM shows it in the open wallet without a reload
        await(() -> text(wallet.getWindow().getDecorView(), "150"));
        // a second confirmation credits nothing more
        assertTrue(get("/pay/confirm?orderNo=" + orderNo).contains("already paid"));
        assertEquals(150.0, gold(user), 0);

        TransactionActivity records = open(main, TransactionActivity.class);
        // The deposit appears as 100 in the transaction list.
        await(() -> text(records.getWindow().getDecorView(), "100"));
    }

    @Test
    public void withdrawNeedsABoundCardAndLowersTheBalance() throws Exception {
        Map<String, Object> user = newUser(1000, 0);
        FragmentActivity main = signedInMain(user);
        // The controller is kept so the page can later go through a stop and restart.
        org.robolectric.android.controller.ActivityController<MoneyOutActivity> outPage =
                Robolectric.buildActivity(MoneyOutActivity.class, new Intent(main, MoneyOutActivity.class)).setup();
        MoneyOutActivity out = outPage.get();
        out.findViewById(R.id.btn_withdraw).performClick();
        MoneyOutToCardActivity form = follow(out, MoneyOutToCardActivity.class);
        TextView card = form.findViewById(R.id.tv_bank_card);
        // With no card bound, the card line shows the bind-first prompt.
        await(() -> form.getString(R.string.bind_card_first).equals(card.getText().toString()));

        // no card yet: the card line opens the binding form; an empty field is refused
        card.performClick();
        BindCardActivity bind = follow(form, BindCardActivity.class);
        type(bind, R.id.et_true_name, "Nguyen Van A");
        bind.findViewById(R.id.btn_submit).performClick();
        // With only the name filled in, submit is refused with the fill-all message.
        assertEquals(bind.getString(R.string.bind_card_fill_all), toast());
        type(bind, R.id.et_bank_name, "Vietcombank");
        type(bind, R.id.et_card_no, "9704001234567890");
        bind.findViewById(R.id.btn_submit).performClick();
        await(() -> bind.isFinishing());

        // Reloads the cards directly instead of waiting for a resume to do it.
        form.loadBankCards();
        await(() -> card.getText().toString().equals("Vietcombank 9704001234567890"));
        // the bound card opens the picker, which lists it; its add entry opens the binding form
        card.performClick();
        BankCardDialogFragment picker = await(() -> (BankCardDialogFragment) form.getSupportFragmentManager().findFragmentByTag("bank card"));
        await(() -> picker.adapter.getData().size() == 1);
        picker.getView().findViewById(R.id.tv_tjcxk).performClick();
        // follow consumes the binding screen's start intent, so later waits do not see it.
        follow(form, BindCardActivity.class);
        type(form, R.id.et_amount, "5000");
        form.findViewById(R.id.btn_submit).performClick();
        await(() -> "Insufficient balance".equals(toast()));
        type(form, R.id.et_amount, "50");
        form.findViewById(R.id.btn_submit).performClick();
        // Amount checks run in order: 5000 is over the 1000 balance, and 50 is under the minimum
        // of 100.
        await(() -> "The minimum withdrawal is 100.0".equals(toast()));
        type(form, R.id.et_amount, "400");
        form.findViewById(R.id.btn_submit).performClick();
        await(() -> form.isFinishing());
        // 400 is accepted, leaving 1000 - 400 = 600.
        assertEquals(600.0, gold(user), 0);

        outPage.pause().stop().restart().start().resume(); // back on the withdraw page, which lists the new record
        // Rescans the shown money fields each time it is called, so every await sees the current
        // list.
        java.util.function.Supplier<TextView> listed = () -> {
            for (TextView t : texts(out.getWindow().getDecorView())) {
                if (t.getId() == R.id.tv_money && t.getText().toString().startsWith("400,000.00")) return t; // the money paid, 1,000 a coin
            }
            return null;
        };
        await(listed);
        // pulled down, the list loads again and still shows it
        ((app.withdraw.WithdrawRecordFragment) out.getSupportFragmentManager().findFragmentById(R.id.fl_records)).refreshLayout.autoRefresh();
        // Idles the main looper so the refresh's queued work runs before the list is checked
        // again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        await(listed);
    }

    @Test
    public void incomeIsExchangedIntoCoins() throws Exception {
        // Starts with 10 coins and 511 income. Eleven 1-income exchanges through the API leave 500
        // income and 21 coins before the screen opens.
        Map<String, Object> user = newUser(10, 511);
        String token = (String) stub("Users").getMethod("signIn", Map.class).invoke(null, user);
        for (int i = 0; i < 11; i++) HomeJobTest.post("/center-client/assets/change/apply", token, "{\"amount\":1}"); // eleven earlier exchanges of 1 income each
        LiveProfitActivity income = open(signedInMain(user), LiveProfitActivity.class);
        // 511 - 11 = 500.
        assertEquals("500", ((TextView) income.findViewById(R.id.live_income_all)).getText().toString());
        // the exchange records come ten a page: pulling up the list brings the eleventh
        app.withdraw.ExchangeRecordFragment records = (app.withdraw.ExchangeRecordFragment) income.fragments[0];
        await(() -> records.adapter.getData().size() == 10);
        pullUp(records.refreshLayout);
        await(() -> records.adapter.getData().size() == 11);
        // a pull-down on the withdrawals that fails ends, so the next pull-down loads again
        app.withdraw.ProfitListFragment withdrawals = (app.withdraw.ProfitListFragment) income.fragments[1];
        // Keeps the real withdraw-list route so it can be put back after the failure toast.
        Object served = failing("/center-client/user/withdraw/list");
        // Polls autoRefresh until it reports true, meaning the layout has accepted a new refresh.
        await(() -> withdrawals.refreshLayout.autoRefresh());
        await(() -> String.valueOf(toast()).contains("500"));
        serve("/center-client/user/withdraw/list", served);
        await(() -> withdrawals.refreshLayout.autoRefresh());
        income.findViewById(R.id.live_income_swap_rule).performClick();
        DialogFragment rule = dialog(income);
        await(() -> text(rule.getDialog().getWindow().getDecorView(), "1 income = 1.0 coins. Income is exchanged into coins at once."));
        rule.dismiss();
        Thread.sleep(600);
        income.findViewById(R.id.live_income_gold_swap).performClick();
        ExChangeMoneyActivity exchange = follow(income, ExChangeMoneyActivity.class);
        type(exchange, R.id.et_amount, "900");
        exchange.findViewById(R.id.btn_submit).performClick();
        // 900 is more than the 500 income, so it is refused.
        await(() -> "Insufficient income".equals(toast()));
        type(exchange, R.id.et_amount, "200");
        exchange.findViewById(R.id.btn_submit).performClick();
        await(() -> exchange.isFinishing());
        assertEquals(300.0, ((Number) user.get("anchorCoin")).doubleValue(), 0);
        // Exchanging 200 leaves 500 - 200 = 300 income and 21 + 200 = 221 coins, at 1 coin per
        // income.
        assertEquals(221.0, gold(user), 0);
        income.refreshBalance(); // as its onResume does when the exchange closes
        assertEquals("300", ((TextView) income.findViewById(R.id.live_income_all)).getText().toString());
    }

    @Test
    public void transactionsAreFilteredByTheChosenDays() throws Exception {
        Map<String, Object> user = newUser(0, 0);
        // Calls a private server method with user, amount, type, label and time, so entries with
        // chosen dates can be planted.
        java.lang.reflect.Method record = stub("WalletRoutes").getDeclaredMethod("record", Map.class, double.class, int.class, String.class, long.class);
        record.setAccessible(true);
        // One day in milliseconds.
        long day = 86_400_000L;
        record.invoke(null, user, 111.0, 1, "Deposit", System.currentTimeMillis());
        record.invoke(null, user, 222.0, 1, "Deposit", System.currentTimeMillis() - 3 * day);
        // Entries are planted for now, three days ago and twenty days ago; the withdrawal carries
        // a negative amount.
        record.invoke(null, user, -333.0, 2, "Withdraw", System.currentTimeMillis() - 20 * day);
        TransactionActivity records = open(signedInMain(user), TransactionActivity.class);
        View root = records.getWindow().getDecorView();
        await(() -> text(root, "111"));
        // The default range shows the entry from now but not the one from three days ago.
        assertEquals(null, text(root, "222"));

        records.timeFilterView.performClick();
        View last30 = row(dialog(records).getDialog().getWindow().getDecorView(), "Last 30 days");
        last30.performClick();
        // Last 30 days brings in all three entries, the twenty-day-old one included.
        await(() -> text(root, "333") != null && text(root, "222") != null && text(root, "111") != null);

        records.typeFilterView.performClick();
        row(dialog(records).getDialog().getWindow().getDecorView(), "Withdrawal").performClick();
        // The withdrawal type keeps only the -333 entry, which is listed as 333.
        await(() -> text(root, "333") != null && text(root, "111") == null);
        assertFalse(records.isFinishing());
    }
}
