package live.kotlin.code.ui.homeprofile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.LoginModeSelActivity
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.common.MultiClickListener
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.Noble
import com.live.fox.data.entity.User
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.IMMessageListener
import com.live.fox.manager.UserManager
import com.live.fox.sync.ActivityDispatcher
import com.live.fox.sync.ContextContinuation
import com.live.fox.sync.ContinuationResumer
import com.live.fox.ui.MainActivity
import com.live.fox.utils.ActivityUtils
import com.live.fox.utils.FileUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import live.kotlin.code.entity.MsgUnReadInfo
import live.kotlin.code.entity.ProfileModel.DisplayFunction
import live.kotlin.code.entity.ProfileModel.ManagerAsset
import live.kotlin.code.entity.ProfileModel.Promoting
import live.kotlin.code.entity.ProfileModel.SocialContact
import live.kotlin.code.entity.ProfileModel.UserAsset
import live.kotlin.code.entity.ProfileModel.UserInfo
import live.kotlin.code.entity.UserBalance
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.live.fox.utils.StringUtils
import http.ApiClient
import app.net2.BaseRequest
import app.state.UserConfig
import config.AppFlags
import app.dialog.BaseFragment2
import http.Response2
import event.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

class ProfileFragment : BaseFragment2(R.layout.include_title_recycler_refresh),
    IMMessageListener {

    private lateinit var refreshLayout: SmartRefreshLayout
    private var isVip = false
    private val adapter = ProfileAdapter()
    private val displayItems = ArrayList<live.kotlin.code.entity.ProfileModel>()
    var user: User? = StringUtils.getUser()

    // 成员变量声明但不初始化
    private lateinit var userInfo: UserInfo
    private lateinit var userAssets: UserAsset


    companion object {
        const val defaultValue = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        AppIMManager.ins().removeMessageReceivedListener(this)
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        when {
            // Any of these message types, or a times value of 10, turns the badge on without
            // asking the server; the other branches reread the unread count.
            msg.type == 90 || msg.times == 10 || msg.type == 901 -> {
                if (::userInfo.isInitialized) {
                    userInfo.isShowBadge = true
                    adapter.notifyItemChanged(0, userInfo)
                }
            }
            msg.type == 91 || msg.type == 911 -> refreshUnreadBadge()
            // Type 1000 takes the avatar and name from the stored user, and then the avatar is
            // replaced again by the one held in UserManager.
            msg.type == 1000 -> {
                StringUtils.getUser()?.let {
                    userInfo.avatar = it.avatar
                    userInfo.name = it.nickname
                }
                userInfo.avatar = UserManager.getInstance().userInfo.avatar
                adapter.notifyItemChanged(0, userInfo)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUnreadBadge()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this)
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.refresh_recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        refreshLayout = view.findViewById(R.id.refresh_refresh_layout)
        // Called with false before the refresh listener is attached; the following request stops
        // the refresh through finishRefresh() when the info arrives.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.mRefreshListener = MultiClickListener(this, 23)
        adapter.clickListener = ProfileMenuHandler(this)

        // userInfo stays unset when there is no stored user; the event, badge and refresh code all
        // read it and need it to have been set here.
        user?.let {
            userInfo = UserInfo(
                it.avatar,
                it.nickname,
                it.uid.toString()
            )
        }
        AppIMManager.ins().addMessageListener(this)
        requestUserInfo()


    }

    override fun onMessageReceived(type: Int, body: String?) {
        // Only type 12 messages that carry a body are handled. A uid that is missing or does not
        // match reads -1 and is ignored.
        if (type != 12 || body == null) return
        try {
            val json = JSONObject(body)
            val uid = json.optLong("uid", -1)
            val goldCoin = json.optDouble("goldCoin", -1.0)
            user?.let{
                if (uid == it.uid){
                    UserManager.getInstance().userInfo.goldCoin = goldCoin
                    // Assumes the "myTwo" row is at index 2, which holds only when the config
                    // lists the groups in that order.
                    userAssets.balance = FileUtils.formatAmount(goldCoin)
                    adapter.notifyItemChanged(2,userAssets)
                }
            }
        }catch (e:Exception){
            e.stackTrace
        }

    }
    fun addDisplayFunction(d: TabBean.SystemConfigTagListBean){
        displayItems.add(DisplayFunction(d))
    }

    private fun refreshUnreadBadge() {
        // A signed-out user makes no unread-count request, so the badge keeps its current state.
        if(user == null) return
        BaseRequest.post("", UrlBuilder.build(StringBuilder(), "/center-client/message/getUnreadNum"), BaseRequest.buildParams(),
            object : JsonCallback<MsgUnReadInfo>() {
                override fun onSuccess(code: Int, msg: String?, t: MsgUnReadInfo?) {
                    val isShowBadge = t?.totalUnreadNumShow == true
                    // Notifies the adapter only when the value changes, to avoid rebinding the
                    // header on every resume.
                    if (userInfo.isShowBadge != isShowBadge) {
                        userInfo.isShowBadge = isShowBadge
                        adapter.notifyItemChanged(0,userInfo)
                    }
                }
            }
        )
    }
    /** Pull-to-refresh (MultiClickListener type 23): reloads everything shown. */
    fun refreshData() = requestUserInfo()

    /**
     * Clears the list, then loads balance, user info and VIP status one after another on the

     * activity's dispatcher, and rebuilds the list only after all three requests have resumed.
     */
    private fun requestUserInfo(){
        displayItems.clear()
        ApiClient.prepare()
        // 依次请求余额、用户信息、VIP 信息，最后刷新列表
        suspend {
            showDialog(getString(com.live.bw.R.string.baseLoading), false, false)
            // Resumes with null on a non-zero code, a null body or a network error, so later steps
            // run even when the balance is unknown; the display then falls back to 0.0.
            val goldCoin = suspendCoroutine<Double?> { cont ->
                val resumer = ContinuationResumer(cont)
                BaseRequest.post("", UrlBuilder.build(StringBuilder(), "/center-client/sys/user/assets"), BaseRequest.buildParams(), object : JsonCallback<UserBalance>(){
                    override fun onSuccess(code: Int, msg: String?, t: UserBalance?) {
                        t?.takeIf { code== defaultValue }?.let{ resumer.resume(it.goldCoin) }
                            ?: run{
                                ToastUtils.show(msg)
                                resumer.resume(null)
                            }
                    }

                    override fun onError(response: Response2<UserBalance>?) {
                        resumer.resume(null)
                    }
                })
            }
            // Every branch of this request resumes exactly once, including onError, so the chain
            // never stalls on a failed call.
            suspendCoroutine<Any?> { cont ->
                val resumer = ContinuationResumer(cont)
                // With -1 the "uid" field is never sent, so this request always asks for the
                // current session's own info.
                val model = -1L
                // uid 小于 0 时不传
                val param = BaseRequest.buildParams().apply {
                    if (model >= 0L) {
                        put("uid", model)
                    }
                }
                BaseRequest.post("", UrlBuilder.build(StringBuilder(), "/center-client/sys/user/get/info"), param, object : JsonCallback<String>() {
                    override fun onSuccess(code: Int, msg: String?, t: String?) {
                        val userJson = t
                        refreshLayout.finishRefresh()
                        val topActivityMaster = ActivityUtils.getTopActivity()
                        if (topActivityMaster is MainActivity) {
                            when(code){
                                0 -> {
                                    refreshUnreadBadge()
                                    UserManager.getInstance().updateUserInfo(userJson)
                                }
                                2008 ->{
                                    // Code 2008 opens the login mode screen whether or not
                                    // MainActivity is on top, but code 0 only updates the stored
                                    // user and the badge when MainActivity is on top.
                                    LoginModeSelActivity.start2(requireActivity())
                                }
                            }
                        } else {
                            if (code == 2008) {
                                LoginModeSelActivity.start2(requireActivity())
                            }
                        }
                        resumer.resume(null)
                    }

                    override fun onError(response: Response2<String>?) {
                        refreshLayout.finishRefresh()
                        resumer.resume(null)
                    }
                })
            }
            suspendCoroutine<Any?> { cont ->
                val resumer = ContinuationResumer(cont)
                BaseRequest.post("", UrlBuilder.build(StringBuilder(), "/center-client/sys/user/get/vip/info"), BaseRequest.buildParams().apply {
                    put("uid", UserManager.getInstance().userInfo.uid)
                }, object : JsonCallback<Noble>() {
                    override fun onSuccess(code: Int, msg: String?, t: Noble?) {
                        val result = t
                        LogUtils2.log("VIP Info${result}")
                        // A non-zero code or a null body counts as not VIP, which hides the
                        // "myVip" entry below.
                        isVip = code == defaultValue && result != null
                        resumer.resume(null)
                    }

                    override fun onError(response: Response2<Noble>?) {
                        resumer.resume(null)
                    }
                })
            }

            // Cleared again because addDisplayFunction may have appended while the requests were
            // pending.
            displayItems.clear()

            // Reads the user refreshed by the info request, not the one captured when the fragment
            // was created.
            user = UserManager.getInstance().userInfo

            // The coin value is truncated, not rounded: 12.9 becomes 12 and a missing balance
            // becomes 0.
            StringUtils.getUser()?.userCoin = (goldCoin?:0.0).toLong()
            // 用户信息和按钮
            if (user != null) {
                userInfo.avatar = user!!.avatar
                userInfo.name = user!!.nickname
                // The user header always sits at index 0, which the notifyItemChanged(0, userInfo)
                // calls rely on.
                displayItems.add(defaultValue, userInfo)
                val configTagList = CommonApp.tabInfos[CommonApp.mineTabIndex]
                // Rows are appended in the order the config lists its groups, so the positions of
                // later rows depend on that config.
                for (menu in configTagList.systemConfigTagList){
                    when(menu.code){
                        "myFive" ->{
                            menu.systemConfigTagList?.onEach {
                                when(it.code){
                                    "myVip" ->{
                                        // Depends on isVip, so the VIP request must finish before
                                        // this loop.
                                        if (isVip)  addDisplayFunction(it)
                                    }
                                    "income","anchorManage" ->{
                                        if (AppFlags.IsAnchorClient) addDisplayFunction(it)
                                    }
                                    "balance","about" ,"proxy","gameReport","assetRecord" ->{
                                        // In a Google Play build, these entries and "withdraw" and
                                        // "recovery" below appear only once UserConfig.isUnlocked
                                        // is set; other builds always show them.
                                        if (AppFlags.isForGooglePlay) {
                                            if (UserConfig.showHallTab) addDisplayFunction(it)
                                        } else addDisplayFunction(it)
                                    }
                                    else ->addDisplayFunction(it)
                                }

                            }
                        }
                        "myThree" -> {
                            val assetManagement = ArrayList<TabBean.SystemConfigTagListBean>()
                            menu.systemConfigTagList.forEach {
                                if (it.code == "withdraw") {
                                    if (!AppFlags.isForGooglePlay||(AppFlags.isForGooglePlay&&UserConfig.showHallTab)){
                                        assetManagement.add(it)
                                    }
                                }else  assetManagement.add(it)
                            }
                            displayItems.add(ManagerAsset(assetManagement))

                        }
                        "myTwo" ->{
                            var balanceLink = ""
                            var recovery = ""
                            var hasBanlance = false
                            var hasRecovery = false
                            // An empty or null sub-list leaves both links empty and both flags
                            // false.
                            if (menu.systemConfigTagList?.isNotEmpty() ?: false) {
                                menu.systemConfigTagList.forEach {
                                    if (it.code == "balanceLink") {
                                        hasBanlance = true
                                        balanceLink = it.tagNameShow
                                    }
                                    if (it.code == "recovery") {
                                        recovery = it.tagNameShow
                                        if (!AppFlags.isForGooglePlay || AppFlags.isForGooglePlay && UserConfig.showHallTab)
                                            hasRecovery = true
                                    }
                                }
                            }
                            // This is the only place userAssets is set, so the balance handler in
                            // onMessageReceived needs a "myTwo" group to have been built first.
                            userAssets =
                                UserAsset(
                                    balanceLink,
                                    FileUtils.formatAmount(goldCoin?:0.0),
                                    recovery,
                                    hasBanlance,
                                    hasRecovery
                                )
                            displayItems.add(userAssets)
                        }
                        "myOne" ->displayItems.add(SocialContact(menu.systemConfigTagList))
                        "myFour" ->{
                            // Only the first entry's icon is used; an empty or null list adds no
                            // row.
                            menu.systemConfigTagList?.takeIf { it.size > 0 }
                                ?.let { Promoting(it[0].iconUrl) }
                                ?.let { displayItems.add(it) }
                        }
                    }

                }
            }
            val dataList = adapter.items
            // When nothing was built, the adapter keeps its previous rows rather than showing an
            // empty list.
            if (displayItems.isNotEmpty()) {
                dataList.clear()
                dataList.addAll(displayItems)
            }
            adapter.notifyDataSetChanged()
            dismissDialog()

        }.startCoroutine(ContextContinuation(ActivityDispatcher(requireActivity())))
    }



}
