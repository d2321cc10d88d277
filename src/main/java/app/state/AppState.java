package app.state;

import config.AppFlags;

import com.google.android.exoplayer2.ExoPlayer;
import com.live.fox.data.entity.Anchor;
import app.ui.AppContextHolder;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import java.io.File;

/**
 * @file AppState.java
 * @brief App 全局状态管理器，集中管理全局共享变量
 */
public final class AppState {

    /** 当前播放器实例 */
    public static V2TXLivePlayerImpl livePlayer;
    /**
     * Set from elsewhere; read as display toggles.
     */
    public static boolean showRankEntry = false;
    public static boolean notifyFlag = false;

    public static boolean pendingFlag = false;

    /** 当前主播信息 */
    public static Anchor anchor;

    /** 是否为调试模式 */
    public static final boolean debugMode = AppFlags.isDebug;

    /** 是否为测试模式 */
    public static final boolean testMode = AppFlags.isTest;

    /** 渠道号 */
    public static final int channelId = AppFlags.channelId;

    /** 外部存储目录路径 */
    public static final String externalLivePath = AppContextHolder.getApp().getExternalFilesDir(null)
            + File.separator + "QQlive" + File.separator;

    public static final String aboutRuleKey = "about app rul key";

    /**
     * Set to true just before the rank screen is opened from the home page.
     */
    public static boolean rankOpened = false;

    /** Set to true just before the rank detail screen is opened from a rank page. */
    public static boolean rankDetailOpened;

    /** Set to true just before an in-app screen (search, bind card) is opened from a page. */
    public static boolean isInnerJump;

    /** Set to true just before the search screen is opened from the live tabs. */
    public static boolean searchOpened;

    /** Set to true just before the recharge screen is opened from lottery betting. */
    public static boolean fromLotteryBet;

    /** Set to true just before the system notices are opened, so they count as read. */
    public static boolean sysNoticeRead;

    /** Set to true just before a user who has just registered is sent to bind a bank card. */
    public static boolean isNewUser;

    /** Set to true just before the payment page of a recharge is opened. */
    public static boolean isPaying;

    /** ExoPlayer 实例 */
    public static com.google.android.exoplayer2.ExoPlayer exoPlayer;

    /** A live room is being watched (also while it sits in the floating window). */
    public static boolean isWatchingLive;
    /** The live room being watched, or null. */
    public static Anchor currentLive;
    /** The floating live window is on screen. */
    public static boolean isLiveWindowShown;

}
