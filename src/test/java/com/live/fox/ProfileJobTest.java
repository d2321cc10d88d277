/*
 * Robolectric tests that drive the app's profile screens against an HTTP server that is loaded
 * through the system class loader and started once for the class. Each test starts from the
 * launcher: startMain builds the splash screen, waits for the activity it starts, and builds the
 * main screen from that intent. Account helpers create users on the server, then sign in by
 * writing the server's token and user view where the app reads them. The tests act in the UI and
 * then await the change, either in the server's maps and sets (reached by reflection) or in text
 * found by walking the shown view tree.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.ui.mine.activity.BlackLIstActivity;
import com.live.fox.ui.mine.activity.EditorMarkActivity;
import com.live.fox.ui.mine.activity.EditorNameActivity;
import com.live.fox.ui.mine.activity.MyFansActivity;
import com.live.fox.ui.mine.activity.MyFollowActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.SpUtils;

import org.junit.Before;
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import live.kotlin.code.activity.ChatDetailActivity;
import live.kotlin.code.activity.MessageCenterActivity;
import live.kotlin.code.activity.MessageDetailActivity;
import live.kotlin.code.activity.UserInfoEditActivity;
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;
import live.kotlin.code.ui.homeprofile.ProfileFragment;

/** The profile area (issue 15) against the stub backend: hub, profile edits, follows and the blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobTest {

    /**
     * Class handles set once in startServer and shared by every static helper, including those
     * that other test classes call.
     */
    static Class<?> server;
    static Class<?> users;

    @BeforeClass
    public static void startServer() throws Exception {
        // Every reflective helper in this class loads the server's classes through this same
        // system class loader, so they all read and write one set of the server's static state.
        ClassLoader system = ClassLoader.getSystemClassLoader();
        server = Class.forName("stubserver.StubServer", true, system);
        users = Class.forName("stubserver.Users", true, system);
        // start is passed 0 and returns the port as an int; the loopback http address built from
        // it is published in the storage.host system property before any test opens a screen.
        int port = (int) server.getMethod("start", int.class).invoke(null, 0);
        System.setProperty("storage.host", "http://127.0.0.1:" + port);
    }

    /** The main screen, reached from the launcher through the remote config (which sets the API's base URL). */
    FragmentActivity main;

    @Before
    public void startApp() {
        // A fresh main screen is built before every test body, so each test starts past the splash
        // screen.
        main = startMain();
    }

    static FragmentActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // The device profile is applied before the splash screen is built, so the launch sees it
        // from its first callback.
        DeviceProfile.apply();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // await polls until the splash screen has started its next activity and hands back that
        // intent, which is then built as MainActivity.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        return open(MainActivity.class, next);
    }

    /** The stub's account with this phone (its live map: what the server stores). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(String phone) throws Exception {
        // Users.find is looked up by the field name "phone" and the given value. Tests keep the
        // returned map and await fields on it after UI actions, or put fields into it before
        // signing in, so they rely on it tracking what the server stores.
        return (Map<String, Object>) users.getMethod("find", String.class, String.class).invoke(null, "phone", phone);
    }

    static long uid(Map<String, Object> account) {
        // The uid may be stored as any Number type, so it is read as a Number and widened to long.
        return ((Number) account.get("uid")).longValue();
    }

    /** A new account on the server, as the sign-up stores it (optionally under an agent's uid as "puid"). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> newAccount(String nickname, String phone, Long puid) throws Exception {
        // Only these fields are supplied; the password is fixed for every account, and the empty
        // avatar is what the avatar test treats as not yet uploaded.
        Map<String, Object> fields = new java.util.LinkedHashMap<>();
        fields.put("nickname", nickname);
        fields.put("phone", phone);
        fields.put("password", "secret12");
        fields.put("avatar", "");
        fields.put("sex", 1);
        fields.put("regTime", System.currentTimeMillis());
        // puid is added only when a non-null agent uid is passed; otherwise the key is absent, not
        // null.
        if (puid != null) fields.put("puid", puid);
        return (Map<String, Object>) users.getMethod("create", Map.class).invoke(null, fields);
    }

    /** Opens a session on the server and keeps its token and user where the app's login keeps them. */
    static Map<String, Object> signIn(String phone) throws Exception {
        Map<String, Object> account = account(phone);
        // The session token comes from the server's own signIn, and view gives the user object as
        // the server would return it, which Gson turns into the JSON the app saves.
        String token = (String) users.getMethod("signIn", Map.class).invoke(null, account);
        Object view = users.getMethod("view", Map.class).invoke(null, account);
        // Clearing first means a user saved by an earlier sign-in in the same test (the tests
        // switch accounts mid-way) does not outlive the new token.
        UserManager.clearUser();
        SpUtils.getInstance("userinfo").putString("token", token);
        UserManager.saveUser(new Gson().toJson(view));
        return account;
    }

    /** A relation the server keeps: "follows" or "blocks" of a user. */
    @SuppressWarnings("unchecked")
    static Set<Long> relation(String field, long uid) {
        try {
            // Calls a private static method of ProfileRoutes named by field with the uid. The
            // returned set is used both to read and to add entries, so a test can block a user
            // without going through the UI. Reflection failures become an AssertionError, so
            // callers need no throws clause.
            Class<?> routes = Class.forName("stubserver.ProfileRoutes", true, ClassLoader.getSystemClassLoader());
            Method m = routes.getDeclaredMethod(field, long.class);
            m.setAccessible(true);
            return (Set<Long>) m.invoke(null, uid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A list the message stand-in keeps (NOTICE_READ, SYSTEM_LETTERS, LETTERS). */
    static Object messages(String field) {
        try {
            // Reads a private static field of MessageRoutes by name; callers cast it to the list
            // or map type they expect.
            Class<?> routes = Class.forName("stubserver.MessageRoutes", true, ClassLoader.getSystemClassLoader());
            java.lang.reflect.Field f = routes.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The letters on the server from one user to another, with their read state. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> letters(long from, long to) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Keeps only letters whose sendUid is from and whose destUid is to, in the order the
        // server list holds them; an empty list means nothing was sent that way.
        for (Map<String, Object> l : (List<Map<String, Object>>) messages("LETTERS")) {
            if (uid(l, "sendUid") == from && uid(l, "destUid") == to) out.add(l);
        }
        return out;
    }

    static long uid(Map<String, Object> m, String key) {
        // Same widening as uid(account), for any numeric key such as sendUid, destUid or status.
        return ((Number) m.get(key)).longValue();
    }

    /** The shown view holding this text, or null. */
    static View find(View v, String text) {
        // Depth-first search that skips a hidden view together with its whole subtree and returns
        // the first match in child order. The match is a substring test, so a short name also
        // matches a longer text that contains it.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (item root) under the view that shows this text. */
    static View rowOf(Activity a, String text) {
        // Climbs from the matching text view through its parents until one has the id itemRoot; it
        // returns null when no shown view holds the text.
        View v = find(a.getWindow().getDecorView(), text);
        while (v != null && v.getId() != R.id.itemRoot) v = (View) v.getParent();
        return v;
    }

    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before the caller reads them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of all TextViews shown under a view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Collects in depth-first order and skips hidden subtrees, the same rule find uses.
        if (!v.isShown()) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static boolean shows(Activity a, String text) {
        // True when any shown text contains the given text as a substring.
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    private FragmentActivity openProfileTab() {
        return openProfileTab(main);
    }

    /** The "Me" tab of the main screen's bottom bar. */
    static FragmentActivity openProfileTab(FragmentActivity main) {
        // The tab is clicked first; await then polls the fragment manager until a ProfileFragment
        // is attached.
        main.findViewById(R.id.llTab4).performClick();
        ProfileFragment profile = await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).map(f -> (ProfileFragment) f).findFirst().orElse(null));
        RecyclerView list = profile.requireView().findViewById(R.id.refresh_recycler_view);
        // Waits for more than one row in the profile list, taken here as the sign that its content
        // has loaded past a single item.
        await(() -> list.getAdapter().getItemCount() > 1);
        return main;
    }

    @Test
    public void profileTabShowsTheSignedInUserAndBalance() throws Exception {
        Map<String, Object> mia = newAccount("Mia", "0922000001", null);
        // The balance is written straight into the server's map before sign-in, so the user view
        // the app receives already carries it.
        mia.put("goldCoin", 2500.0);
        signIn("0922000001");
        FragmentActivity main = openProfileTab();
        await(() -> shows(main, "Mia"));
        // The expected text comes from the app's own amount formatter, so the test does not depend
        // on how amounts are grouped or rounded.
        String balance = FileUtils.INSTANCE.formatAmount(2500.0);
        await(() -> balance.equals(((TextView) main.findViewById(R.id.profile_user_balance)).getText().toString()));
        assertTrue(shows(main, "Following"));
        assertTrue(shows(main, "Agent"));
    }

    @Test
    public void nicknameSignatureAndSexAreSavedAndAnEmptyNicknameIsRefused() throws Exception {
        Map<String, Object> bob = newAccount("Nina", "0922000002", null);
        signIn("0922000002");
        UserInfoEditActivity edit = open(UserInfoEditActivity.class, new Intent());
        edit.findViewById(R.id.rl_name).performClick();
        Intent toName = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditorNameActivity name = open(EditorNameActivity.class, toName);
        EditText field = name.findViewById(R.id.nick_editor);
        // A nickname of spaces only must be refused: the save tap shows the qInputNickname toast
        // and the editor stays open.
        field.setText("  ");
        name.findViewById(R.id.tv_head_right).performClick();
        // Idling the main looper runs the posted work so that the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name.getString(R.string.qInputNickname), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        field.setText("Bobby");
        name.findViewById(R.id.tv_head_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the confirm dialog's "Confirm" button (the second) saves the name
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
        assertTrue(name.isFinishing());
        // Hands the editor's result code and intent back to the edit screen, as the system would
        // when an activity started for a result finishes.
        shadowOf(edit).receiveResult(toName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        // The server map must change first; the edit screen's label is then awaited separately.
        await(() -> "Bobby".equals(bob.get("nickname")));
        await(() -> "Bobby".equals(((TextView) edit.findViewById(R.id.tv_name)).getText().toString()));

        edit.findViewById(R.id.rl_qianming).performClick();
        // The signature editor is started with a plain start, not for a result, so it is taken
        // from the next started activity.
        EditorMarkActivity mark = open(EditorMarkActivity.class, shadowOf(edit).getNextStartedActivity());
        ((EditText) mark.findViewById(R.id.et_mark)).setText("Hello there");
        mark.findViewById(R.id.tv_head_right).performClick();
        await(() -> "Hello there".equals(bob.get("signature")));
        await(mark::isFinishing);

        // a new sex (the account's is 1, male) shows on the page at once
        edit.findViewById(R.id.rl_sex).performClick();
        // Position 1 in the sex list must store sex 2 on the server and show the girl label.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sky_action_dialog_list_content)).performItemClick(1);
        await(() -> Integer.valueOf(2).equals(bob.get("sex")));
        await(() -> edit.getString(com.live.bw.R.string.girl).equals(((TextView) edit.findViewById(R.id.tv_sex)).getText().toString()));
    }

    @Test
    public void aPresetAvatarIsUploadedAndBecomesTheUsersAvatar() throws Exception {
        Map<String, Object> olga = newAccount("Olga", "0922000010", null);
        signIn("0922000010");
        UserInfoEditActivity edit = open(UserInfoEditActivity.class, new Intent());
        // Media read permission is granted before the avatar tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        edit.findViewById(R.id.iv_head).performClick();
        SelectPhotoDialogFragment photos = await(() -> (SelectPhotoDialogFragment) edit.getSupportFragmentManager().findFragmentByTag("select"));
        // The picker's RecyclerView is only reachable once the dialog fragment has created its
        // dialog, so the lookup returns null until then.
        RecyclerView heads = await(() -> photos.getDialog() == null ? null : photos.getDialog().findViewById(R.id.rvHead));
        View shown = await(() -> { // an avatar the list shows whole
            for (int i = 0; i < heads.getChildCount(); i++) {
                View v = heads.getChildAt(i);
                // A child counts as fully shown when it has been laid out with a height and lies
                // horizontally inside the list's bounds; a partly scrolled-off edge item is
                // skipped.
                if (v.getHeight() > 0 && v.getLeft() >= 0 && v.getRight() <= heads.getWidth()) return v;
            }
            return null;
        });
        // Maps the tapped row's adapter position to the raw resource id of that preset avatar, so
        // its bytes can be compared later.
        int avatar = SelectPhotoDialogFragment.avatars.get(heads.getChildAdapterPosition(shown));
        shown.performClick();

        // The server's avatar field starts as the empty string set in newAccount, so await keeps
        // polling until it holds an address.
        String address = await(() -> "".equals(olga.get("avatar")) ? null : (String) olga.get("avatar"));
        assertTrue(address, address.startsWith("https://127.0.0.1:") && address.contains("/upload/file?name="));
        java.net.URL file = new java.net.URL(address); // the file stored is served under that address
        try (java.io.InputStream served = file.openStream();
             java.io.InputStream picked = edit.getResources().openRawResource(avatar)) {
            // The bytes served at the stored address must equal the raw resource bytes of the
            // avatar picked.
            org.junit.Assert.assertArrayEquals(picked.readAllBytes(), served.readAllBytes());
        }
        // The signed-in user the app keeps must carry the same address the server stored.
        assertEquals(address, UserManager.getUser().getAvatar());
    }

    @Test
    public void followingAUserShowsInFollowsAndFans() throws Exception {
        Map<String, Object> bob = newAccount("Omar", "0922000003", null);
        Map<String, Object> alice = newAccount("Pia", "0922000004", null);
        signIn("0922000004");
        UserDetailActivity page = open(UserDetailActivity.class,
                new Intent().putExtra("uid", uid(bob)));
        await(() -> shows(page, (String) bob.get("nickname")));
        page.findViewById(R.id.tv_follow).performClick();
        // The server's follows set of the signed-in user must gain the followed uid before the
        // button text is checked.
        await(() -> relation("follows", uid(alice)).contains(uid(bob)));
        await(() -> page.getString(R.string.followed).equals(((TextView) page.findViewById(R.id.tv_follow)).getText().toString()));

        MyFollowActivity follows = open(MyFollowActivity.class, new Intent());
        await(() -> shows(follows, (String) bob.get("nickname")));

        // Switches the session to the followed account, whose fans list must then show the
        // follower.
        signIn("0922000003");
        MyFansActivity fans = open(MyFansActivity.class, new Intent());
        await(() -> shows(fans, (String) alice.get("nickname")));
    }

    @Test
    public void aBlockedUserIsListedAndCanBeRemoved() throws Exception {
        Map<String, Object> bob = newAccount("Quinn", "0922000005", null);
        Map<String, Object> alice = newAccount("Rosa", "0922000006", null);
        signIn("0922000006");
        // The block is added directly to the server's set, so the list screen is tested on loading
        // it, not on creating it.
        relation("blocks", uid(alice)).add(uid(bob));
        BlackLIstActivity black = open(BlackLIstActivity.class, new Intent());
        await(() -> shows(black, (String) bob.get("nickname")));
        // findViewById returns the first remove button in the tree, which is the blocked user's
        // row when it is the only entry.
        View remove = black.findViewById(R.id.tv_removeblack);
        assertNotNull(remove);
        remove.performClick();
        await(() -> !relation("blocks", uid(alice)).contains(uid(bob)));
        await(() -> !shows(black, (String) bob.get("nickname")));
    }

    @Test
    public void lettersSentToAUserShowAsUnreadAndAreRead() throws Exception {
        Map<String, Object> bob = newAccount("Sami", "0922000007", null);
        Map<String, Object> alice = newAccount("Tara", "0922000008", null);
        signIn("0922000008");
        UserDetailActivity page = open(UserDetailActivity.class, new Intent().putExtra("uid", uid(bob)));
        await(() -> shows(page, (String) bob.get("nickname")));
        page.findViewById(R.id.tv_letter).performClick();
        ChatActivity chat = open(ChatActivity.class, shadowOf(page).getNextStartedActivity());
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("Hi Bob");
        chat.findViewById(R.id.tv_send).performClick();
        // Each send is awaited on the server before the next, so the two letters are counted as
        // separate entries.
        await(() -> letters(uid(alice), uid(bob)).size() == 1);
        input.setText("Are you there?");
        chat.findViewById(R.id.tv_send).performClick();
        await(() -> letters(uid(alice), uid(bob)).size() == 2);

        // Signs in as the recipient, whose profile tab must show the message badge for the unread
        // letters.
        signIn("0922000007");
        FragmentActivity main = openProfileTab();
        await(() -> main.findViewById(R.id.profile_message_badge).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.profile_message).performClick();
        Intent toCenter = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), toCenter.getComponent().getClassName());
        MessageCenterActivity center = open(MessageCenterActivity.class, toCenter);
        // The notice list is awaited first, so the private tab is tapped only after the message
        // center has loaded.
        await(() -> rowOf(center, "Welcome"));
        center.findViewById(R.id.llPrivate).performClick();
        // The row is found by the newest letter's text, and the sender's nickname must also be
        // shown.
        View row = await(() -> rowOf(center, "Are you there?"));
        assertTrue(shows(center, (String) alice.get("nickname")));
        row.performClick();
        // Opening the conversation must set status 1 on every letter from the sender to the
        // recipient, not just the latest.
        await(() -> letters(uid(alice), uid(bob)).stream().allMatch(l -> uid(l, "status") == 1));
        Intent toChat = shadowOf(center).getNextStartedActivity();
        ChatDetailActivity detail = open(ChatDetailActivity.class, toChat);
        await(() -> shows(detail, "Hi Bob") && shows(detail, "Are you there?"));
        // a tap on send with the box never touched sends nothing (not the text "null")
        detail.findViewById(R.id.tvSendMsg).performClick();
        // Gives a send up to 1.5 s by the wall clock to reach the server before asserting that
        // none did.
        long settled = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(0, letters(uid(bob), uid(alice)).size());
        assertFalse(shows(detail, "null"));
        // a reply sent here shows in the chat at once
        EditText reply = detail.findViewById(R.id.et_msg_content);
        reply.setText("Hi Tara");
        detail.findViewById(R.id.tvSendMsg).performClick();
        // A sent reply must both clear the input box and appear in the chat.
        await(() -> reply.length() == 0 && shows(detail, "Hi Tara"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNoticeIsMarkedReadAndASystemLetterDeleted() throws Exception {
        Map<String, Object> alice = newAccount("Uma", "0922000009", null);
        // Looks up the private systemLetter method, which takes the recipient uid, a title, a body
        // and a time, to seed a system letter for the new account.
        Method addLetter = Class.forName("stubserver.MessageRoutes", true, ClassLoader.getSystemClassLoader())
                .getDeclaredMethod("systemLetter", long.class, String.class, String.class, long.class);
        addLetter.setAccessible(true);
        addLetter.invoke(null, uid(alice), "Account created", "Your account is ready.", System.currentTimeMillis());
        signIn("0922000009");
        MessageCenterActivity center = open(MessageCenterActivity.class, new Intent());
        View notice = await(() -> rowOf(center, "Welcome"));
        notice.performClick();
        // The map's values are sets of uids that have read a notice; opening the notice must put
        // the reader's uid into one of them.
        Map<Long, Set<Long>> read = (Map<Long, Set<Long>>) messages("NOTICE_READ");
        await(() -> read.values().stream().anyMatch(r -> r.contains(uid(alice))));
        Intent toDetail = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        center.findViewById(R.id.llSystem).performClick();
        View letter = await(() -> rowOf(center, "Account created"));
        ((View) letter.getParent()).findViewById(R.id.tvDelMsg).performClick();
        List<Map<String, Object>> system = (List<Map<String, Object>>) messages("SYSTEM_LETTERS");
        // Deleting must set status 2 on the server's letter for this recipient, and the row must
        // then disappear from the list.
        await(() -> system.stream().anyMatch(l -> uid(l, "destUid") == uid(alice) && uid(l, "status") == 2));
        await(() -> rowOf(center, "Account created") == null);
    }
}
