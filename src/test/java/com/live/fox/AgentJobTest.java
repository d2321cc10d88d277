/*
 * Robolectric tests that drive the agent screens from end to end against the test server
 * ProfileJobTest starts, reusing its helpers for accounts, sign-in and opening activities. All
 * tests share one server, started once for the class, so each test makes its own accounts with
 * distinct phone numbers. An account's map is read live as the server's record: a test sets agent
 * status or a balance by putting keys into it, and checks results by reading it back. Server
 * classes are reached by reflection through stub. UI steps wait with await before asserting, since
 * the screens fill in only after the server answers.
 */
package com.live.fox;

import static com.live.fox.StartChainTest.await;
import static com.live.fox.ProfileJobTest.find;
import static com.live.fox.ProfileJobTest.newAccount;
import static com.live.fox.ProfileJobTest.open;
import static com.live.fox.ProfileJobTest.openProfileTab;
import static com.live.fox.ProfileJobTest.shows;
import static com.live.fox.ProfileJobTest.signIn;
import static com.live.fox.ProfileJobTest.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.ui.usdthome.agent.AgentActivity;
import com.live.fox.ui.usdthome.agent.HuiyuanDetailActivity;
import com.live.fox.ui.usdthome.agent.MyHuiyuanActivity;
import com.live.fox.ui.usdthome.agent.PhoneActivity;
import com.live.fox.ui.usdthome.agent.TuiGuangToolActivity;
import com.live.fox.ui.usdthome.agent.UserAgentActivity;
import com.live.fox.ui.usdthome.agent.XiajiDailiActivity;
import com.live.fox.ui.usdthome.agent.YongjinBbActivity;
import com.live.fox.ui.dialog.ExchangeMoneyDialog;

import live.kotlin.code.ui.wallet.AgentWithdrawalNewActivity;
import live.kotlin.code.ui.wallet.WithdrawalRecord;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The agent programme (issue 14) against the stub backend: apply, the agent's home, commission and promotion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AgentJobTest {

    /**
     * A fresh main activity for each test, from ProfileJobTest.startMain.
     */
    FragmentActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per class, so every test's accounts live on this one server.
        ProfileJobTest.startServer();
    }

    @Before
    public void startApp() {
        main = ProfileJobTest.startMain();
    }

    static Class<?> stub(String name) throws ClassNotFoundException {
        // Loads through the system class loader, as HomeJobTest's server start does, so the
        // statics read here are the ones the running server fills. Passing true runs the static
        // initialisers.
        return Class.forName("stubserver." + name, true, ClassLoader.getSystemClassLoader());
    }

    /** Taps the profile menu row showing this text. */
    static void tapMenu(FragmentActivity main, String text) {
        // Waits for the text, then climbs to the ancestor whose parent is the RecyclerView, so the
        // whole row is clicked. The text must sit inside a RecyclerView row, or the climb runs off
        // the view tree.
        View v = await(() -> find(main.getWindow().getDecorView(), text));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void aUserAppliesWithThePhoneCodeAndBecomesAnAgent() throws Exception {
        // A plain user with no inviter (null). The account has no proxyStatus key yet, which the
        // checks read as 0.
        Map<String, Object> carol = newAccount("Carol", "0911000003", null);
        signIn("0911000003");
        openProfileTab(main);
        tapMenu(main, "Agent");
        // A user who is not an agent is sent to AgentActivity; an agent, as in the next test,
        // lands on UserAgentActivity.
        Intent toAgent = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentActivity.class.getName(), toAgent.getComponent().getClassName());
        AgentActivity agent = open(AgentActivity.class, toAgent);
        agent.findViewById(R.id.bt_frag1_shenqing).performClick();
        Intent toPhone = await(() -> shadowOf(agent).getNextStartedActivity());
        PhoneActivity phone = open(PhoneActivity.class, toPhone);

        // a wrong code is refused and changes nothing
        ((EditText) phone.findViewById(R.id.et_captcha)).setText("000000x");
        phone.findViewById(R.id.tv_phone_submit).performClick();
        await(() -> "Wrong verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // proxyStatus still reads 0, which shows the refused code left the account unchanged.
        assertEquals(0, ((Number) carol.getOrDefault("proxyStatus", 0)).intValue());

        // Asks the server to send a code, then reads the last code for this phone from the
        // server's LoginRoutes by reflection.
        phone.findViewById(R.id.timebt).performClick();
        java.lang.reflect.Method lastCode = stub("LoginRoutes").getMethod("lastCode", String.class);
        lastCode.setAccessible(true);
        // Polled, because the send may not have reached the server yet when the click returns.
        String code = await(() -> {
            try {
                return (String) lastCode.invoke(null, "0911000003");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        ((EditText) phone.findViewById(R.id.et_captcha)).setText(code);
        phone.findViewById(R.id.tv_phone_submit).performClick();
        // Success shows as proxyStatus turning to 1 on the account, after which the phone screen
        // finishes.
        await(() -> ((Number) carol.getOrDefault("proxyStatus", 0)).intValue() == 1);
        await(phone::isFinishing);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void membersBetsShowAsCommissionAndThePromotionLinkIsTheAgents() throws Exception {
        // An existing agent: proxyStatus 1 is put straight on the account.
        Map<String, Object> erin = newAccount("Erin", "0911000005", null);
        erin.put("proxyStatus", 1);
        // The third argument is the agent's uid, which makes the agent this member's inviter.
        Map<String, Object> member = newAccount("Frank", "0911000006", uid(erin));
        // Two bets, 1000 and 500, give 1500 in bets for the commission checks below.
        stub("AgentRoutes").getMethod("recordBet", long.class, double.class).invoke(null, uid(member), 1000.0);
        stub("AgentRoutes").getMethod("recordBet", long.class, double.class).invoke(null, uid(member), 500.0);
        // Frank's first deposit, 300, paid this month; 70 left in his balance
        java.lang.reflect.Field orders = stub("WalletRoutes").getDeclaredField("ORDERS");
        orders.setAccessible(true);
        ((Map<String, Object>) orders.get(null)).put("R1", Map.of("uid", uid(member), "gold", 300.0, "status", 1, "gmtCreate", System.currentTimeMillis()));
        // The order R1 has status 1 and was created now, so it falls into the current month's
        // report.
        member.put("goldCoin", 70.0);
        signIn("0911000005");
        openProfileTab(main);
        tapMenu(main, "Agent");
        Intent toHome = shadowOf(main).getNextStartedActivity();
        assertEquals(UserAgentActivity.class.getName(), toHome.getComponent().getClassName());
        UserAgentActivity home = open(UserAgentActivity.class, toHome);
        // one active member: level 1, 10% of 1500
        await(() -> "150".equals(((TextView) home.findViewById(R.id.tv_current_commission)).getText().toString()));
        // The rate, the new-member count and the first-depositor count all come from the single
        // member and his one paid order.
        assertEquals("10%", ((TextView) home.findViewById(R.id.tv_commission_rate)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_new_members)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_first_recharge)).getText().toString());
        // the month's report: the members' deposits, balance, first depositors and the commission paid
        home.findViewById(R.id.tv_commission_report).performClick();
        YongjinBbActivity report = open(YongjinBbActivity.class, shadowOf(home).getNextStartedActivity());
        // Waits until the report is filled, then compares the other five fields in one list.
        await(() -> "300".equals(report.tvHyzck.getText().toString()));
        assertEquals(List.of("0", "70", "1", "300", "150"), List.of(report.tvHyzqk.getText().toString(), report.tvHyzye.getText().toString(),
                report.tvScrs.getText().toString(), report.tvScje.getText().toString(), report.tvsjpfyj.getText().toString()));

        home.findViewById(R.id.tv_promotion).performClick();
        TuiGuangToolActivity tool = open(TuiGuangToolActivity.class, shadowOf(home).getNextStartedActivity());
        // Both promotion links must end with puid set to the agent's uid.
        await(() -> ((TextView) tool.findViewById(R.id.tv_tg_appurl)).getText().toString().endsWith("puid=" + uid(erin)));
        assertTrue(((TextView) tool.findViewById(R.id.tv_tg_h5url)).getText().toString().endsWith("puid=" + uid(erin)));
        // Runs pending main-thread work so the screen is laid out before shows scans it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(tool, "puid=" + uid(erin)));
    }

    /** The agent's home, opened from the profile as the app opens it for an agent. */
    UserAgentActivity agentHome(String phone) throws Exception {
        // The profile's Agent menu opens the agent home only for an account that is already an
        // agent, so callers set proxyStatus first.
        signIn(phone);
        openProfileTab(main);
        tapMenu(main, "Agent");
        return open(UserAgentActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aMemberSignedUpWithTheAgentsCodeShowsInItsMembers() throws Exception {
        // The agent, one direct member, and one user with no inviter who must stay out of the
        // list.
        Map<String, Object> gina = newAccount("Gina", "0911000007", null);
        gina.put("proxyStatus", 1);
        newAccount("Hank", "0911000008", uid(gina));
        newAccount("Ivy", "0911000009", null);
        // ten later members fill the first page of ten; Hank, the first, comes with the next page
        for (int i = 0; i < 10; i++) newAccount("Member " + i, "09130000" + (10 + i), uid(gina));
        UserAgentActivity home = agentHome("0911000007");
        home.findViewById(R.id.tv_my_members).performClick();
        MyHuiyuanActivity members = open(MyHuiyuanActivity.class, shadowOf(home).getNextStartedActivity());
        // The first page holds ten rows, leaving the earliest member for the next page.
        await(() -> members.adapter.getData().size() == 10);
        // pullUp starts a load more; the eleventh row is appended, not swapped for the first ten.
        WalletJobTest.pullUp(members.refreshLayout);
        await(() -> members.adapter.getData().size() == 11);
        // The row at index 10 is scrolled into view and laid out, so that
        // findViewHolderForAdapterPosition below finds its holder instead of returning null.
        members.recyclerView.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(members, "Hank"));
        // The user with no inviter is absent from the list.
        assertTrue(!shows(members, "Ivy"));

        // Tapping the eleventh row opens the detail screen for that row's member.
        members.recyclerView.findViewHolderForAdapterPosition(10).itemView.performClick();
        HuiyuanDetailActivity detail = open(HuiyuanDetailActivity.class, shadowOf(members).getNextStartedActivity());
        await(() -> "Hank".equals(detail.nicknameText.getText().toString()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAgentWithdrawsPartOfItsCommissionButNotMore() throws Exception {
        Map<String, Object> jack = newAccount("Jack", "0911000010", null);
        jack.put("proxyStatus", 1);
        Map<String, Object> member = newAccount("Kim", "0911000011", uid(jack));
        // One bet of 1000 by the agent's only member, which makes the commission 100.
        stub("AgentRoutes").getMethod("recordBet", long.class, double.class).invoke(null, uid(member), 1000.0);
        // A bound card for the agent, added to the list the server's cards method returns for that
        // account.
        Map<String, Object> card = new java.util.LinkedHashMap<>();
        card.put("id", 7001L);
        card.put("type", 1);
        card.put("bankName", "Vietcombank");
        card.put("cardNo", "9704001234567891");
        card.put("trueName", "Jack");
        card.put("check", true);
        java.lang.reflect.Method cards = stub("WalletRoutes").getDeclaredMethod("cards", Map.class);
        cards.setAccessible(true);
        ((List<Map<String, Object>>) cards.invoke(null, jack)).add(card);

        UserAgentActivity home = agentHome("0911000010");
        // one active member: 10% of 1000
        await(() -> "100".equals(home.agentCommission));
        // The withdraw button on the agent home opens AgentWithdrawalNewActivity.
        home.findViewById(R.id.tv_agent_withdraw).performClick();
        AgentWithdrawalNewActivity withdraw = open(AgentWithdrawalNewActivity.class, shadowOf(home).getNextStartedActivity());
        // Waits until the bound card has reached the view model before the form is filled in.
        await(() -> withdraw.mViewModel.getBindBoundCardInfo().getValue() != null);
        ((EditText) withdraw.findViewById(R.id.withdraw_password)).setText("secret12");

        // 100 of commission at the currency 1000 allows 100,000 at most
        ((EditText) withdraw.findViewById(R.id.withdraw_money_input)).setText("150000");
        // 150000 is over the 100000 cap, so submit shows the duihuangBigger toast. Idling the
        // looper lets that toast appear.
        withdraw.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(withdraw.getString(com.live.bw.R.string.duihuangBigger),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.t_text)).getText().toString());

        ((EditText) withdraw.findViewById(R.id.withdraw_money_input)).setText("40000");
        Thread.sleep(600); // the submit button ignores a tap within 500 ms of the last one
        withdraw.findViewById(R.id.submit).performClick();
        // The accepted amount asks for confirmation in an ExchangeMoneyDialog, found among the
        // activity's fragments once it is shown.
        ExchangeMoneyDialog confirm = await(() -> withdraw.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExchangeMoneyDialog).map(f -> (ExchangeMoneyDialog) f).findFirst().orElse(null));
        confirm.requireView().findViewById(R.id.tv_exchange_sure).performClick();
        // The records screen is started through the application, so the intent is taken from the
        // application's shadow, not the withdraw activity's.
        Intent toRecords = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(WithdrawalRecord.class.getName(), toRecords.getComponent().getClassName());
        // 40000 at the rate of 1000 takes 40 of the 100 in commission, leaving 60 in the server's
        // agent balance.
        java.lang.reflect.Method balance = stub("AgentRoutes").getDeclaredMethod("balance", long.class);
        balance.setAccessible(true);
        assertEquals(60.0, (double) balance.invoke(null, uid(jack)), 0);

        WithdrawalRecord records = open(WithdrawalRecord.class, toRecords);
        // The record shows the amount with a comma between the thousands.
        await(() -> shows(records, "40,000"));

        // the centre, shown again, loads what is left for the next withdrawal
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        await(() -> "60".equals(home.agentCommission));
    }

    @Test
    public void subAgentsAreTheMembersWhoAreAgentsAndARowShowsItsOwnAgents() throws Exception {
        // The tree: the top agent has two members, one of them an agent. That agent in turn has
        // two members, one of them an agent with a proxyTime of now.
        Map<String, Object> lena = newAccount("Lena", "0911000012", null);
        lena.put("proxyStatus", 1);
        Map<String, Object> mike = newAccount("Mike", "0911000013", uid(lena));
        mike.put("proxyStatus", 1);
        newAccount("Nora", "0911000014", uid(lena));
        Map<String, Object> owen = newAccount("Owen", "0911000015", uid(mike));
        owen.put("proxyStatus", 1);
        owen.put("proxyTime", System.currentTimeMillis());
        newAccount("Pia", "0911000016", uid(mike));

        UserAgentActivity home = agentHome("0911000012");
        home.findViewById(R.id.tv_subordinate).performClick();
        // The subordinate button opens the tier screen, whose first tier lists only those members
        // who are agents.
        XiajiDailiActivity below = open(XiajiDailiActivity.class, shadowOf(home).getNextStartedActivity());
        // the first tier: Mike (one agent and two members below him), not Nora
        await(() -> below.oneLevelAdapter.getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(below, "First-level agents: 1"));
        // The first row's three columns: the sub-agent's uid, 1 agent below him and 2 members
        // below him.
        View row = below.recyclerView.getChildAt(0);
        assertEquals(String.valueOf(uid(mike)), ((TextView) row.findViewById(R.id.tv_item_xiajidaili1)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_item_xiajidaili2)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_item_xiajidaili3)).getText().toString());

        // Mike's row opens the second tier with his agents: Owen, not Pia
        row.performClick();
        await(() -> below.twoLevelAdapter.getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View second = below.bottomRecyclerView.getChildAt(0);
        assertEquals(String.valueOf(uid(owen)), ((TextView) second.findViewById(R.id.tv_item_xiajidaili1)).getText().toString());
        // The second-tier row shows its own uid and, in the second column, the uid of the agent
        // above it.
        assertEquals(String.valueOf(uid(mike)), ((TextView) second.findViewById(R.id.tv_item_xiajidaili2)).getText().toString());
    }
}
