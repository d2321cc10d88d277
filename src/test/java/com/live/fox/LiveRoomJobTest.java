/*
 * Drives the viewer's side of a live room end to end under Robolectric, against a stub HTTP server
 * started once per class and reached by reflection. Each test signs Alice in, walks from the
 * splash screen to the main screen's home list and taps an anchor to open PlayLiveActivity. It
 * then acts on the room's views and dialogs, and checks both the UI and the server's static state
 * (follows, reports, voice links, balances). Other apps' actions, such as an anchor inviting,
 * starting, stopping, PKing or sending a red packet, are posted straight to the server with that
 * user's token. settle and await bridge the main looper and the background work.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.dialog.AudienceDialog;
import com.live.fox.ui.dialog.LetterDialog;
import com.live.fox.ui.dialog.ProfileFragment2;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.SpUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import live.kotlin.code.entity.ChatMessageEntity;
import report.MoreActionSheetFragment;
import report.ReportDialogFragment;
import userdata.UserStore;

/** Watching a live room, opened from the home list: chat over IM, audience, user card, follow, letters, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomJobTest {

    /**
     * The stub server's user store class, loaded once in startServer; tests call its static find,
     * signIn, view, byUid and create methods by reflection.
     */
    static Class<?> users;
    /**
     * The stub server's live-room routes class, whose private static fields (FOLLOWS, EXPOSES,
     * VOICE) field() reads to check what the app sent.
     */
    static Class<?> rooms;
    /**
     * Port the stub server actually bound; start is called with 0, so the operating system picks a
     * free one.
     */
    static int port;

    /**
     * Runs once for the class, so every test shares one server and whatever state earlier tests
     * left in it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The server classes are loaded through the system class loader, outside Robolectric's
        // sandbox loader, so their statics are one copy that the test reaches only by reflection.
        ClassLoader system = ClassLoader.getSystemClassLoader();
        Class<?> server = Class.forName("stubserver.StubServer", true, system);
        port = (int) server.getMethod("start", int.class).invoke(null, 0);
        // post() reads this property to build request URLs, so it must be set before any test
        // runs.
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
        users = Class.forName("stubserver.Users", true, system);
        rooms = Class.forName("stubserver.LiveRoomRoutes", true, system);
    }

    /**
     * Alternates main-looper time with real sleeps so that background network or IM threads can
     * finish and the main looper then runs the callbacks they posted: 10 rounds give 500 ms of
     * looper time and about 300 ms of wall time.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed, so a cut-short wait
                // cannot pass silently.
                throw new AssertionError(e);
            }
        }
    }

    /** Alice signed in, as the log-in screen leaves her: the session's token and her user stored. */
    @SuppressWarnings("unchecked")
    private static void signInAlice() throws Exception {
        // Looks Alice up by her phone number; the result is the server's own map for her, which is
        // then passed to signIn and view.
        Map<String, Object> alice = (Map<String, Object>) users.getMethod("find", String.class, String.class)
                .invoke(null, "phone", "0912345678");
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, alice);
        // The token goes into the "userinfo" preferences under "token", and the user's public view
        // is stored as JSON through UserStore, so the app starts already signed in.
        SpUtils.getInstance("userinfo").putString("token", token);
        UserStore.saveUser(new Gson().toJson(users.getMethod("view", Map.class).invoke(null, alice)));
    }

    /** Alice, from the launcher to the main screen, then taps the anchor [name] in the home list and enters the room. */
    private static PlayLiveActivity openRoom(String name) throws Exception {
        RuntimeEnvironment.getApplication(); // the (lazily made) app holds the context the sign-in stores into
        signInAlice();
        return enterRoom(name);
    }

    /** From the launcher to the main screen, then taps the anchor [name] in the home list and enters the room. */
    static PlayLiveActivity enterRoom(String name) {
        // Does not sign anyone in, so a second call in the same test opens a second room as
        // whoever is already stored.
        Application app = RuntimeEnvironment.getApplication();
        DeviceProfile.apply();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash screen starts MainActivity on its own; its intent is captured and then built
        // as a real activity.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Polls the home list for a row whose nickname matches name; each miss scrolls the list by
        // just over half its height, so a later poll sees rows further down.
        View item = await(() -> {
            RecyclerView list = main.findViewById(R.id.home_live_room_container);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView nick = list.getChildAt(i).findViewById(R.id.tv_live_nickname);
                if (nick != null && name.contentEquals(nick.getText())) return list.getChildAt(i);
            }
            // a room further down the list: scroll on
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // Adding 1 makes even a zero-height list move, so the poll cannot stay in one
                // place.
                list.scrollBy(0, list.getHeight() / 2 + 1);
            }
            return null;
        });
        util.AppUtils.lastClickTime = 0; // the list ignores a tap within 2 s of the last one (the previous test's)
        item.performClick();
        // The tap must start PlayLiveActivity; the assert fails fast if the row opened something
        // else.
        Intent room = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(PlayLiveActivity.class.getName(), room.getComponent().getClassName());
        PlayLiveActivity activity = Robolectric.buildActivity(PlayLiveActivity.class, room).setup().get();
        // A non-empty audience count is the sign that the room's data has loaded, so callers can
        // read its views right away.
        await(() -> text(activity, R.id.tv_audience_count).length() > 0);
        return activity;
    }

    /** State the stand-in server keeps. */
    private static Object field(String name) throws Exception {
        // Reads a private static field of the server's room routes; the object returned is the
        // server's live collection, not a copy made here.
        java.lang.reflect.Field f = rooms.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * Both overloads cast the view found under id to TextView, so id must name a TextView in that
     * tree or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The chat lines the room's list shows, without the level icon. */
    private static List<String> chatLines(PlayLiveActivity activity) {
        // Measures and lays the chat list out by hand at 720 by 2000 px so the RecyclerView binds
        // its rows; 720 px is the configured 360 dp width at xhdpi (360 × 2).
        RecyclerView chat = activity.findViewById(R.id.rv_chat);
        chat.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 720, 2000);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < chat.getChildCount(); i++) {
            String line = text(chat.getChildAt(i), R.id.tv_message);
            // Drops everything up to the first space, which is the level icon's text; a line with
            // no space has indexOf -1, so the cut starts at 0 and the whole line is kept.
            lines.add(line.substring(line.indexOf(' ') + 1));
        }
        return lines;
    }

    /**
     * Types the line into the chat box, taps send and settles, so the sent line is in the list by
     * the time send returns.
     */
    private static void send(PlayLiveActivity activity, String line) {
        ((EditText) activity.findViewById(R.id.et_chat)).setText(line);
        activity.findViewById(R.id.tv_send).performClick();
        settle();
    }

    /**
     * Returns the first fragment of the given type that is still added, or null; a dismissed
     * dialog still in the list is skipped, and the null lets the callers' await keep polling.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(Collection<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f) && f.isAdded()) return (T) f;
        return null;
    }

    /**
     * Lily's room opened from the home list: checks the header and the spin entry, that two sends
     * show in order and clear the box, and that a whitespace-only line is refused with a toast.
     */
    @Test
    public void roomFromHomeListShowsAnchorAndChatLinesInOrder() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        assertEquals("Lily", text(room, R.id.tv_anchor_name));
        assertEquals("1 viewer", text(room, R.id.tv_audience_count));
        // the spin entry's label shows the free spins left, or GO
        ViewGroup spin = room.findViewById(R.id.spin_view);
        // The spin entry must hold a single label reading either "Free<n> spins" or "GO", as the
        // existing comment says.
        await(() -> spin.getChildCount() == 1 && ((TextView) spin.getChildAt(0)).getText().toString().matches("Free\\d+ spins|GO"));

        send(room, "Hello everyone");
        send(room, "Second line");
        assertEquals(List.of("Alice: Hello everyone", "Alice: Second line"), chatLines(room));
        assertEquals("", text(room, R.id.et_chat));

        // Three spaces count as empty: the chat keeps its two lines and the toast shows
        // input_content_empty.
        send(room, "   ");
        assertEquals(room.getString(R.string.input_content_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(2, chatLines(room).size());
    }

    /**
     * Bob is joined to Lily's room group, so that what Alice sends and what arrives in the group
     * are checked both ways.
     */
    @Test
    public void chatLineReachesEveryMemberOfTheRoomGroupOnly() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        List<String> bobReceived = new ArrayList<>();
        // Bob's chat lines (the server's notices, e.g. the lottery period, reach the group too)
        V2TIMSimpleMsgListener bob = (group, text) -> {
            // Only messages whose protocol is PROTOCOL_CHAT are collected, so server notices in
            // the group do not change the counts.
            if (new Gson().fromJson(text, ChatMessageEntity.class).getProtocol() == LiveRoomControlFragment.PROTOCOL_CHAT) bobReceived.add(text);
        };
        V2TIMManager.getInstance().joinGroup("300001", bob, null);
        // Callback for Bob's own sends: any IM error becomes an assertion error, so a failed send
        // fails the test instead of leaving the chat check to time out.
        V2TIMCallback ignore = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                // The desc from the IM layer becomes the failure message.
                throw new AssertionError(desc);
            }
        };
        // The finally block takes Bob out of the group, so his listener does not outlive this
        // test.
        try {
            send(room, "Hi Bob");
            // Exactly one chat line reaches Bob, and its content is Alice's text, which proves the
            // app sent a JSON ChatMessageEntity to group 300001.
            assertEquals(1, bobReceived.size());
            assertEquals("Hi Bob", new Gson().fromJson(bobReceived.get(0), ChatMessageEntity.class).getContent());

            ChatMessageEntity reply = new ChatMessageEntity();
            reply.setProtocol(LiveRoomControlFragment.PROTOCOL_CHAT);
            reply.setLiveId(300001);
            reply.setUid(100002);
            reply.setNickname("Bob");
            reply.setContent("Hi Alice");
            // Sent as Bob to group 300001 with liveId 300001, the same room, so it must appear as
            // "Bob: Hi Alice".
            V2TIMManager.getInstance().sendGroupTextMessage(new Gson().toJson(reply), "300001", bob, ignore);
            // a line of another room that reaches this group is not this room's chat
            reply.setLiveId(300002);
            reply.setContent("Wrong room");
            V2TIMManager.getInstance().sendGroupTextMessage(new Gson().toJson(reply), "300001", bob, ignore);
            settle();
            // Only Bob's first reply is shown; the one marked liveId 300002 reached the same group
            // but was filtered out by the room.
            assertEquals(List.of("Alice: Hi Bob", "Bob: Hi Alice"), chatLines(room));
        } finally {
            V2TIMManager.getInstance().quitGroup("300001", bob, null);
        }
    }

    /**
     * Opens the audience dialog and waits for Alice among its entries, follows the anchor, then
     * opens her card and checks it shows the follow.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void audienceListUserCardAndFollowTheAnchor() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        LiveRoomControlFragment control = room.getControlFragment();

        room.findViewById(R.id.tv_audience_count).performClick();
        AudienceDialog audience = await(() -> shown(control.getChildFragmentManager().getFragments(), AudienceDialog.class));
        await(() -> audience.adapter.getData().stream().anyMatch(u -> "Alice".equals(u.getNickname())));
        audience.dismiss();

        room.findViewById(R.id.tv_anchor_follow).performClick();
        // The follow button's label turning to the followed string is the sign that the request
        // finished.
        await(() -> room.getString(R.string.followed).equals(text(room, R.id.tv_anchor_follow)));
        Map<Long, ?> follows = (Map<Long, ?>) field("FOLLOWS");
        // The server's FOLLOWS map is keyed by follower uid: Alice (100001) must now follow Lily
        // (200001).
        assertTrue(((Collection<Long>) follows.get(100001L)).contains(200001L));

        room.findViewById(R.id.iv_anchor_avatar).performClick();
        ProfileFragment2 card = await(() -> shown(control.getChildFragmentManager().getFragments(), ProfileFragment2.class));
        // Settles so the card's view is laid out and bound before its name and follow labels are
        // read.
        settle();
        assertEquals("Lily", text(card.requireView(), R.id.tv_card_name));
        assertEquals(room.getString(R.string.followed), text(card.requireView(), R.id.tv_card_follow));
    }

    /**
     * Sends two letters from Lily's card, then opens a fresh LetterDialog for the same user and
     * checks that it loads both back in order.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void letterFromTheCardIsSentAndReadBack() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        LiveRoomControlFragment control = room.getControlFragment();
        room.findViewById(R.id.iv_anchor_avatar).performClick();
        ProfileFragment2 card = await(() -> shown(control.getChildFragmentManager().getFragments(), ProfileFragment2.class));
        settle();
        card.requireView().findViewById(R.id.tv_card_message).performClick();
        LetterDialog letter = await(() -> shown(control.getChildFragmentManager().getFragments(), LetterDialog.class));
        settle();
        // Each line is typed into the dialog's input and sent with its own button, followed by a
        // settle and the pause below.
        for (String line : new String[] {"Hi Lily", "Nice game"}) {
            letter.inputView.setText(line);
            letter.requireDialog().findViewById(R.id.tv_send).performClick();
            settle();
            try {
                Thread.sleep(600); // the dialog drops taps that come too fast
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        await(() -> letter.messages.size() == 2);
        letter.dismiss();
        settle();

        // A new dialog built with the card's user under "otherUser" has no local list, so its two
        // messages can only come from loading the sent history back.
        LetterDialog again = new LetterDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("otherUser", card.user);
        again.setArguments(args);
        again.show(control.getChildFragmentManager(), "again");
        await(() -> again.messages != null && again.messages.size() == 2);
        List<String> read = new ArrayList<>();
        // The dialog's messages are cast to UserLetterInfo to read their content.
        for (Object m : again.messages) read.add(((live.kotlin.code.entity.UserLetterInfo) m).getContent());
        assertEquals(List.of("Hi Lily", "Nice game"), read);
    }

    /**
     * Reports the anchor from the more-actions sheet: refused without a reason, accepted with the
     * second reason and a detail, and recorded by the server.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void reportTheAnchorWithAReason() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        LiveRoomControlFragment control = room.getControlFragment();
        room.findViewById(R.id.tv_more).performClick();
        MoreActionSheetFragment sheet = await(() -> shown(control.getChildFragmentManager().getFragments(), MoreActionSheetFragment.class));
        settle();
        sheet.contentView.findViewById(R.id.tvReport).performClick();
        ReportDialogFragment report = await(() -> shown(control.getChildFragmentManager().getFragments(), ReportDialogFragment.class));
        // Waits for more than one reason, since the second row is tapped below.
        await(() -> report.reasonAdapter.getData().size() > 1);
        View submit = report.requireView().findViewById(R.id.tvFragmentReportSubmit);

        // A submit before any reason is picked must toast pls_sel_report_reason.
        submit.performClick();
        assertEquals(room.getString(R.string.pls_sel_report_reason), ShadowToast.getTextOfLatestToast());

        RecyclerView reasons = report.reasonList;
        await(() -> reasons.getChildCount() > 1);
        // The second row is the reason shown as "Violence"; it is stored with exposeTypeId 2, as
        // the server check below shows.
        reasons.getChildAt(1).performClick();
        submit.performClick();
        settle();
        assertEquals("Violence", report.selectedReasonView.getText().toString());
        report.contentEdit.setText("Rude words on air");
        submit.performClick();
        // While the latest toast is still the report hint, the lambda yields null, so waiting goes
        // on; after that it needs the "Report received" toast.
        await(() -> room.getString(R.string.report_hint).equals(ShadowToast.getTextOfLatestToast()) ? null
                : "Report received".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> exposes = (List<Map<String, Object>>) field("EXPOSES");
        // The newest entry of the server's EXPOSES list must name Lily (200001), reason 2 and the
        // typed detail, and the dialog must have closed.
        Map<String, Object> last = exposes.get(exposes.size() - 1);
        assertEquals(200001L, last.get("exposedUid"));
        assertEquals(2L, last.get("exposeTypeId"));
        assertEquals("Rude words on air", last.get("exposeDetail"));
        assertFalse(report.isAdded());
    }

    /**
     * Sends the panel's default gift, then Heart, and checks the chat lines and that both the
     * app's and the server's balance fall by 60; a gift dearer than the balance shows a dialog
     * instead.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void giftsFromThePanelShowInTheChatAndLowerTheBalance() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        com.live.fox.ui.view.GiftPanelView panel = room.findViewById(R.id.gift_panel);
        room.findViewById(R.id.tv_gift).performClick();
        // The panel must be showing with all three gifts before their names are read; the names
        // give each tile's index.
        await(() -> panel.isShowing() && panel.getGifts().size() == 3);
        List<String> names = new ArrayList<>();
        for (com.live.fox.data.entity.Gift g : panel.getGifts()) names.add(g.getGname());
        double before = UserStore.getUser().getGoldCoin();

        // The first send has no tile tapped, so it uses the panel's default selection, which the
        // chat line below shows as Rose.
        panel.findViewById(R.id.tv_gift_send).performClick();
        settle();
        RecyclerView gifts = panel.findViewById(R.id.rv_gifts);
        gifts.getChildAt(names.indexOf("Heart")).performClick();
        panel.findViewById(R.id.tv_gift_send).performClick();
        settle();
        assertEquals(List.of("Alice: sent Rose", "Alice: sent Heart"), chatLines(room));
        assertEquals(before - 60, UserStore.getUser().getGoldCoin(), 0.001);
        // The balance label takes the new balance as a long: for example, a balance of 1000 gives
        // the label for 940.
        assertEquals(room.getString(R.string.live_gift_balance, (long) (before - 60)), text(panel, R.id.tv_gift_balance));
        // the server took the same from Alice's balance when the gifts went out over IM
        Map<String, Object> alice = (Map<String, Object>) users.getMethod("byUid", long.class).invoke(null, 100001L);
        assertEquals(before - 60, ((Number) alice.get("goldCoin")).doubleValue(), 0.001);

        // a gift dearer than the balance is not sent: the room offers a top-up instead
        UserStore.getUser().setGoldCoin(100);
        gifts.getChildAt(names.indexOf("Rocket")).performClick();
        panel.findViewById(R.id.tv_gift_send).performClick();
        settle();
        // The latest dialog must be showing, the chat must still hold two lines and the balance
        // must be unchanged at 100, so nothing was sent.
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(2, chatLines(room).size());
        assertEquals(100, UserStore.getUser().getGoldCoin(), 0.001);
    }

    /** The anchor Lily invites Alice to her room's voice link (from the anchor's app); returns the invitation's id. */
    @SuppressWarnings("unchecked")
    private static long lilyInvitesAlice() throws Exception {
        // Signs Lily in on the server directly and posts the invite with her token for room 300001
        // and Alice's uid; the invitation id is read from the response's data.id.
        Object lily = users.getMethod("byUid", long.class).invoke(null, 200001L);
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, lily);
        String body = post("/live-recreation/voice/anchorInvite", token, "{\"liveId\":300001,\"uid\":100001}");
        return new Gson().fromJson(body, com.google.gson.JsonObject.class).getAsJsonObject("data").get("id").getAsLong();
    }

    @SuppressWarnings("unchecked")
    private static long voiceStatus(long id) throws Exception {
        // The server's VOICE map is keyed by invitation id; a missing id makes get return null and
        // the status read throws.
        Map<Long, Map<String, Object>> voice = (Map<Long, Map<String, Object>>) field("VOICE");
        return ((Number) voice.get(id).get("status")).longValue();
    }

    /**
     * Lily invites Alice twice: the first dialog refuses (server status 2), the second accepts
     * (status 1), then the seat's dialog ends the link after the exit is confirmed (status 3).
     */
    @Test
    public void coHostInvitationIsRefusedOrAcceptedFromItsDialog() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        LiveRoomControlFragment control = room.getControlFragment();
        long first = lilyInvitesAlice();
        com.live.fox.ui.live.LianmaiInviteDialog invite = await(() ->
                shown(control.getChildFragmentManager().getFragments(), com.live.fox.ui.live.LianmaiInviteDialog.class));
        settle();
        assertEquals("Lily", text(invite.requireView(), R.id.tv_anchor_name));
        invite.requireView().findViewById(R.id.ll_reject).performClick();
        // Server errors inside the poll become assertion errors, since the lambda cannot throw
        // checked exceptions.
        await(() -> {
            try {
                return voiceStatus(first) == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // RECORD_AUDIO is granted before the second invitation, so the accept path runs with the
        // microphone permission already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        long second = lilyInvitesAlice();
        // The first dialog may still be in the fragment list, so only an added dialog that is a
        // different instance from it counts as the new invitation.
        com.live.fox.ui.live.LianmaiInviteDialog again = await(() -> {
            com.live.fox.ui.live.LianmaiInviteDialog d =
                    shown(control.getChildFragmentManager().getFragments(), com.live.fox.ui.live.LianmaiInviteDialog.class);
            return d != invite ? d : null;
        });
        settle();
        again.requireView().findViewById(R.id.tv_accept).performClick();
        await(() -> {
            try {
                return voiceStatus(second) == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        settle();
        // An accepted invitation closes its dialog.
        assertFalse(again.isAdded());

        // on the mic: the seat shows; its dialog ends the link after the exit is confirmed
        com.live.fox.ui.live.LianMainItemView seat = room.findViewById(R.id.lianmai_seat);
        await(() -> seat.getVisibility() == View.VISIBLE);
        seat.iv_head.performClick();
        com.live.fox.ui.live.LianMaiOperateDialog operate = await(() ->
                shown(control.getChildFragmentManager().getFragments(), com.live.fox.ui.live.LianMaiOperateDialog.class));
        settle();
        operate.requireView().findViewById(R.id.iv_lianmai_end).performClick();
        com.live.fox.ui.live.LianmaiPayDialog exit = await(() ->
                shown(control.getChildFragmentManager().getFragments(), com.live.fox.ui.live.LianmaiPayDialog.class));
        settle();
        exit.requireView().findViewById(R.id.tv_sure).performClick();
        await(() -> {
            try {
                // Ending the link needs both the server status 3 and the seat hidden, and the
                // control fragment must have left link mode.
                return voiceStatus(second) == 3 && seat.getVisibility() == View.GONE;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(control.isLianMai);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void roomShowsTheFinishedPageWhenTheAnchorStops() throws Exception {
        // Dana, a certified anchor, goes live from the anchor's app
        Map<String, Object> fields = new java.util.LinkedHashMap<>();
        fields.put("nickname", "Dana");
        fields.put("avatar", "");
        // create returns the new user's server map, whose uid keys the AUTH entry below and whose
        // map signIn takes.
        Map<String, Object> dana = (Map<String, Object>) users.getMethod("create", Map.class).invoke(null, fields);
        // AnchorRoutes' private static AUTH map is reached by reflection, through the same system
        // class loader as the other server classes.
        java.lang.reflect.Field auth = Class.forName("stubserver.AnchorRoutes", true, ClassLoader.getSystemClassLoader())
                .getDeclaredField("AUTH");
        auth.setAccessible(true);
        ((Map<Long, Integer>) auth.get(null)).put((Long) dana.get("uid"), 2);
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, dana);
        // The liveId comes from the data.liveId field of the start response and is used again to
        // stop the room.
        long liveId = new Gson().fromJson(post("/live-client/live/start", token, "{\"title\":\"Night show\"}"),
                com.google.gson.JsonObject.class).getAsJsonObject("data").get("liveId").getAsLong();

        // Alice signs in here, after Dana's room exists, so the home list can already contain
        // Dana.
        PlayLiveActivity room = openRoom("Dana");
        post("/live-client/live/stop", token, "{\"liveId\":" + liveId + "}");
        // The finished page is found by its name view, and it counts only once it is actually on
        // screen.
        View finish = await(() -> {
            View v = room.findViewById(R.id.tv_finish_name);
            return v != null && v.isShown() ? v : null;
        });
        assertEquals("Dana", ((TextView) finish).getText().toString());
        assertEquals(room.getString(R.string.end_live), text(room, R.id.tv_finish_tip));

        // the room came from the home list: "Next room" switches to its next room, and the controls follow it
        View next = room.findViewById(R.id.tv_changer_room);
        assertTrue(next.isShown());
        next.performClick();
        // Waits until the header no longer shows Dana, then checks that it and the control
        // fragment's IM group both match the activity's currentAnchor.
        await(() -> !"Dana".equals(text(room, R.id.tv_anchor_name)));
        assertEquals(room.currentAnchor.getNickname(), text(room, R.id.tv_anchor_name));
        assertEquals(String.valueOf(room.currentAnchor.getLiveId()), room.getControlFragment().groupId());
    }

    /** The token of a session of the anchor uid (signed in to the anchors' app). */
    private static String anchorToken(long uid) throws Exception {
        // Signs the user with that uid in again on the server and returns the new session's token.
        return (String) users.getMethod("signIn", Map.class).invoke(null, users.getMethod("byUid", long.class).invoke(null, uid));
    }

    /**
     * Parses a response body and returns its "data" object; a body without one yields null, and
     * the callers' get then throws.
     */
    private static com.google.gson.JsonObject data(String body) {
        return new Gson().fromJson(body, com.google.gson.JsonObject.class).getAsJsonObject("data");
    }

    /**
     * Lily's room enters a PK with Minh's room; checks that a gift scores for Lily, the rank
     * dialog, a latecomer's bar, and the win and loss icons at the end.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void pkOfTheAnchorShowsScoresFromGiftsTheRankListAndTheResult() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        LiveRoomControlFragment control = room.getControlFragment();
        // from the anchors' app: Lily invites Minh's room to a PK, Minh takes it
        String lily = anchorToken(200001);
        // The invite targets room 300002; Minh (200002) accepts it with the connectRecordId from
        // the invite, and the pkId this returns ends the fight later.
        long invite = data(post("/live-recreation/pk/new/invite", lily, "{\"tarLiveId\":300002}")).get("connectRecordId").getAsLong();
        long pkId = data(post("/live-recreation/pk/new/acceptConnectInvite", anchorToken(200002),
                "{\"connectRecordId\":" + invite + "}")).get("pkId").getAsLong();
        // The bar is the control fragment's pkView, waited for until it is shown.
        com.live.fox.ui.live.ControllerLivePkView bar = await(() -> control.pkView.isShown() ? control.pkView : null);
        assertEquals("Minh", text(bar.ll_right_pk_container, R.id.tv_name));
        assertTrue(bar.tvPkCountdown.getText().toString().startsWith("0"));

        // a gift in the room counts for Lily's side in both rooms
        room.findViewById(R.id.tv_gift).performClick();
        com.live.fox.ui.view.GiftPanelView panel = room.findViewById(R.id.gift_panel);
        await(() -> panel.isShowing() && panel.getGifts().size() == 3);
        panel.findViewById(R.id.tv_gift_send).performClick();
        // One default gift lifts Lily's side from 0 to 10, and Minh's side stays at 0.
        await(() -> "10".equals(bar.tv_left_team_value.getText().toString()));
        assertEquals("0", bar.tv_right_team_value.getText().toString());
        assertEquals("10", text(bar.ll_left_pk_container, R.id.tv_rq));

        Thread.sleep(600); // the tile ignores a tap within 500 ms of the last one
        bar.ll_left_pk_container.findViewById(R.id.ll_gift_value).performClick();
        com.live.fox.ui.live.PkUserRankDialog ranks = await(() ->
                shown(control.getChildFragmentManager().getFragments(), com.live.fox.ui.live.PkUserRankDialog.class));
        // The rank list has a single entry, Alice with a score of 10, the value of the one gift
        // she sent.
        assertEquals(1, ranks.getUserRanks().size());
        assertEquals("Alice", ranks.getUserRanks().get(0).getUserNickName());
        assertEquals(10, ranks.getUserRanks().get(0).getUserScore());
        ranks.dismiss();

        // a viewer who comes in during the fight sees its bar with the scores so far
        com.live.fox.ui.live.ControllerLivePkView later = enterRoom("Lily").getControlFragment().pkView;
        await(() -> later.isShown() && "10".equals(later.tv_left_team_value.getText().toString()));

        // Lily's room reports the end of the fight: she won, Minh's punishment counts down
        post("/live-recreation/pk/new/pkTimeEnd", lily, "{\"anchorId\":200001,\"pkId\":" + pkId + "}");
        await(() -> room.getString(R.string.publish).equals(bar.tvPkCfTitle.getText().toString()));
        android.widget.ImageView won = bar.ll_left_pk_container.findViewById(R.id.iv_result);
        android.widget.ImageView lost = bar.ll_right_pk_container.findViewById(R.id.iv_result);
        assertTrue(won.isShown() && lost.isShown());
        // Robolectric's drawable shadow gives the resource each icon was made from: the win icon
        // on Lily's side, the loss icon on Minh's.
        assertEquals(R.drawable.ic_pk_win_small, shadowOf(won.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_pk_lose_small, shadowOf(lost.getDrawable()).getCreatedFromResId());
    }

    /** The red envelope entry of the room's activity banner once it shows (the banner turns its pages by itself). */
    private static View redBagEntry(LiveRoomControlFragment control) {
        // The banner turns its pages, so the entry is polled until it exists and is shown.
        return await(() -> {
            View v = control.bannerView.findViewById(R.id.redBagEntryView);
            return v != null && v.isShown() ? v : null;
        });
    }

    /**
     * Lily sends 1000 coins split into 4; the first grab adds 250 to Alice's server balance, and a
     * second grab is refused and changes nothing.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void redPacketRainIsGrabbedOnceFromTheBannerEntry() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        LiveRoomControlFragment control = room.getControlFragment();
        post("/center-client/red/sendRedPacket", anchorToken(200001), "{\"amount\":1000,\"count\":4}");
        // The map is read once and its goldCoin read again after the grab, so the checks need the
        // server to update this same map in place.
        Map<String, Object> alice = (Map<String, Object>) users.getMethod("byUid", long.class).invoke(null, 100001L);
        double before = ((Number) alice.get("goldCoin")).doubleValue();

        redBagEntry(control).performClick();
        // 1000 / 4 = 250, the amount the grabbed toast must name.
        await(() -> room.getString(R.string.red_bag_grabbed, 250).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 250, ((Number) alice.get("goldCoin")).doubleValue(), 0.001);

        Thread.sleep(600); // the entry ignores a tap within 500 ms of the last one
        redBagEntry(control).performClick();
        // The second tap gets the already-grabbed toast, and the balance stays at before plus 250.
        await(() -> "You have already grabbed this red envelope".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 250, ((Number) alice.get("goldCoin")).doubleValue(), 0.001);
    }

    @Test
    public void redPacketRainNotStartedShowsItsCountdown() throws Exception {
        PlayLiveActivity room = openRoom("Lily");
        LiveRoomControlFragment control = room.getControlFragment();
        // A rain set to start in 600 s opens the status dialog instead of a grab; 600 s is 10:00,
        // so once any time has passed the countdown reads 09:xx.
        post("/center-client/red/sendRedPacket", anchorToken(200001), "{\"amount\":100,\"count\":2,\"startSeconds\":600}");
        redBagEntry(control).performClick();
        com.live.fox.ui.dialog.RedBagRainStatusDialog status = await(() ->
                shown(control.getChildFragmentManager().getFragments(), com.live.fox.ui.dialog.RedBagRainStatusDialog.class));
        await(() -> text(status.requireView(), R.id.tv_red_bag_status).startsWith("Red envelope rain starts in 09:"));
    }

    /** A request of another app (the anchor's) to the stand-in backend, signed in with token. */
    static String post(String path, String token, String json) throws Exception {
        // Uses plain HttpURLConnection outside the app's own client, as another app would, against
        // the host in the storage.host property.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("storage.host") + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // The token goes in the Authorization header after the "HSBox " prefix.
        http.setRequestProperty("Authorization", "HSBox " + token);
        http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The whole body is read as UTF-8; an error status makes getInputStream throw, which fails
        // the calling test.
        return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
