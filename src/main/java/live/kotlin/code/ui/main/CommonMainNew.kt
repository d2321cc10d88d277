/*
 * Hosts the app's main screen as an abstract activity that builds a bottom tab bar from
 * CommonApp.tabInfos and swaps fragments inside R.id.fl_main. initView reads the intent extras,
 * builds the tabs, ties the view model's tab-selection LiveData to TabSelectedAction and selects
 * the first tab. It then either shows the notification-permission dialog or creates the
 * DialogQueueManager and calls initExtra. loadNotice feeds the notice and first-deposit dialogs
 * into that queue. The five nullable fragment fields are shared by selectTab, showGameFragment and
 * switchFragment: each fragment is created the first time its tab is chosen and after that is only
 * shown or hidden.
 */
package live.kotlin.code.ui.main

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.support.ApiConfig
import config.AppFlags
import app.ui.AppContextHolder
import app.state.AppState
import app.state.UserConfig
import com.apkfuns.logutils.LogUtils
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.HotGameCallback
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.databinding.MainActivityNewBinding
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.DialogQueueManager
import com.live.fox.manager.ImConfigManager
import com.live.fox.manager.UserManager
import com.live.fox.ui.MainActivity
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.ui.dialog.NotificationDialog
import com.live.fox.ui.dialog.notice.NoticeBean
import com.live.fox.ui.dialog.notice.NoticeDialogFragment
import com.live.fox.ui.login.LoginActionDispatcher
import com.live.fox.ui.mine.activity.ShopActivity
import com.live.fox.ui.svga.SvgaCache
import com.live.fox.ui.svga.SvgaDownloader
import com.live.fox.ui.svga.SvgaLoader
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.WindowUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import util.ListUtils
import helper.UpdateManager
import app.home.ActivityListFragment
import app.home.HomeFragment
import http.Response2
import live.kotlin.code.base.BaseActivity
import live.kotlin.code.ui.homeprofile.ProfileFragment
import live.kotlin.code.ui.homegame.GameCentreFragment
import live.kotlin.code.viewmodel.MainViewModel
import app.ui.events.LiveTabsFragment
import network.AppRequest
import app.net2.BaseRequest
import app.net2.ColumnRequests
import notification.NotificationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequest
import app.ui.dialog.FirstDepositDialog
import switches.SvgaSwitchConfig
import util.AppUtils
import tracker.PageTracker
import app.lifecycle.DownloadListenerAdapter
import update.OnButtonClickListener
import java.util.ArrayList

/**
 * 支持任意tab的主页引擎
 */
abstract class CommonMainNew : BaseActivity<MainActivityNewBinding>(R.layout.main_activity_new), HotGameCallback {

    /**
     * Assigned in initView, so reading it before initView throws; highlightGameTab drives tab
     * selection through it.
     */
    lateinit var mViewModel: MainViewModel
    /**
     * Each fragment field stays null until its tab is first selected, and switchFragment hides
     * every non-null one; onResume treats a null homeFragment as a reason to relaunch the app.
     */
    var homeFragment: HomeFragment? = null
    var liveFragment: LiveTabsFragment? = null
    var gameFragment: GameCentreFragment? = null
    var profileFragment: ProfileFragment? = null
    var activityFragment: ActivityListFragment? = null
    /**
     * Set from the "page" intent extra, default 0; onBackPressed finishes at once when it is 4 and
     * resets it to 0 after every back press.
     */
    var pageIndex = 0

    /**
     * When true, initView skips creating dialogManager and calling initExtra, so dialogManager
     * stays null for that activity instance.
     */
    var notificationShown = false

    /**
     * Called only from initView, after dialogManager has been created and only when the
     * notification dialog was not shown.
     */
    abstract fun initExtra()

    /**
     * Set from the "close_notice_key" extra; when true, loadNotice returns without sending a
     * request.
     */
    var closeNotice = false

    // 加载公告
    fun loadNotice() {
        if (closeNotice) return
        AppRequest.Holder.INSTANCE.getAppNotice(object : JsonCallback<String>() {
            override fun onSuccess(code: Int, message: String?, data: String?) {
                // Returning here does not call showNext, so the dialog queue is not advanced for a
                // finishing activity or null data.
                if (isFinishing || data == null) return
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    // The shown flag is written before parsing, so it is set even when the JSON
                    // cannot be parsed.
                    SpUtils.getInstance("appnotice").put("isShown", true)
                    // With saved state, the code falls through to the showNext fallback below
                    // instead of adding dialogs.
                    if (!supportFragmentManager.isStateSaved) {
                        // A parse failure returns without advancing the queue.
                        val bean = AppUtils.fromJson(
                            NoticeBean::class.java, data
                        ) ?: return
                        // Two independent checks each either add a dialog or call showNext, so
                        // every success handles two queue slots; for example, an empty notice list
                        // with firstRecharge 1 calls showNext and then adds FirstDepositDialog.
                        if (bean.configAppNoticeList != null && bean.configAppNoticeList.size > 0) {
                            val noticeDialogFragment = NoticeDialogFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("DATA", bean)
                            noticeDialogFragment.arguments = bundle
                            // These non-null assertions need dialogManager to exist, which
                            // initView ensures only when the notification dialog was not shown.
                            dialogManager!!.addDialog(noticeDialogFragment, "web view dialog")
                        } else {
                            dialogManager!!.showNext()
                        }
                        if (bean.firstRecharge == 1) {
                            dialogManager!!.addDialog(FirstDepositDialog(), "FirstDepositDialog")
                        } else {
                            dialogManager!!.showNext()
                        }
                        // Skips the fallback showNext, since both queue slots were already
                        // handled.
                        return
                    }
                }
                // Reached for a nonzero code, empty data or saved fragment state; uses a safe call
                // because dialogManager may be null.
                dialogManager?.showNext()
            }

            // A failed request also advances the queue, so later queued dialogs still appear.
            override fun onError(response: Response2<String?>) {
                super.onError(response)
                dialogManager?.showNext()
            }
        })
    }

    /**
     * Null until initView creates it; loadNotice and UpdateDialogListener use it to move the
     * dialog queue on.
     */
    var dialogManager: DialogQueueManager? = null
    fun leaveLiveGroup() {
        // Acts only when "enterRoom" holds a liveId key, and it leaves the stored key in place.
        if (SpUtils.getInstance("enterRoom").sp.contains("liveId")) {
            val liveId = SpUtils.getInstance("enterRoom").getString("liveId")
            AppIMManager.ins().loginOutGroup(liveId)
        }
    }

    final override fun initData() {
        // IM config is initialised before connecting, and only for a logged-in user.
        if (UserManager.getInstance().isLogin()) {
            ImConfigManager.init()
            AppIMManager.ins().connectIM(IMConnectCallback(this))
        }
    }

    override fun initView() {
        mViewModel = ofScopeActivity(MainViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        val config = UserConfig.baseInfo

        //设置刷新控件:
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ -> ClassicsHeader(this) }
        ClassicsFooter.y = getString(com.live.bw.R.string.loading)
        ClassicsFooter.z = ""
        //判断是否开启了推送
        if (!NotificationHelper(applicationContext).areNotificationsEnabled() && !SpUtils.getInstance().getBoolean("notification is showed", false)) {
            notificationShown = true
            val dialog = NotificationDialog()
            dialog.show(supportFragmentManager, "notification dialog")
        }
        //接收传过来的页面参数
        if (intent != null) {
            pageIndex = intent.getIntExtra("page", 0)
            closeNotice = intent.getBooleanExtra("close_notice_key", false)
        }
        setupWindow(true)
        mViewModel.bindAnchorShow.k(AppFlags.showAnchor)

        // Only the first four entries of tabInfos are used. "home" is inserted at the front, the
        // other known codes are appended in source order, and unknown codes are dropped.
        // mineTabIndex and gameTabIndex store positions in tabInfos, not in tabs.
        CommonApp.tabInfos.forEachIndexed { pos, bean ->
            LogUtils2.log("Tabinfo sort： $pos  ${bean.tagName}")
            if (pos < 4) {
                val s = bean.code
                if ("home" == s) {
                    //首页放在第一个，默认显示
                    tabs.add(0, bean)
                } else if ("live" == s) {
                    tabs.add(bean)
                } else if ("my" == s) {
                    tabs.add(bean)
                    CommonApp.mineTabIndex = pos
                } else if ("game" == s) {
                    tabs.add(bean)
                    CommonApp.gameTabIndex = pos
                } else if ("activity" == s) {
                    tabs.add(bean)
                }

            }
        }
        // Publishes the final order; with tabInfos [live, home, game, my], tabs becomes [home,
        // live, game, my].
        mViewModel.bindTabList.k(tabs)
        //监听Tab选中情况
        mViewModel.bindTabSelectPos.observe(this, TabSelectedAction(this))
        //选中第一个Item的Tab
        val code = ListUtils.getOrNull(0, tabs)?.code
        // An empty tab list yields "", which matches no branch of selectTab, so no fragment is
        // shown.
        selectTab(code ?: "")
        if (!notificationShown) {
            dialogManager = DialogQueueManager(requireActivity())
            initExtra()
        }
        // A liveId left in "liveforanchor" prefs with a non-empty anchorId triggers voice-clear,
        // stopLive and stopObsLive. anchorId.toLong() throws for non-numeric text.
        if (SpUtils.getInstance("liveforanchor").sp.contains("liveId")) {
            val anchorId = SpUtils.getInstance("liveforanchor")
                .getString("anchorId")
            val liveId = SpUtils.getInstance("liveforanchor").getString("liveId")
            if (!TextUtils.isEmpty(anchorId)) {
                if (UserManager.getInstance().isLogin()) BaseRequest.post(
                    "",
                    UrlBuilder.build(StringBuilder(), "/live-recreation/voice/clear"),
                    BaseRequest.buildParams(),
                    IgnoreResultCallback()
                )
                ColumnRequests.stopLive(
                    anchorId.toLong(), ListUtils.toIds(liveId),
                    QuitGroupCallback(liveId)
                )
                ColumnRequests.stopObsLive(
                    anchorId.toLong(), ListUtils.toIds(liveId),
                    LeaveGroupCallback(liveId)
                )
            }
        }
        // Runs on every initView, whether or not the anchor cleanup above ran.
        leaveLiveGroup()
        // 清空正在连麦状态
        if (UserManager.getInstance().isLogin()) {
            BaseRequest.post(
                "", UrlBuilder.build(StringBuilder(), "/live-recreation/voice/clear"),
                BaseRequest.buildParams(), VoiceClearCallback()
            )
        }


    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result only for result code 555; the assertion requires the profile tab to
        // have been opened.
        if (resultCode == 555) {
            profileFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    final override fun onBackPressed() {
        // A page value of 4 makes the first back press close the activity without the double-press
        // check.
        if (4 == pageIndex) {
            finish()
        } else {
            //双击退出APP
            val currentTimeMillis = System.currentTimeMillis()
            // Kept in AppUtils, so it outlives this activity. With a first press at 10000 ms, a
            // second at 11500 exits (gap 1500 < 2000), while one at 12500 stores a new time and
            // shows the toast.
            val lastBackTime = AppUtils.lastBackPressTime
            val canExit: Boolean
            if (lastBackTime != 0L && currentTimeMillis - lastBackTime < 2000L) {
                canExit = true
            } else {
                AppUtils.lastBackPressTime = currentTimeMillis
                canExit = false
            }
            if (canExit) {
                // Tears down the floating live window and IM group before finishing, so live
                // playback does not outlive the screen.
                if (AppState.isWatchingLive) {
                    addToWindow(false)
                    AppState.isLiveWindowShown = false
                    leaveLiveGroup()
                    AppUtils.exitLive()
                }
                finish()
            } else {
                ToastUtils.showShort(getString(com.live.bw.R.string.retryProgress))
            }
        }
        // Reset after every press, so the page-4 shortcut applies only to the first back press.
        pageIndex = 0
    }

    override fun onClick(v: View) {
        if (v.id == R.id.layout_open_live) {
            //开局直播
            if (AppUtils.isFastClick(5000L)) return
            if (UserManager.getInstance().checkLogin(this)) {
                val perms =
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                PermissionRequest(this)
                    .permissions(*perms)
                    .request(LoginActionDispatcher(this, 22))
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing before registration means an exiting app never subscribes to EventBus.
        if (CommonApp.isExiting) {
            finish()
            return
        }
        EventBus.getDefault().register(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears both live flags first, then leaves the current room's group and the group stored
        // under "enterRoom".
        if (AppState.isWatchingLive) {
            AppState.isWatchingLive = false
            AppState.isLiveWindowShown = false
            if (AppState.currentLive != null) {
                AppIMManager.ins().loginOutGroup(AppState.currentLive.liveId.toString())
            }
            leaveLiveGroup()
            AppUtils.exitLive()
        }
    }

    /**
     * Handles only events of type 199, on the main thread, by showing an alert whose button
     * dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        if (msg.type == 199) {
            DialogUtils.showAlert(
                this,
                getString(com.live.bw.R.string.anchor_room_change),
                com.live.fox.ui.dialog.TipDialog.TipDialogListener { _, dialog -> dialog.dismiss() })

        }
    }

    final override fun onResume() {
        super.onResume()
        // homeFragment is set only by selecting "home", which is always first when present. If it
        // is still null on resume, the app restarts from its launcher intent and exits the
        // process.
        if (homeFragment == null) {
            val context = AppContextHolder.getContext()
            if (context != null) {
                val packageManager = context.packageManager
                val intent2 = packageManager?.getLaunchIntentForPackage(context.packageName)
                intent2?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent2?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent2)
                Runtime.getRuntime().exit(0)
            }
        }
        PageTracker.onResume(this)

        if (UserManager.getInstance().isLogin()) {
            // A switch value of 0 enables each SVGA step; any other value skips it.
            if (SvgaSwitchConfig.getInstance().getLoaderSwitch() == 0) {
                SvgaLoader.Holder.INSTANCE.preload()
            }
            if (SvgaSwitchConfig.getInstance().getDownloaderSwitch() == 0) {
                SvgaDownloader.getInstance().download()
            }
            if (SvgaSwitchConfig.getInstance().getCacheSwitch() == 0) {
                SvgaCache.Holder.INSTANCE.refresh()
            }
        }
        if (UserManager.getInstance().isLogin()) {
            val uid = UserManager.getInstance().getUser().uid.toLong()
            val url = ApiConfig.getBaseUrl()
            // Config paths are fetched with the user's uid as a query parameter, then user info is
            // refreshed, on every resume while logged in.
            val licenseConfigUrl = "$url/config-client/liveConfig/livePathConfig?uid=$uid"
            val headers: HttpHeaders = BaseRequest.buildHeaders()
            OkGo.get<List<com.live.fox.data.entity.ConfigPathsBean>>(licenseConfigUrl).tag("").headers(headers).execute(LicenceConfigCallback())

            BaseRequest.post(
                "",
                UrlBuilder.build(StringBuilder(), "/center-client/sys/user/get/info"),
                BaseRequest.buildParams(), UserInfoCallback()
            )
        }
    }

    final override fun onStop() {
        super.onStop()
        addToWindow(false)
    }

    /** 选择 Tab */
    fun selectTab(tab: String) {
        // Every tab except "home" requires checkLogin to pass, otherwise nothing changes. Unknown
        // codes do nothing, and only "my" calls setupWindow with false.
        when (tab) {
            "home"->{
                setupWindow(true)
                val fm = supportFragmentManager
                val trans = fm.beginTransaction()
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    trans.add(R.id.fl_main, homeFragment!!)
                }
                switchFragment(trans, homeFragment)
            }
            "live" -> {
                if (UserManager.getInstance().checkLogin(this)) {
                    setupWindow(true)
                    val fm = supportFragmentManager
                    val trans = fm.beginTransaction()
                    if (liveFragment == null) {
                        liveFragment = LiveTabsFragment()
                        trans.add(R.id.fl_main, liveFragment!!)
                    }
                    switchFragment(trans, liveFragment)
                }
            }
            "game" -> if (UserManager.getInstance().checkLogin(this)) {
                // On Play builds without the hall tab, the game tab opens ShopActivity instead of
                // the game fragment.
                if (AppFlags.isForGooglePlay && !UserConfig.showHallTab) {
                    ShopActivity.start(this@CommonMainNew)
                    return
                }
                setupWindow(true)
                showGameFragment()
            }

            "my" -> {

                if (UserManager.getInstance().checkLogin(this)) {
                    setupWindow(false)
                    val profileMgr: FragmentManager = supportFragmentManager
                    val transaction = profileMgr.beginTransaction()

                    if (profileFragment == null) {
                        profileFragment = ProfileFragment()
                        transaction.add(R.id.fl_main, profileFragment!!)
                    }
                    switchFragment(transaction, profileFragment)
                }

            }

            "activity" -> {

                if (UserManager.getInstance().checkLogin(this)) {
                    setupWindow(true)
                    val activityMgr: FragmentManager = supportFragmentManager
                    val transaction: FragmentTransaction = activityMgr.beginTransaction()

                    if (activityFragment == null) {
                        activityFragment = ActivityListFragment()
                        transaction.add(R.id.fl_main, activityFragment!!)
                    }
                    switchFragment(transaction, activityFragment)
                }

            }
        }
    }

    /**
     * Adding, hiding and showing happen in one transaction, so only the chosen fragment is
     * visible. selectFg must be non-null, and commitAllowingStateLoss lets the commit run even
     * after state is saved.
     */
    fun switchFragment(transaction: FragmentTransaction, selectFg: Fragment?) {
        if (homeFragment != null) transaction.hide(homeFragment!!)
        if (liveFragment != null) transaction.hide(liveFragment!!)
        if (gameFragment != null) transaction.hide(gameFragment!!)
        if (profileFragment != null) transaction.hide(profileFragment!!)
        if (activityFragment != null) transaction.hide(activityFragment!!)

        transaction.show(selectFg!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * The flag is passed straight to StatusBarUtils.setLightMode after the window and translucent
     * status bar are set up.
     */
    fun setupWindow(leftMode: Boolean) {
        WindowUtils.setup(this)
        StatusBarUtils.setTranslucent(this, true)
        StatusBarUtils.setLightMode(this, leftMode)
    }

    /**
     * Does no login check itself; selectTab and onHotGame check before calling it.
     */
    fun showGameFragment() {
        val gameMgr = supportFragmentManager
        val transaction = gameMgr.beginTransaction()
        if (gameFragment == null) {
            gameFragment = GameCentreFragment(false)
            transaction.add(R.id.fl_main, gameFragment!!)
        }
        switchFragment(transaction, gameFragment)
    }

    /**
     * Does nothing unless tabs holds a "game" entry. Otherwise, after login, it posts gameTabIndex
     * to bindTabSelectPos, which TabSelectedAction observes.
     */
    fun highlightGameTab() {
        var contains = false
        for (t in tabs) {
            if ("game" == t.code) {
                contains = "game" == t.code
                break
            }
        }
        if (!contains) return
        if (UserManager.getInstance().checkLogin(this)) {
            val code = CommonApp.gameTabIndex
            mViewModel.bindTabSelectPos.k(code)
        }
    }

    /**
     * A null gameBean only shows the game fragment. highlightGameTab runs afterwards in every case
     * and checks login again.
     */
    final override fun onHotGame(gameBean: HotGameBean?) {
        if (UserManager.getInstance().checkLogin(this)) {
            if (AppFlags.isForGooglePlay && !UserConfig.showHallTab) {
                ShopActivity.start(this@CommonMainNew)
            } else {
                setupWindow(true)
                showGameFragment()
                gameBean?.let { gameFragment!!.openHotGame(it) }

            }
        }
        highlightGameTab()
    }

    /**
     * Result is ignored; the voice-clear request is sent only for its side effect.
     */
    class VoiceClearCallback : JsonCallback<String>() {
        override fun onSuccess(code: Int, message: String?, data: String?) {}
    }

    /**
     * 更新弹框点击回调
     */
    val updateListener = UpdateDialogListener(this)

    /**
     * Button index 1 clears UpdateManager.isShowing and lets the dialog queue continue; any other
     * index only logs.
     */
    class UpdateDialogListener(private val commonMain: CommonMainNew) :
        OnButtonClickListener {

        override fun onButtonClick(index: Int) {
            if (index == 1) {
                UpdateManager.isShowing = false
                commonMain.dialogManager?.onDialogClosed()
            }
            LogUtils.d("更新弹框点击按钮====$index")
        }
    }

    /**
     * 更新弹框下载进度监听类
     */
    val progressListener = DownloadProgressListener()

    class DownloadProgressListener : DownloadListenerAdapter() {
        override fun onProgress(total: Int, current: Int) {
            // Computed as a double before truncating: total 200 and current 50 give 25. With total
            // 0, a positive current gives Int.MAX_VALUE and 0/0 gives 0.
            val tvPercent = (current.toDouble()/ total*100).toInt()
            LogUtils.d("更新弹框进度==当前进度==$tvPercent ++tvPercent++ $tvPercent%")
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Starts MainActivity with no extras, so pageIndex is 0 and notices are not closed.
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        @JvmStatic
        fun startAtPage(context: Context, page: Int) {
            // Sets rankOpened before launching; the page extra is read by initView, and page 4
            // makes the first back press close the screen.
            AppState.rankOpened = true
            val starter = Intent(context, MainActivity::class.java)
            starter.putExtra("page", page)
            context.startActivity(starter)
        }
        const val DEFAULT_VALUE = 0
    }

    /**
     * Filled by initView in display order and passed to bindTabList; highlightGameTab searches it
     * for the game tab.
     */
    val tabs = ArrayList<TabBean>()

}
