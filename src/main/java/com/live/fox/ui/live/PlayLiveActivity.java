package com.live.fox.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.GameFragment;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.dialog.DialogUtils;
import com.live.fox.ui.mine.activity.RechargeNewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.lottery.dialog.DialogMessageHandler;
import app.net2.BaseRequest;
import liveconfig.LiveConfig;
import liveroom.LiveRoomCache;

/**
 * Live room. Extras: "currentAnchor" (the room to open) and "isSingleRoom" (false lets the room
 * switch to the next anchor of the list the caller left in LiveRoomCache). The room is entered on
 * the server (AnchorEnterCallback), paid rooms (anchor type 1 per minute, 2 ticket) are charged
 * through AutoPayCallback, then the stream plays in a player fragment under a two-page pager: page 0
 * clears the screen, page 1 is the room controls (GameFragment: LiveRoomControlFragment with the mic
 * seats and games). Leaving tells the server and returns RESULT_OK so the room lists reload.
 */
public class PlayLiveActivity extends BaseActivity {

    private static final String TAG = "PlayLiveActivity";

    public Anchor currentAnchor;
    /** The room whose payment and layout are in force (AutoPayCallback re-applies it). */
    public Anchor currentViewConfig;
    public final ArrayList<Anchor> anchorList = new ArrayList<>();
    public int currentIndex = 0;
    public boolean isSingleRoom = true;
    /**
     * Set by joinRoom and cleared by startPlay once the new room's entry is answered.
     */
    public boolean isSwitching = false;
    /**
     * This class sets it only in finishLive and never clears it.
     */
    public boolean isExiting = false;
    /** True once the room is paid (or free), so it can be watched. */
    public boolean isWatchingFree = false;
    public boolean paused = false;
    public final LiveInfo liveInfo = new LiveInfo();
    public final Binding binding = new Binding();
    public SeekBar seekBar;
    public TextView durationText;
    public int lastDuration = 0;
    public View svgaPlayer;

    private BasePlayerFragment playerFragment;
    private LiveRoomControlFragment controlFragment;
    private FreeWatchFragment freeWatchFragment;

    /**
     * Message 1 charges the next minute of a per-minute room; any other message (the room type, sent
     * when a preview is refused) asks the user to pay. DialogMessageHandler reports every message
     * first.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new DialogMessageHandler(this, 2)) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Within this class only runFreeTreeTimer posts message 1; stopAllTimers drops it
            // along with every other pending message.
            if (msg.what == 1) {
                payForRoom(true);
            } else {
                showPayTip();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_live);
        binding.root = findViewById(R.id.layout_root);
        binding.playerContainer = findViewById(R.id.fl_player);
        binding.viewPager = findViewById(R.id.view_pager);
        seekBar = findViewById(R.id.seek_bar);
        durationText = findViewById(R.id.tv_duration);
        svgaPlayer = findViewById(R.id.svga_player);
        findViewById(R.id.iv_close).setOnClickListener(v -> confirmExit());

        currentAnchor = (Anchor) getIntent().getSerializableExtra("currentAnchor");
        // A missing extra reads as false (list mode); start() always passes true.
        isSingleRoom = getIntent().getBooleanExtra("isSingleRoom", false);
        // Without an anchor there is no room to enter; the return keeps the rest of onCreate from
        // using null.
        if (currentAnchor == null) {
            finish();
            return;
        }
        currentViewConfig = currentAnchor;
        // The cached list is copied, so later changes to the cache do not change this room's list.
        if (!isSingleRoom) {
            List<Anchor> cached = LiveRoomCache.getInstance().getAnchorList();
            if (cached != null) {
                anchorList.addAll(cached);
            }
        }
        // Guarantees at least one entry, so the modulo in changeRoom never divides by zero.
        if (anchorList.isEmpty()) {
            anchorList.add(currentAnchor);
        }
        // Runs after the list is filled so currentIndex points at the opened room.
        onAnchorListLoaded();
        // Creates controlFragment, which joinRoom uses without a null check, so this must run
        // before any room switch.
        setupViewPager();
        enterRoom(currentAnchor, "list");
    }

    /** Asks the server to enter the room; AnchorEnterCallback then calls {@link #startPlay}. */
    public void enterRoom(Anchor anchor, String entrySource) {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("anchorId", anchor.getAnchorId());
        params.put("liveId", anchor.getLiveId());
        params.put("type", anchor.getType());
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/live-client/live/enter"), params,
                new AnchorEnterCallback(this, anchor, entrySource));
    }

    /**
     * Entry answered: a paid room (payFlag 1) is charged first unless already paid; a free room
     * plays at once.
     */
    public void startPlay(Anchor anchor, String entrySource, boolean isReplay, int payFlag) {
        currentAnchor = anchor;
        currentViewConfig = anchor;
        isSwitching = false;
        // isWatchingFree skips the notice for a room already paid; joinRoom resets it to false.
        // Otherwise payFlag 1 stops here until payment.
        if (payFlag == 1 && !isWatchingFree) {
            showPayTip();
            return;
        }
        // From here on the room counts as watchable, whether it is free or paid.
        isWatchingFree = true;
        setData(anchor, entrySource, false, payFlag);
    }

    /**
     * Shows the room: player for the stream (on-demand player in playback mode), the controls page,
     * and for a per-minute room the next charge one minute later.
     */
    public void setData(Anchor config, String entrySource, boolean refreshOnPay, int flag) {
        currentViewConfig = config;
        liveInfo.update(config);
        logd("setData source=" + entrySource + " refresh=" + refreshOnPay + " flag=" + flag);
        // Payment is done or not needed, so the notice is removed before the player is shown.
        if (freeWatchFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(freeWatchFragment).commitAllowingStateLoss();
            freeWatchFragment = null;
        }
        // A new player fragment every time; the replace below drops the previous one.
        playerFragment = liveInfo.isDianbo() ? new DianboPlayFragment() : new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable("currentAnchor", config);
        playerFragment.setArguments(args);
        // commitNow makes the replace take effect at once, before playAnchor runs on the fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_player, playerFragment).commitNowAllowingStateLoss();
        // The seek bar and duration are shown only for on-demand playback.
        seekBar.setVisibility(liveInfo.isDianbo() ? View.VISIBLE : View.GONE);
        durationText.setVisibility(liveInfo.isDianbo() ? View.VISIBLE : View.GONE);
        playerFragment.playAnchor(config);
        refreshRoomInfo();
        // Only per-minute rooms (type 1) arm the next charge; type 2 does not arm it here.
        if (config.getType() == 1) {
            runFreeTreeTimer();
        }
    }

    /** Pays the room (autoPay: a renewal of a per-minute room). */
    public void payForRoom(boolean autoPay) {
        HashMap<String, Object> params = BaseRequest.buildParams();
        // Charges whatever currentViewConfig holds, which is why getPayH5 sets it first.
        params.put("liveId", currentViewConfig.getLiveId());
        params.put("anchorId", currentViewConfig.getAnchorId());
        params.put("type", currentViewConfig.getType());
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/live-client/live/pay"), params,
                new AutoPayCallback(this, autoPay, true));
    }

    /**
     * Puts the paid-room notice over the player: its pay button charges the room, its close button
     * leaves.
     */
    public void showPayTip() {
        // At most one notice: a call while one is shown does nothing.
        if (freeWatchFragment != null) {
            return;
        }
        freeWatchFragment = new FreeWatchFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_free_watch, freeWatchFragment)
                .commitAllowingStateLoss();
    }

    /** Next charge of a per-minute room, one minute from now. */
    public void runFreeTreeTimer() {
        // Removing first keeps a single pending charge, so repeated setData calls cannot stack
        // several per minute (60 * 1000 = 60000 ms).
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 60 * 1000L);
    }

    public void stopAllTimers() {
        // A null token clears every pending message and callback, including the minute charge.
        handler.removeCallbacksAndMessages(null);
    }

    public void onHandlerMessage() {
        logd("handler message");
    }

    public boolean hasSvgaPlayer() {
        return svgaPlayer != null;
    }

    /** In-room shortcuts to other screens; "recharge" opens the recharge screen. */
    public void navigateTo(String target) {
        if ("recharge".equals(target)) {
            RechargeNewActivity.start(this);
        }
    }

    /** Page 0 is empty (clear screen), page 1 holds the room controls. */
    public void setupViewPager() {
        if (controlFragment == null) {
            controlFragment = new GameFragment();
            Bundle args = new Bundle();
            args.putSerializable("currentAnchor", currentAnchor);
            controlFragment.setArguments(args);
        }
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Page 0 is a new empty Fragment whenever the adapter asks for it; page 1 is
                // always the same controlFragment.
                return position == 0 ? new Fragment() : controlFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Opens on the controls; swiping to page 0 clears the screen.
        binding.viewPager.setCurrentItem(1);
    }

    /** Finds the current room in the list so the next one can be reached. */
    public void onAnchorListLoaded() {
        for (int i = 0; i < anchorList.size(); i++) {
            // Matches by liveId; with no match the index falls back to 0.
            if (anchorList.get(i).getLiveId() == currentAnchor.getLiveId()) {
                currentIndex = i;
                return;
            }
        }
        currentIndex = 0;
    }

    /** Keeps the room state in step with the current anchor. */
    public void refreshRoomInfo() {
        // Overwrites any config set by getPayH5 with the current anchor.
        currentViewConfig = currentAnchor;
        liveInfo.update(currentAnchor);
        if (controlFragment != null && controlFragment.isAdded()) {
            controlFragment.refreshAudience();
        }
    }

    /** Leaves this room and enters the given one (roomId names the server room, may be empty). */
    public void joinRoom(Anchor anchor, String roomId) {
        isSwitching = true;
        Fragment finish = getSupportFragmentManager().findFragmentById(R.id.fl_live_finish);
        if (finish != null) {
            getSupportFragmentManager().beginTransaction().remove(finish).commitAllowingStateLoss();
        }
        // Cancels the old room's pending minute charge before anything else runs.
        stopAllTimers();
        // leaveRoomOnServer reads currentAnchor, so it must run before currentAnchor becomes the
        // new room.
        leaveRoomOnServer();
        currentAnchor = anchor;
        controlFragment.switchRoom(anchor);
        // The new room has to be paid again; startPlay checks this flag.
        isWatchingFree = false;
        // Finds the index again now that currentAnchor has changed.
        onAnchorListLoaded();
        // A null or empty roomId enters with the source "switch".
        enterRoom(anchor, roomId == null || roomId.isEmpty() ? "switch" : roomId);
    }

    /** The anchor ended the live: the finished-live page over the room (its "next" button when the list has more rooms). */
    public void showLiveFinish() {
        stopAllTimers();
        LiveFinishFragment finish = new LiveFinishFragment();
        Bundle args = new Bundle();
        args.putSerializable("anchor", currentAnchor);
        args.putString("reason", getString(R.string.end_live));
        // "next" is offered only in list mode with at least two rooms.
        args.putBoolean("showNext", !isSingleRoom && anchorList.size() > 1);
        finish.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_live_finish, finish).commitAllowingStateLoss();
    }

    /** Next room of the list (the "next" button of the finished-live page). */
    public void changeRoom() {
        // In single-room mode, or with only one room, there is no next room: tell the server, then
        // close with RESULT_OK.
        if (isSingleRoom || anchorList.size() < 2) {
            finishLive(false, true, true);
            return;
        }
        // Wraps around: with 3 rooms, index 2 goes to 0.
        currentIndex = (currentIndex + 1) % anchorList.size();
        joinRoom(anchorList.get(currentIndex), "");
    }

    public void confirmExit() {
        DialogUtils.showConfirm(this, getString(R.string.exit_live_room), (v, dialog) -> dialog.dismiss(), new ExitConfirmListener(this));
    }

    /**
     * Leaves the room: switchRoom keeps the screen for another room, notifyServer reports the exit,
     * close finishes the screen with RESULT_OK.
     */
    public void finishLive(boolean switchRoom, boolean notifyServer, boolean close) {
        isExiting = true;
        stopAllTimers();
        if (notifyServer) {
            leaveRoomOnServer();
        }
        // switchRoom overrides close: with both true, the screen stays open.
        if (close && !switchRoom) {
            // The caller gets the left room's liveId along with RESULT_OK so it can reload its
            // lists.
            setResult(Activity.RESULT_OK, new Intent().putExtra("liveId", currentAnchor.getLiveId()));
            finish();
        }
    }

    public void exitRoom(boolean switchRoom, boolean notifyServer, boolean close) {
        finishLive(switchRoom, notifyServer, close);
    }

    private void leaveRoomOnServer() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("liveId", currentAnchor.getLiveId());
        params.put("anchorId", currentAnchor.getAnchorId());
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/live-client/live/out"), params, new ExitRoomCallback());
    }

    public BasePlayerFragment getPlayerFragment() {
        return playerFragment;
    }

    public BasePlayerFragment currentFragment() {
        return playerFragment;
    }

    public LiveRoomControlFragment getControlFragment() {
        return controlFragment;
    }

    @Nullable
    public FreeWatchFragment getFreeWatchFragment() {
        return freeWatchFragment;
    }

    /** Records whether the viewer paused the on-demand video (watermark tap). */
    public void setPaused(boolean value) {
        paused = value;
    }

    public void logd(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onDestroy() {
        stopAllTimers();
        super.onDestroy();
    }

    /** "mm:ss", or "h:mm:ss" from one hour, for a duration in milliseconds. */
    public static String formatDuration(int durationMs) {
        // Integer division drops the milliseconds: 3725000 gives 3725 s, which is 1:02:05. 65000
        // gives 01:05, and 1999 gives 00:01.
        long total = durationMs / 1000;
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static void start(Activity activity, Anchor anchor) {
        Intent intent = new Intent(activity, PlayLiveActivity.class);
        intent.putExtra("currentAnchor", anchor);
        intent.putExtra("isSingleRoom", true);
        activity.startActivity(intent);
    }

    /** What the room plays: on demand (recorded) when the app is in playback mode. */
    public static final class LiveInfo {
        public boolean dianbo;
        public long liveId;

        public void update(Anchor anchor) {
            // dianbo follows the global playback mode, not the anchor.
            dianbo = LiveConfig.isPlaybackMode;
            // A null anchor gives liveId 0.
            liveId = anchor == null ? 0 : anchor.getLiveId();
        }

        public boolean isDianbo() {
            return dianbo;
        }
    }

    /** Views of activity_play_live that other classes reach through "binding". */
    public static final class Binding {
        public View root;
        public FrameLayout playerContainer;
        public ViewPager viewPager;
    }

    /**
     * Paid-room notice over the player: ll1 holds the price text tv1; isRule marks that the rules
     * link was used, after which paying goes on to the pay page.
     */
    public static class FreeWatchFragment extends Fragment {
        public View ll1;
        public TextView tv1;
        public boolean isRule = false;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_free_watch, container, false);
            PlayLiveActivity activity = (PlayLiveActivity) requireActivity();
            ll1 = root.findViewById(R.id.ll1);
            tv1 = root.findViewById(R.id.tv1);
            // The price comes from currentViewConfig as it is when the view is created.
            tv1.setText(getString(R.string.live_pay_tip, String.valueOf(activity.currentViewConfig.getPrice())));
            root.findViewById(R.id.tv_rule).setOnClickListener(v -> {
                isRule = true;
                // The rules text depends on the type: per-minute for type 1, ticket for any other
                // type.
                tv1.setText(getString(activity.currentViewConfig.getType() == 1
                        ? R.string.live_pay_rule_minute : R.string.live_pay_rule_ticket));
            });
            // Reads currentViewConfig at click time, not at view creation.
            root.findViewById(R.id.tv_pay).setOnClickListener(v -> getPayH5(activity.currentViewConfig));
            // Leaving from the notice tells the server and closes with RESULT_OK.
            root.findViewById(R.id.tv_leave).setOnClickListener(v -> activity.finishLive(false, true, true));
            return root;
        }

        /** Pays the shown room. */
        public void getPayH5(Anchor config) {
            PlayLiveActivity activity = (PlayLiveActivity) requireActivity();
            // Sets the config so that payForRoom charges this room.
            activity.currentViewConfig = config;
            activity.payForRoom(false);
        }
    }
}
