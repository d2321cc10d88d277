package com.live.fox.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Gift;
import live.kotlin.code.entity.BigSpinEntity;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.PkNewStatus;
import com.live.fox.data.entity.PkResultScoreData;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.response.RedBagRainBean;
import com.live.fox.data.entity.xusdt.Event12Bean;
import com.live.fox.data.entity.xusdt.Event40Bean;
import com.live.fox.manager.AppIMManager;
import com.live.fox.manager.IMMessageListener;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.KjDialog;
import com.live.fox.ui.dialog.ProfileFragment2;
import com.live.fox.ui.live.ControllerLivePkView;
import com.live.fox.ui.live.InviteTipDialog;
import com.live.fox.ui.live.LianMaiOperateDialog;
import com.live.fox.ui.live.LianMainItemView;
import com.live.fox.ui.live.LianmaiInviteDialog;
import com.live.fox.ui.live.LianmaiPayDialog;
import com.live.fox.ui.live.LiveRechargeTip;
import com.live.fox.ui.svga.ShowBigGiftFragment;
import com.live.fox.ui.view.GiftPanelView;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.SpanUtils;
import com.live.fox.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adapter.modules.TouchListener;
import app.chat.ChatListHelper;
import app.chat.ChatMessageAdapter;
import app.chat.ChatScrollListener;
import app.chat.GameCenterFragment;
import app.chat.UserClickSpan;
import app.net2.BaseRequest;
import app.net2.RedPacketRequest;
import app.support.ApiConfig;
import app.ui.click.ClickDispatcher2;
import com.live.fox.ui.dialog.AudienceDialog;
import disposables.RxDisposable;
import event.EventBusHelper;
import live.kotlin.code.entity.ChatMessageEntity;
import live.kotlin.code.dialog.BigSpinDialog;
import live.kotlin.code.widget.ActivityBannerEntryView;
import live.kotlin.code.widget.SpinView;
import report.MoreActionSheetFragment;
import report.ReportDialogFragment;

/**
 * Control layer of a live room (over the video): the anchor (follow, card), the audience count
 * (audience list), the chat over IM (the room's group is its liveId), side panel, PK, mic seats,
 * user cards, spin, activity banner, gift panel, more actions (report), the game centre and the draw
 * menu with the room's lottery clock (the server's period notices over IM). Arguments: "currentAnchor"
 * (Anchor), "isAnchor", "isRoomManager". The static lists track dialogs opened from the room so
 * they all close with it.
 */
public class LiveRoomControlFragment extends Fragment implements IMMessageListener, CommonScrollCallback {

    /** IM message type of the signed-in user's new balance (Event12Bean). */
    public static final int PROTOCOL_BALANCE = 12;
    /** IM message type of a chat line. */
    public static final int PROTOCOL_CHAT = 5;
    /** IM message type of a gift sent in the room. */
    public static final int PROTOCOL_GIFT = 7;
    /** IM message type of the anchor's invitation to a viewer to join the voice link (co-host). */
    public static final int PROTOCOL_LIANMAI_INVITE = 30;
    /** IM message type of a mic seat taken (status 1) or left (status 0). */
    public static final int PROTOCOL_LIANMAI_SEAT = 31;
    /** IM message type of the end of the live: the anchor stopped. */
    public static final int PROTOCOL_LIVE_END = 33;
    /** IM message type of the state of a PK of the room's anchor (PkNewStatus; sendRoomId is the room). */
    public static final int PROTOCOL_PK_STATUS = 34;
    /** IM message type of the scores of the room's PK (PkResultScoreData), after each gift and at the end. */
    public static final int PROTOCOL_PK_SCORE = 35;
    /** IM message type of a red-packet rain in the room (RedBagRainBean and the room's liveId). */
    public static final int PROTOCOL_RED_BAG_RAIN = 36;
    /** IM message types of a new period of the one-minute and of the three-minute lotteries (Event40Bean). */
    public static final int PROTOCOL_LOTTERY_ONE_MINUTE = 40;
    public static final int PROTOCOL_LOTTERY_THREE_MINUTE = 41;

    /** Dialogs of the room's games, closed when the room closes. */
    public static final ArrayList fragmentList = new ArrayList();
    /**
     * These lists are static and shared by every room fragment in the process; onDestroy of any
     * one closes and empties all four.
     */
    public static final ArrayList<DialogFragment> dialogFragments = new ArrayList<>();
    public static final ArrayList<DialogFragment> openDialogs = new ArrayList<>();
    public static final ArrayList<DialogFragment> lotteryDialogs = new ArrayList<>();

    /**
     * Shared lottery clock of the room: seconds left in the current 3-minute and 1-minute draws
     * (countdownSeconds: the 3-minute one, as the Thai room sheet reads it) and their periods.
     */
    public static long threeMinuteRemaining = 0;
    /**
     * Static values outlive the fragment, so a new room starts from the last values until the next
     * period notice.
     */
    public static long oneMinuteRemaining = 0;
    public static int countdownSeconds = 0;
    /**
     * Empty until the first notice of each lottery arrives.
     */
    public static String currentPhase = "";
    public static String threeMinutePhase = "";

    public LiveInfo liveInfo;
    public Anchor anchor;
    public RecyclerView chatList;
    public ChatMessageAdapter chatAdapter;
    public EditText chatInput;
    public TextView tvAudienceCount;
    public TextView tvFollow;
    public ShowBigGiftFragment bigGiftFragment;
    /** This viewer's mic seat, shown while on the voice link. */
    public LianMainItemView mySeat;
    public User loginUser;
    public boolean isAnchor;
    public boolean isAnchorLive;
    public boolean isRoomManager;
    public boolean isLianMai;
    public boolean isClosing;
    public boolean isLoadingUserCard;
    public boolean rankShowing;
    public boolean audioPermissionGranted;
    public long pkId;
    public int lianMaiPrice;
    public int voiceRecordId;

    public float touchDownX;
    public float touchDownY;

    public View sidePanel;
    public ImageView sideArrow;
    public TextView tvCountdown;
    public SpinView spinView;
    public GiftPanelView giftPanelView;
    public ActivityBannerEntryView bannerView;
    public ControllerLivePkView pkView;
    public View recommendList;
    public ChatListHelper<Object> chatHelper;

    public ProfileFragment2 userCardDialog;
    public BigSpinDialog rouletteDialog;
    public RedBagRainBean redBagRainBean;
    public io.reactivex.disposables.Disposable countdownDisposable;
    /** True once the current period of a paid room is paid. */
    public boolean isPaid;
    /** Timer of the paid-room period, disposed once it is paid. */
    public io.reactivex.disposables.Disposable payTimerDisposable;
    /** Set when the fragment is destroyed. */
    public boolean mIsDestroy;
    /** Counts the room's lottery clock down each second between the server's period notices. */
    public final Handler lotteryClock = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper and reposts itself each second while either clock is above zero. For
     * example, with one=5 and three=100 it stops after 100 ticks.
     */
    public final Runnable lotteryTick = new Runnable() {
        @Override
        public void run() {
            // Clamped at zero, so a late tick never goes negative.
            oneMinuteRemaining = Math.max(0, oneMinuteRemaining - 1);
            threeMinuteRemaining = Math.max(0, threeMinuteRemaining - 1);
            // Kept equal to the three-minute value on every tick.
            countdownSeconds = (int) threeMinuteRemaining;
            if (oneMinuteRemaining > 0 || threeMinuteRemaining > 0) lotteryClock.postDelayed(this, 1000);
        }
    };

    /** Room identity used by the user card and the room's requests. */
    public static final class LiveInfo {
        /**
         * Immutable; switchRoom replaces the whole object.
         */
        private final long liveId;
        private final long anchorId;
        private final boolean roomManager;

        public LiveInfo(long liveId, long anchorId, boolean roomManager) {
            this.liveId = liveId;
            this.anchorId = anchorId;
            this.roomManager = roomManager;
        }

        public long getLiveId() {
            return liveId;
        }

        public long getAnchorId() {
            return anchorId;
        }

        public boolean isRoomManager() {
            return roomManager;
        }
    }

    /** Seat click listener of the mic seats. */
    public static final class SeatListener implements LianMainItemView.OnLianMaiClickListener {
        public final LiveRoomControlFragment fragment;

        public SeatListener(LiveRoomControlFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Listener of the mic invite tip; outer is the room. */
    public static final class InviteTipListener implements InviteTipDialog.DialogListener {
        public final LiveRoomControlFragment outer;

        public InviteTipListener(LiveRoomControlFragment outer) {
            this.outer = outer;
        }
    }

    /** Listener of the paid mic dialog. */
    public static final class LiveRoomPayListener implements LianmaiPayDialog.PayDialogListener {
        public final LiveRoomControlFragment fragment;

        public LiveRoomPayListener(LiveRoomControlFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Click listener of the activity banner (red-bag rain, roulette). */
    public static final class BannerEntryListener implements ActivityBannerEntryView.EntryClickListener {
        public final LiveRoomControlFragment owner;

        public BannerEntryListener(LiveRoomControlFragment owner) {
            this.owner = owner;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments: anchor is null, the ids are 0, and all flags are false.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        anchor = (Anchor) args.getSerializable("currentAnchor");
        isAnchor = args.getBoolean("isAnchor", false);
        // Starts equal to isAnchor.
        isAnchorLive = isAnchor;
        isRoomManager = args.getBoolean("isRoomManager", false);
        liveInfo = new LiveInfo(anchor == null ? 0 : anchor.getLiveId(),
                anchor == null ? 0 : anchor.getAnchorId(), isRoomManager);
        if (anchor != null) {
            // Without an anchor the price stays 0, so applyForMic applies without the fee dialog.
            lianMaiPrice = anchor.getPrice();
        }
        // A snapshot of the user at creation; loginUser is not refreshed on login changes.
        loginUser = UserManager.getUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_room_control, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sidePanel = view.findViewById(R.id.side_panel);
        sideArrow = view.findViewById(R.id.iv_side_arrow);
        tvCountdown = view.findViewById(R.id.tv_countdown);
        spinView = view.findViewById(R.id.spin_view);
        giftPanelView = view.findViewById(R.id.gift_panel);
        bannerView = view.findViewById(R.id.activity_banner);
        recommendList = view.findViewById(R.id.rv_recommend);
        pkView = view.findViewById(R.id.controller_pk);

        chatHelper = new ChatListHelper<>();
        // The "new messages" tip above the chat; addChatMessage shows it when the user has
        // scrolled up.
        chatHelper.emptyView = view.findViewById(R.id.tv_new_message);

        sideArrow.setOnClickListener(new ClickDispatcher2(this, 7));
        view.setOnTouchListener(new TouchListener(this, 1));
        bannerView.setEntryClickListener(new BannerEntryListener(this));
        // redBagRainBean is null here on first creation and after switchRoom.
        bannerView.updateEntries(redBagRainBean);
        spinView.setOnSpinPayListener(new SpinPayListener(this));
        pkView.setOnPkControllerListen(new LiveRoomPkHost(this));

        tvAudienceCount = view.findViewById(R.id.tv_audience_count);
        tvFollow = view.findViewById(R.id.tv_anchor_follow);
        if (anchor != null) {
            ImageLoader.loadImage(requireContext(), anchor.getAvatar(), (ImageView) view.findViewById(R.id.iv_anchor_avatar));
            ((TextView) view.findViewById(R.id.tv_anchor_name)).setText(anchor.getNickname());
            tvFollow.setText(anchor.isFollow() ? R.string.followed : R.string.follow);
        }
        tvFollow.setOnClickListener(v -> followAnchor());
        view.findViewById(R.id.iv_anchor_avatar).setOnClickListener(v -> showUserCard(1, liveInfo.getAnchorId()));
        tvAudienceCount.setOnClickListener(v -> showAudience());
        view.findViewById(R.id.tv_more).setOnClickListener(v -> showMoreActions());
        view.findViewById(R.id.tv_gift).setOnClickListener(v -> showGiftPanel());
        view.findViewById(R.id.tv_game).setOnClickListener(v ->
                new GameCenterFragment(liveInfo.getLiveId()).show(getChildFragmentManager(), "GameCenterFragment"));
        view.findViewById(R.id.tv_kj).setOnClickListener(v ->
                new KjDialog().show(getChildFragmentManager(), "KjDialog"));
        giftPanelView.setSendListener(gift -> {
            sendGift(gift);
            return kotlin.Unit.INSTANCE;
        });
        mySeat = view.findViewById(R.id.lianmai_seat);
        mySeat.setMe(true);
        mySeat.setOnLianMaiClickListen(new SeatListener(this));
        bigGiftFragment = new ShowBigGiftFragment();
        // Committed now, so bigGiftFragment is attached before any gift message can reach
        // showGift.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_big_gift, bigGiftFragment).commitNowAllowingStateLoss();

        chatList = view.findViewById(R.id.rv_chat);
        chatList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter holds the helper's own list, so adding to messageList and notifying is
        // enough. The cast requires messageList to be a CopyOnWriteArrayList.
        chatAdapter = new ChatMessageAdapter(requireContext(), (CopyOnWriteArrayList<ChatMessageEntity>) (List) chatHelper.messageList);
        chatAdapter.setOnItemViewAttachedListener(new LiveRoomItemListener(this));
        chatList.setAdapter(chatAdapter);
        chatList.addOnScrollListener(new ChatScrollListener(chatHelper));
        // Receives the unread counts through onPositionChanged.
        chatHelper.listener = this;
        chatHelper.emptyView.setOnClickListener(v -> {
            chatHelper.emptyView.setVisibility(View.GONE);
            chatList.scrollToPosition(chatHelper.messageList.size() - 1);
        });
        chatInput = view.findViewById(R.id.et_chat);
        chatInput.setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false and are left to the keyboard.
            if (actionId != EditorInfo.IME_ACTION_SEND) return false;
            sendChat();
            return true;
        });
        view.findViewById(R.id.tv_send).setOnClickListener(v -> sendChat());

        // onDestroyView removes this listener and leaves the group; a new view adds and joins
        // again with the current liveId.
        AppIMManager.ins().addMessageListener(this);
        AppIMManager.ins().joinGroup(groupId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.show(desc);
            }
        });
        // Paired with the unregister in onDestroyView.
        EventBusHelper.getDefault().register(this);
        refreshAudience();
        refreshSpin();
    }

    /** The room switched to (the finished page's "Next room"): the controls are made again for it. */
    public void switchRoom(Anchor next) {
        // Detaching runs onDestroyView while liveInfo is still the old room, so the old group is
        // left. liveInfo must be replaced before attach, because onViewCreated then joins the new
        // group.
        getParentFragmentManager().beginTransaction().detach(this).commitNowAllowingStateLoss();
        anchor = next;
        liveInfo = new LiveInfo(next.getLiveId(), next.getAnchorId(), isRoomManager);
        lianMaiPrice = next.getPrice();
        redBagRainBean = null;
        getParentFragmentManager().beginTransaction().attach(this).commitNowAllowingStateLoss();
    }

    /** The room's IM group. */
    public String groupId() {
        // The decimal liveId, for example 1024 gives "1024"; "0" without an anchor.
        return String.valueOf(liveInfo.getLiveId());
    }

    /** Sends the typed line to the room's group; it shows when the group delivers it. */
    public void sendChat() {
        // Trimmed, so a line of spaces counts as empty.
        String content = chatInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.input_content_empty));
            return;
        }
        User user = UserManager.getUser();
        // Without a user, only the login check runs and nothing is sent.
        if (user == null) {
            UserManager.checkLogin(requireContext());
            return;
        }
        ChatMessageEntity message = new ChatMessageEntity();
        message.setProtocol(PROTOCOL_CHAT);
        message.setLiveId((int) liveInfo.getLiveId());
        message.setUid(user.getUid());
        message.setUserId(user.getUid());
        message.setNickname(user.getNickname());
        // A null avatar is sent as "".
        message.setAvatar(user.getAvatar() == null ? "" : user.getAvatar());
        message.setUserLevel(user.getUserLevel());
        message.setBadgeList(user.getBadgeList());
        message.setContent(content);
        AppIMManager.ins().sendGroupMessage(groupId(), new Gson().toJson(message), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Cleared only on success, so a failed send keeps the typed text.
                if (chatInput != null) chatInput.setText("");
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.show(desc);
            }
        });
    }

    /** The gift panel, with the server's gifts (not its cars) and the viewer's balance; a second tap closes it. */
    public void showGiftPanel() {
        // A tap while the panel is showing only closes it.
        if (giftPanelView.isShowing()) {
            giftPanelView.hide();
            return;
        }
        User user = UserManager.getUser();
        if (user == null) {
            UserManager.checkLogin(requireContext());
            return;
        }
        // The gift list is fetched each time the panel opens.
        BaseRequest.post("", url("/config-client/config/gift/list"), BaseRequest.buildParams(), new JsonCallback<List<Gift>>() {
            @Override
            public void onSuccess(int code, String msg, List<Gift> data) {
                if (!isAdded()) return;
                if (code != 0 || data == null) {
                    ToastUtils.show(msg);
                    return;
                }
                // the shop's cars (type 1, as ShopGiftCallback picks them) are props, not gifts to send
                List<Gift> gifts = new ArrayList<>();
                for (Gift gift : data) if (gift.getType() != 1) gifts.add(gift);
                // user is the one captured at tap time, so its balance is shown.
                giftPanelView.show(gifts, user.getGoldCoin());
            }
        });
    }

    /** Sends a gift to the anchor over the room's group and takes its price from the balance; too little balance offers a top-up. */
    public void sendGift(Gift gift) {
        User user = UserManager.getUser();
        if (user == null) return;
        // An equal balance is enough: with 100 coins a 100-coin gift is sent, while 99 shows the
        // top-up tip.
        if (user.getGoldCoin() < gift.getGoldCoin()) {
            new LiveRechargeTip(requireActivity()).show();
            return;
        }
        ChatMessageEntity message = new ChatMessageEntity();
        message.setProtocol(PROTOCOL_GIFT);
        message.setLiveId((int) liveInfo.getLiveId());
        message.setAnchorId(liveInfo.getAnchorId());
        message.setUid(user.getUid());
        message.setUserId(user.getUid());
        message.setNickname(user.getNickname());
        message.setUserLevel(user.getUserLevel());
        message.setGid(gift.getGid());
        message.setGift(gift);
        // Each send is exactly one gift.
        message.setCount(1);
        message.setContent(gift.getGname());
        AppIMManager.ins().sendGroupMessage(groupId(), new Gson().toJson(message), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The local balance drops only after IM accepts the message; a later type-12
                // balance notice overwrites it. The panel is updated only while the fragment is
                // added.
                user.setGoldCoin(user.getGoldCoin() - gift.getGoldCoin());
                if (isAdded()) giftPanelView.setBalance(user.getGoldCoin());
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.show(desc);
            }
        });
    }

    /** A room message from IM: chat lines and gifts of this room go to the chat list, gifts also play their effect. */
    @Override
    public void onMessageReceived(int type, String message) {
        // Invites, seats, lottery, balance, end, PK and rain are each handled and returned before
        // the chat path; the chat-only checks below do not apply to them.
        if (type == PROTOCOL_LIANMAI_INVITE) {
            showLianMaiInvite(message);
            return;
        }
        if (type == PROTOCOL_LIANMAI_SEAT) {
            updateMySeat(message);
            return;
        }
        // Taken even when the fragment is not added, since the clock is static.
        if (type == PROTOCOL_LOTTERY_ONE_MINUTE || type == PROTOCOL_LOTTERY_THREE_MINUTE) {
            updateLotteryClock(type, message);
            return;
        }
        if (type == PROTOCOL_BALANCE) {
            // the balance the room's sheets and gift panel start from
            Event12Bean balance = new Gson().fromJson(message, Event12Bean.class);
            User user = UserManager.getUser();
            // Only the signed-in user's own balance is applied.
            if (user != null && balance.uid == user.getUid()) user.setGoldCoin(balance.goldCoin);
            return;
        }
        if (type == PROTOCOL_LIVE_END) {
            ChatMessageEntity end = new Gson().fromJson(message, ChatMessageEntity.class);
            // Only this room's end counts, and only inside PlayLiveActivity.
            if (isAdded() && end.getLiveId() == liveInfo.getLiveId() && getActivity() instanceof com.live.fox.ui.live.PlayLiveActivity) {
                ((com.live.fox.ui.live.PlayLiveActivity) getActivity()).showLiveFinish();
            }
            return;
        }
        if (type == PROTOCOL_PK_STATUS) {
            showPk(new Gson().fromJson(message, PkNewStatus.class));
            return;
        }
        if (type == PROTOCOL_PK_SCORE) {
            PkResultScoreData score = new Gson().fromJson(message, PkResultScoreData.class);
            // Scores from another room or another PK are ignored. pkId is 0 until showPk sets it.
            if (isAdded() && score.getLiveId() == liveInfo.getLiveId() && score.getPkId() == pkId) pkView.onPkResult(score);
            return;
        }
        if (type == PROTOCOL_RED_BAG_RAIN) {
            // liveId is read from the raw JSON before the bean is parsed; another room's rain
            // leaves the banner as it is.
            if (!isAdded() || new Gson().fromJson(message, com.google.gson.JsonObject.class).get("liveId").getAsLong() != liveInfo.getLiveId()) return;
            redBagRainBean = new Gson().fromJson(message, RedBagRainBean.class);
            bannerView.updateEntries(redBagRainBean);
            return;
        }
        // Anything other than chat or gift is dropped here, and so is any message while the view
        // is gone.
        if (!isAdded() || chatAdapter == null || (type != PROTOCOL_CHAT && type != PROTOCOL_GIFT)) return;
        ChatMessageEntity entity = new Gson().fromJson(message, ChatMessageEntity.class);
        if (entity.getLiveId() != liveInfo.getLiveId()) return;
        if (type == PROTOCOL_GIFT) {
            // A gift line becomes the formatted "sent" text built around the gift name.
            entity.setContent(getString(R.string.live_gift_sent, entity.getContent()));
            if (entity.getGift() != null) bigGiftFragment.showGift(entity.getGift());
        }
        addChatMessage(entity);
    }

    /** A new lottery period: the room's clock, which its lottery sheets start from, follows it. */
    public void updateLotteryClock(int type, String message) {
        Event40Bean period = new Gson().fromJson(message, Event40Bean.class);
        if (type == PROTOCOL_LOTTERY_ONE_MINUTE) {
            // The one-minute notice sets only its own clock and period.
            oneMinuteRemaining = period.down_time;
            currentPhase = String.valueOf(period.expect);
        } else {
            // down_time 170 sets both values to 170; the next tick makes them 169.
            threeMinuteRemaining = countdownSeconds = period.down_time;
            threeMinutePhase = String.valueOf(period.expect);
        }
        // Removed before posting, so only one tick chain runs. Each notice would otherwise add a
        // chain and the clock would count faster.
        lotteryClock.removeCallbacks(lotteryTick);
        lotteryClock.postDelayed(lotteryTick, 1000);
    }

    /** A PK of the room's anchor: the PK bar with both sides (the room's own first), their scores and the time left. */
    public void showPk(PkNewStatus status) {
        // sendRoomId is compared as text with the group id, for example "1024".
        if (!isAdded() || !groupId().equals(status.getSendRoomId())) return;
        pkId = status.getPkId();
        // Reset comes before the teams and scores are set, so the previous PK's state does not
        // remain.
        pkView.resetPkInfo(liveInfo.getAnchorId(), pkId);
        pkView.setPkTimes(status.getLiveForEndSeconds(), status.getPunishForEndSeconds());
        pkView.setDrawShowSeconds(status.getDrawShowSeconds());
        pkView.addTeams(status.getPkTeamList(), status.getTeamType(), isAnchorLive);
        pkView.updatePkStatus(status.getPkStatus());
        // teamMap may be absent; in that case the scores are left as reset.
        if (status.getTeamMap() != null) pkView.applyTeamScores(status.getTeamMap());
        pkView.setVisibility(View.VISIBLE);
    }

    /** Grabs a red envelope of the room's rain: the server credits this viewer's share once, or says why not. */
    public void grabRedPacket(RedBagRainBean rain) {
        RedPacketRequest.grabRedPacket((int) rain.getId(), new JsonCallback<Double>() {
            @Override
            public void onSuccess(int code, String msg, Double data) {
                if (code != 0 || data == null) {
                    ToastUtils.show(msg);
                    return;
                }
                // The amount is shown whole, so 12.9 shows 12. The success toast needs the
                // fragment attached for getString.
                if (isAdded()) ToastUtils.show(getString(R.string.red_bag_grabbed, data.longValue()));
            }
        });
    }

    /** The anchor invites this viewer to the voice link: the invitation with its countdown. */
    public void showLianMaiInvite(String message) {
        ChatMessageEntity entity = new Gson().fromJson(message, ChatMessageEntity.class);
        // Only invitations in this room addressed to this viewer are shown.
        if (!isAdded() || loginUser == null || entity.getLiveId() != liveInfo.getLiveId()
                || entity.getUid() != loginUser.getUid()) return;
        voiceRecordId = new Gson().fromJson(message, com.google.gson.JsonObject.class).get("voiceRecordId").getAsInt();
        LianmaiInviteDialog dialog = new LianmaiInviteDialog();
        Bundle args = new Bundle();
        // The price arrives as text in the message and is parsed to an int.
        args.putInt("price", Integer.parseInt(entity.getPrice()));
        args.putString("anchorName", entity.getAnchorNickname());
        args.putString("anchorHeadUrl", entity.getAvatar());
        args.putInt("voiceRecordId", voiceRecordId);
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "LianmaiInviteDialog");
    }

    /** This viewer took the mic (its seat shows; a tap on it manages the seat) or left it. */
    public void updateMySeat(String message) {
        com.google.gson.JsonObject m = new Gson().fromJson(message, com.google.gson.JsonObject.class);
        if (!isAdded() || loginUser == null || m.get("liveId").getAsLong() != liveInfo.getLiveId()
                || m.get("uid").getAsLong() != loginUser.getUid()) return;
        // Status 1 takes the seat; any other value is treated as leaving it.
        if (m.get("status").getAsInt() == 1) {
            isLianMai = true;
            voiceRecordId = m.get("voiceRecordId").getAsInt();
            mySeat.setInfo(new Gson().fromJson(m, com.live.fox.data.entity.LianMaiUserInfo.class));
            mySeat.tv_voice_des.setText(loginUser.getNickname());
            mySeat.setVisibility(View.VISIBLE);
        } else {
            // notifyServer is false because the server sent this change itself.
            exitLianMai(null, false);
            mySeat.reset();
            mySeat.setVisibility(View.GONE);
        }
    }

    /** Shows a chat line: level, the sender's name (opens the card), the text. */
    public void addChatMessage(ChatMessageEntity entity) {
        SpanUtils span = new SpanUtils();
        ChatSpanUtils.appendLevelIcon(span, entity.getUserLevel(), requireContext());
        ChatSpanUtils.appendClickableText(span, entity.getNickname() + ":", new UserClickSpan(entity));
        ChatSpanUtils.appendTypedText(span, entity.getContent(), entity.getProtocol() == PROTOCOL_GIFT
                ? ChatSpanUtils.ContentType.System : ChatSpanUtils.ContentType.Normal, false);
        entity.setContextSpanned(span.create());
        // Measured before inserting; after the insert the list can always scroll.
        boolean atBottom = !chatList.canScrollVertically(1);
        // The user's own lines always scroll into view.
        boolean mine = loginUser != null && entity.getUid() == loginUser.getUid();
        chatHelper.messageList.add(entity);
        int last = chatHelper.messageList.size() - 1;
        chatAdapter.notifyItemInserted(last);
        if (atBottom || mine) {
            chatList.scrollToPosition(last);
        } else {
            chatHelper.emptyView.setVisibility(View.VISIBLE);
            // For example, last 20 and offsetCount 15 give 5 unread.
            onPositionChanged(last - chatHelper.offsetCount);
        }
    }

    @Override
    public void onPositionChanged(int unreadCount) {
        if (chatHelper.emptyView instanceof TextView) {
            ((TextView) chatHelper.emptyView).setText(getString(R.string.live_new_messages, unreadCount));
        }
    }

    /** A name tapped in the chat (event 108: a user, 107: the anchor) opens that user's card. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only types 107 and 108 open a card.
        if (!isAdded() || (event.getType() != 107 && event.getType() != 108)) return;
        ChatMessageEntity entity = new Gson().fromJson(event.getMessage(), ChatMessageEntity.class);
        // For 107, the card is the anchor's, not the message sender's.
        showUserCard(2, event.getType() == 107 ? liveInfo.getAnchorId() : entity.getUid());
    }

    /** Follows the anchor, or stops following. */
    public void followAnchor() {
        if (anchor == null) return;
        // A toggle; the local state changes only after a success with code 0.
        boolean follow = !anchor.isFollow();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("targetId", liveInfo.getAnchorId());
        params.put("isFollow", follow);
        BaseRequest.post("", url("/center-client/live/follow"), params, new JsonCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code != 0) {
                    ToastUtils.show(msg);
                    return;
                }
                // The anchor's flag is updated even when the fragment is detached; the text
                // changes only while it is added.
                anchor.setFollow(follow);
                if (isAdded()) tvFollow.setText(follow ? R.string.followed : R.string.follow);
            }
        });
    }

    /** Reloads how many viewers the room has. */
    public void refreshAudience() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("liveId", liveInfo.getLiveId());
        BaseRequest.post("", url("/live-client/live/room/user/list"), params, new JsonCallback<List<User>>() {
            @Override
            public void onSuccess(int code, String msg, List<User> data) {
                if (!isAdded() || code != 0) return;
                // The count is the size of the returned list, with 0 for null data.
                int count = data == null ? 0 : data.size();
                tvAudienceCount.setText(getResources().getQuantityString(R.plurals.live_audience_count, count, count));
            }
        });
    }

    /** The room's viewers and VIPs. */
    public void showAudience() {
        AudienceDialog dialog = new AudienceDialog();
        Bundle args = new Bundle();
        args.putLong("liveId", liveInfo.getLiveId());
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "AudienceDialog");
    }

    /** The more-actions sheet: report the anchor. */
    public void showMoreActions() {
        MoreActionSheetFragment sheet = new MoreActionSheetFragment();
        sheet.setOnClickListener(v -> {
            // The sheet closes on any click; the report opens only when an anchor exists.
            sheet.dismiss();
            if (v.getId() == R.id.tvReport && anchor != null) {
                ReportDialogFragment report = new ReportDialogFragment();
                Bundle args = new Bundle();
                args.putLong("uid", liveInfo.getAnchorId());
                args.putString("userName", anchor.getNickname());
                report.setArguments(args);
                report.show(getChildFragmentManager(), "ReportDialogFragment");
            }
        });
        sheet.show(getChildFragmentManager(), "MoreActionSheetFragment");
    }

    public void showLoading() {
        loading.AudienceDialog.showFragment(this, getString(com.live.bw.R.string.baseLoading));
    }

    public void dismissLoading() {
        // The loading popup is static and shared. A failing dismiss is ignored.
        if (loading.AudienceDialog.popup != null) {
            try {
                loading.AudienceDialog.popup.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        dismissLoading();
    }

    public void hideRecommendList() {
        if (recommendList != null) {
            recommendList.setVisibility(View.GONE);
        }
    }

    private static String url(String path) {
        // Every path here goes after getWayBaseUrl(), for example base +
        // "/config-client/config/gift/list".
        return ApiConfig.getWayBaseUrl() + path;
    }

    /** Reloads the free spins left and shows their count on the spin entry. */
    public void refreshSpin() {
        BaseRequest.post("", url("/roulette-client/roulette/getRouletteFreeList"), BaseRequest.buildParams(),
                new JsonCallback<List<BigSpinEntity>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<BigSpinEntity> data) {
                        if (!isAdded() || spinView == null || code != 0 || data == null) return;
                        int free = 0;
                        for (BigSpinEntity entity : data) {
                            // Null counts are skipped, so 2, null and 1 give 3.
                            if (entity.getFreeCount() != null) free += entity.getFreeCount();
                        }
                        spinView.updateFreeCount(free);
                    }
                });
    }

    /** Plays the room spin, free or paid; SpinCallback animates the result. */
    public void playSpin(boolean free) {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("liveId", liveInfo.getLiveId());
        // The flag matches the endpoint: 0 for a free spin, 1 for a paid one.
        params.put("goldCoinFlag", free ? 0 : 1);
        BaseRequest.post("", url(free ? "/roulette-client/roulette/playFreeRoulette"
                : "/roulette-client/roulette/playGoldCoinRoulette"), params, new SpinCallback(this));
    }

    /** Opens the card of user uid; type 1 respects the user's room-hide flag, 2 the chat-hide flag. */
    public void showUserCard(int type, long uid) {
        // Further taps are ignored until isLoadingUserCard is cleared again.
        if (isLoadingUserCard) return;
        isLoadingUserCard = true;
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", uid);
        params.put("liveId", liveInfo.getLiveId());
        BaseRequest.post("", url("/center-client/sys/user/get/info"), params, new UserCardCallback(this, type));
    }

    /** Mic seat management (mute, leave the seat, voice changer) for the given seat. */
    public LianMaiOperateDialog showSeatManageDialog(int voiceRecordId, int banStatus, String uid, String nickname) {
        // Kept so later seat actions and exitLianMai use this seat's record.
        this.voiceRecordId = voiceRecordId;
        LianMaiOperateDialog dialog = new LianMaiOperateDialog();
        Bundle args = new Bundle();
        args.putInt("banStatus", banStatus);
        args.putBoolean("isAnchorLiveRoom", isAnchorLive);
        args.putString("uid", uid);
        args.putString("nickname", nickname);
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "LianMaiOperateDialog");
        return dialog;
    }

    /** Fee dialog of the mic: type 0 apply, 1 confirm the paid seat, 2 leave. */
    public void showVoiceFeeDialog(int type, int price, int voiceRecordId, int seconds) {
        LianmaiPayDialog dialog = new LianmaiPayDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("price", price);
        args.putInt("voiceRecordId", voiceRecordId);
        args.putInt("time", seconds);
        dialog.setArguments(args);
        dialog.setListener(new LiveRoomPayListener(this));
        dialog.show(getChildFragmentManager(), "LianmaiPayDialog");
    }

    /** A seat tap once the microphone may be used: paid rooms confirm the fee first. */
    public void applyForMic() {
        if (lianMaiPrice > 0) {
            // Type 0 has no record and no time yet, so both are sent as 0.
            showVoiceFeeDialog(0, lianMaiPrice, 0, 0);
        } else {
            applyLianMai();
        }
    }

    /** Asks the anchor for a mic seat. */
    public void applyLianMai() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("liveId", liveInfo.getLiveId());
        params.put("anchorId", liveInfo.getAnchorId());
        BaseRequest.post("", url("/live-recreation/voice/userApply"), params, new JsonCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (!isAdded()) return;
                ToastUtils.show(code == 0 ? getString(R.string.lm_apply_sent) : msg);
            }
        });
    }

    /** Leaves the mic seat; notifyServer also reports the exit. reason, when given, is shown. */
    public void exitLianMai(String reason, boolean notifyServer) {
        // Cleared first, whatever the server answers.
        isLianMai = false;
        if (notifyServer) {
            HashMap<String, Object> params = BaseRequest.buildParams();
            // Uses the last voiceRecordId stored by an invite, a seat notice or the seat dialog.
            params.put("voiceRecordId", voiceRecordId);
            BaseRequest.post("", url("/live-recreation/voice/userExit"), params, new JsonCallback<String>() {
                @Override
                public void onSuccess(int code, String msg, String data) {
                    if (code != 0) ToastUtils.show(msg);
                }
            });
        }
        if (reason != null) {
            ToastUtils.show(reason);
        }
    }

    private static void closeAll(List<? extends DialogFragment> dialogs) {
        // Iterates a copy, so the list can change during a dismiss without breaking the loop.
        // Entries that are not added are still cleared.
        for (DialogFragment dialog : new ArrayList<>(dialogs)) {
            if (dialog != null && dialog.isAdded()) {
                // Allowing state loss lets this work after the state has been saved.
                dialog.dismissAllowingStateLoss();
            }
        }
        dialogs.clear();
    }

    /** Room events sent by the room's callbacks; a removed countdown stops and is hidden. */
    public void call(com.live.fox.ui.live.CountEvent event) {
        // An added countdown only shows the view; a removed one disposes its timer and hides it.
        if (event.getAdd()) {
            if (tvCountdown != null) tvCountdown.setVisibility(View.VISIBLE);
            return;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (tvCountdown != null) tvCountdown.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.getDefault().unregister(this);
        AppIMManager.ins().removeMessageReceivedListener(this);
        // Leaves the group of the current liveInfo; switchRoom relies on this still being the old
        // room.
        AppIMManager.ins().loginOutGroup(groupId());
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDestroy() {
        isClosing = true;
        mIsDestroy = true;
        // Stops the tick chain. The static values stay where they were until the next notice.
        lotteryClock.removeCallbacks(lotteryTick);
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // All four lists are static, so this closes dialogs opened from any room.
        closeAll(fragmentList);
        closeAll(dialogFragments);
        closeAll(openDialogs);
        closeAll(lotteryDialogs);
        super.onDestroy();
    }
}
