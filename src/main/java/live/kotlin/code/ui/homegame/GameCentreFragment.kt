/*
 * Shows a game centre screen with a balance label, a four-column grid of function tabs, a menu of
 * game platforms and the game list for the selected platform. onViewCreated binds the views,
 * builds the tabs from CommonApp's tab config and requests the platform list, which fills
 * menuItems and then loads either the selected menu's games or a hot game queued earlier by
 * openHotGame. loadGameList switches gameContent between a grid adapter and a linear lottery
 * adapter, depending on the menu's remark, and wires both adapters' tap handlers. Taps route to
 * GameListNavigator, ThaiLotteryActivity or GameLauncher. The balance is set from the cached user,
 * refreshed in onResume and updated by BalanceEvent posts received through EventBus while the view
 * exists.
 */
package live.kotlin.code.ui.homegame

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.bw.R as BwR
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.User
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.UserManager
import com.live.fox.utils.FileUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.WindowUtils
import com.live.fox.utils.okgo.OkGoRequests
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import live.kotlin.code.entity.BalanceFun
import live.kotlin.code.entity.GameMenu
import live.kotlin.code.entity.GameModel
import live.kotlin.code.help.WrapContentGridLayoutManager
import live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity
import util.AppUtils
import app.ui.AppContextHolder
import com.live.fox.utils.StringUtils
import base.BaseFragment
import event.BalanceEvent
import gamelist.GameListNavigator
import app.net2.BaseRequest
import app.state.UserConfig
import app.support.ApiConfig
import util.ListUtils
import tools.LoadingPopupHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class GameCentreFragment : BaseFragment{
    companion object{
        /**
         * Shared by every instance. launchGame returns early while this is true and sets it to
         * true itself; nothing in this class sets it back to false.
         */
        var  isGameLaunching : Boolean = false
    }

    /**
     * Function-tab grid, filled from tabItems and laid out in four columns.
     */
    private lateinit var funcBalance: RecyclerView
    lateinit var gameMenu: RecyclerView
    /**
     * Holds contentAdapter on a WrapContentGridLayoutManager when the menu's remark is "3", and
     * lotteryAdapter on a LinearLayoutManager otherwise.
     */
    private lateinit var gameContent: RecyclerView
    lateinit var mTvbalance: TextView

    /**
     * Sized in onViewCreated to the status bar height, so the content starts below the status bar.
     */
    private lateinit var statusbarPlaceholder : View
    lateinit var refresh:SmartRefreshLayout


    val menuAdapter = GameMenuAdapter()
    /**
     * The same list instance is handed to menuAdapter.data, so changes made here reach the adapter
     * once it is notified.
     */
    val menuItems = arrayListOf<GameMenu>()
    /**
     * Index into menuItems. It starts at 0, so the first load picks the label-4 popular entry when
     * the server returned one.
     */
    var selectedMenuIndex = 0
    /**
     * Captured on each loadGameList call. The tap handlers read it for the uid, so while it is
     * null, taps on ordinary games launch nothing.
     */
    private var currentUser: User? = null

    private val contentAdapter = GameCenterAdapter()
    private val lotteryAdapter = LotteryDetailAdapter()
    private val tabItems = ArrayList<BalanceFun>()
    /**
     * Set only by the constructor. It decides whether the back arrow is shown.
     */
    private val showBackButton : Boolean

    /**
     * Reads uid and goldCoin from the event's JSON payload, with -1 and -1.0 when either is
     * missing. It updates the cached user and the label only when the uid matches the logged-in
     * user. Malformed JSON is caught, so a bad event never crashes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: BalanceEvent) {
        try {
            val user = UserManager.getUser(true)
            val jo = JSONObject(msg.data)
            val uid = jo.optLong("uid", -1)
            val money = jo.optDouble("goldCoin", -1.0)
            if (uid == user.uid) {
                UserManager.getCurrentUser().goldCoin=money
                mTvbalance.text = FileUtils.formatMoney(money)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }
    /**
     * Refreshes the balance on every resume, and only when there is a login user. A response with
     * code 0 and a non-null Double writes the value into that user's goldCoin and the label; any
     * other response leaves both unchanged.
     */
    override fun onResume() {
        super.onResume()
        StringUtils.getLoginUser()?.let { user ->
            val callback = object : JsonCallback<Double>() {
                override fun onSuccess(code: Int, msg: String?, json: Double?) {
                    if (code == 0&&json != null) {
                        val balance = (json as? Double)
                        balance?.let {
                            user.goldCoin = balance
                            mTvbalance.text = FileUtils.formatMoney(balance)
                        }
                    }
                }
            }
            val url = UrlBuilder.appendBaseUrl(StringBuilder(), "/center-client/sys/user/assets")
            BaseRequest.post("", url,BaseRequest.buildParams(),callback)
        }
    }

    @JvmOverloads
    constructor(
        showBackButton: Boolean = false
    ) : super(
        R.layout.fragment_game_centre) {
        this.showBackButton = showBackButton
    }
    /**
     * Runs in this order: bind views, size the status-bar spacer, wire refresh, register with
     * EventBus, build the tabs, show the cached balance, request the platform menus, set the menu
     * tap handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        funcBalance = view.findViewById(R.id.game_centre_function)
        gameMenu = view.findViewById(R.id.game_centre_menu)
        gameContent = view.findViewById(R.id.game_centre_content)
        mTvbalance = view.findViewById(R.id.game_centre_balance)
        refresh = view.findViewById(R.id.game_centre_content_refresh)
        val backImg = view.findViewById<ImageView>(R.id.game_center_back)
        val statusbarHeight = WindowUtils.getStatusBarHeight(activity)
        statusbarPlaceholder = view.findViewById(R.id.statusbar_placeholder)

        statusbarPlaceholder.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            statusbarHeight
        )
        // The back arrow closes the whole host activity, not just this fragment.
        backImg.visibility = if (showBackButton) View.VISIBLE else View.GONE
        backImg.setOnClickListener {
            requireActivity().finish()
        }
        // Reloads the current menu's games. The spinner is ended at once, before the request
        // returns; the loading popup from loadGameList covers the wait.
        refresh.setOnRefreshListener {
            menuItems.getOrNull(selectedMenuIndex)?.let { loadGameList(it) }
            refresh.finishRefresh(true)
        }
        // No paging: load-more is ended immediately.
        refresh.setOnLoadMoreListener {
            refresh.finishLoadMore(true)
        }
        // Paired with the unregister in onDestroyView, so the registration lasts only as long as
        // the view.
        EventBus.getDefault().register(this)
        // Cleared first so a recreated view does not duplicate tabs.
        tabItems.clear()
        // A null result, or a config without a tag list, leaves the tab grid empty.
        val tabTitleConfig2 = ListUtils.getItem(CommonApp.gameTabIndex, CommonApp.tabInfos) as TabBean?
        if (tabTitleConfig2 != null) {
            val tabList = tabTitleConfig2.systemConfigTagList
            if (tabList != null) {
                for (tagBen in tabList) {
                    // Each config tag becomes one tab. A missing code becomes "", which falls
                    // through to the toast branch when tapped.
                    val tab = BalanceFun(
                        tagBen.tagNameShow, 0, tagBen.code ?: "",tagBen.iconUrl
                    )
                    tabItems.add(tab)
                }
            }
        }

        val balanceAdapter = BalanceFunAdapter()
        balanceAdapter.items.addAll(tabItems)


        // Dispatches on the tab's code string. Six codes open their own popup, four wallet codes
        // are handed to TabClickLambda, and any other code is shown as a toast of the code itself.
        balanceAdapter.itemClickListener={position:Int, tabStr:String->
            tabStr.apply {
                when(this){
                    "GIFT"->{
                        XPopup.Builder(context).asCustom(DailyRewardPopup(this@GameCentreFragment.requireContext())).show()

                    }
                    "ClaimAirdrop" -> {
                        XPopup.Builder(context).asCustom(ClaimAirdropPopup(requireContext())).show()
                    }
                    "Share" -> {
                        XPopup.Builder(context).asCustom(ShareAgentPopup(requireContext())).show()
                    }
                    "Membership" -> {
                        XPopup.Builder(context).asCustom(MemberShipPopup(requireContext())).show()
                    }
                    "Invite" -> {
                        XPopup.Builder(context).asCustom(InvitePopup(requireContext())).show()
                    }
                    "Team" -> {
                        XPopup.Builder(context).asCustom(TeamIncomePopup(requireContext())).show()
                    }
                    // the wallet, recharge, withdraw and records entries of the game tab
                    "transfer", "recharge", "withdraw", "assetRecord" -> TabClickLambda(this@GameCentreFragment)(position, tabStr)
                    else->{
                        ToastUtils.showMessage(tabStr)
                    }

                }
            }
        }
        funcBalance.adapter = balanceAdapter

        funcBalance.layoutManager = GridLayoutManager(this.requireContext(),4)
        // Shows the cached balance straight away; onResume replaces it with the server value.
        val user = UserManager.getUser(true)
        mTvbalance.text = FileUtils.formatMoney(user.goldCoin)
        // Platform menu request with label 5 and the current uid, or 0 when there is no current
        // user.
        val menuUrl = UrlBuilder.appendBaseUrl(StringBuilder(), "/center-client/center/game/gamePlatforms")
        val menuParams = BaseRequest.buildParams()
        menuParams["label"] = 5
        menuParams["uid"] = UserManager.getCurrentUser()?.uid ?: 0L
        val menuRequestHttp = OkGoRequests.buildGetRequest(menuUrl,menuParams)
        val menuHeaders = BaseRequest.buildHeaders()
        val menuRequest = OkGoRequests.addHeaders(menuRequestHttp,menuHeaders)
        menuRequest.execute(object : JsonCallback<List<GameModel.ListenInfo.WebResultVosBean>>() {
            override fun onSuccess(code: Int, msg: String?, json: List<GameModel.ListenInfo.WebResultVosBean>?) {
                val menuList = json
                // On success with a non-empty list, menuItems is rebuilt. The first entry is the
                // label-4 item, if any. Label-1 items other than "lang_all_game" follow in
                // descending sort order, each given a running count starting at 0. Example:
                // label-1 items with sort 3, 7 and 5 are added in the order 7, 5, 3, with counts
                // 0, 1 and 2.
                if (code == 0&&menuList != null&&menuList.isNotEmpty()) {
                    menuItems.clear()
                    val popularGameMenu = menuList.find { menu -> menu.label == 4 };
                    popularGameMenu?.apply {
                        menuItems.add(GameMenu(this.title, 0, this.remark, this.type))
                    }
                    var sortCount = 0;
                    menuList.sortedByDescending { menu -> menu.sort }.forEach { menu ->
                        if (menu.title != "lang_all_game" && menu.label == 1) {
                            menuItems.add(GameMenu(menu.title, sortCount, menu.remark, menu.type))
                            sortCount++
                        }
                    }
                    // The adapter is attached only after the list is filled. Each successful
                    // response reattaches it.
                    menuAdapter.data = menuItems; gameMenu.adapter = menuAdapter

                    // A hot game queued before the menus arrived is opened instead of the default
                    // load, and the flag is cleared so it runs once.
                    if(hasPendingHotGame){
                        hasPendingHotGame = false
                        selectMenuByRemark(targetDataHot)
                    }else{
                        menuItems.getOrNull(selectedMenuIndex)?.let { loadGameList(it) }
                    }
                } else {
                    // A failure or an empty list only shows a toast; the menus stay as they were.
                    ToastUtils.showMessage(msg)
                }
            }
        })

        // Moves the check mark from the old row to the tapped row, refreshes both rows, loads the
        // tapped menu's games and scrolls it into view. Taps are skipped while isRequesting is
        // true.
        menuAdapter.onMenuClick = { menu: GameMenu, position: Int ->
            val lastPosition = selectedMenuIndex
            if (!isRequesting) {
                menuItems[lastPosition].check = false
                menuItems[position].check = true
                menuAdapter.notifyItemChanged(lastPosition)
                menuAdapter.notifyItemChanged(position)
                selectedMenuIndex = position
                loadGameList(menu)
                gameMenu.layoutManager?.scrollToPosition(position)
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Set when a hot game arrives before any menus exist. It is cleared after the menu response or
     * the next successful game-list load.
     */
    private var hasPendingHotGame = false
    /**
     * Read only while hasPendingHotGame is true, which is only after it has been assigned, so it
     * is never read uninitialized.
     */
    private lateinit var targetDataHot: HotGameBean

    /**
     * Guests are ignored. With no menus and nothing queued, the bean is stored for later.
     * Otherwise it is matched at once. If menus are still empty and another bean is already
     * queued, the empty match loop does nothing and the first bean stays queued.
     */
    fun openHotGame(t : HotGameBean){
        if (AppUtils.isGuest()){
            return
        }
        if (menuItems.isEmpty() && !hasPendingHotGame){
            hasPendingHotGame = true
            targetDataHot = t
        }else{
            selectMenuByRemark(t)
        }
    }

    /**
     * Selects every menu whose thirdConfig equals the bean's remark. Each match moves the check
     * mark and loads games, so when several menus match, the last one ends up selected and its
     * list loads last. No match changes nothing.
     */
    private fun selectMenuByRemark(bean: HotGameBean) {
        menuItems.forEachIndexed { index, menu ->
            if (menu.thirdConfig == bean.remark) {
                menuItems[selectedMenuIndex].check = false
                menuItems[index].check = true
                menuAdapter.notifyItemChanged(index)
                menuAdapter.notifyItemChanged(selectedMenuIndex)
                selectedMenuIndex = index
                loadGameList(menu);
                gameMenu.layoutManager?.scrollToPosition(index)
            }
        }
    }

    private var isRequesting = false
    var isPaused = false

    /**
     * Shows a loading popup, captures the current user, then requests the menu's games from the
     * same endpoint on both branches. Only the adapter, the layout and the result handling differ.
     * It also reassigns the tap handlers of both adapters on every call.
     */
    fun loadGameList(menu: GameMenu) {
        showLoading( getString(BwR.string.baseLoading),
              false,
            false);
        currentUser = UserManager.getCurrentUser()


        // A remark of "3" selects the grid adapter; any other remark selects the lottery list.
        if (menu.remark == "3") {
            val id = menu.id
            val callbackGameData = object : JsonCallback<List<GameModel.GameDetailList>>() {
                override fun onSuccess(code: Int, msg: String?, json: List<GameModel.GameDetailList>?) {
                    val infoList = json
                    // Hidden before any other check, so the popup closes on success, failure and
                    // detach alike.
                    this@GameCentreFragment.hideLoading()
                    // Skips all view work once the fragment is detached, where requireContext
                    // would throw.
                    if (this@GameCentreFragment.isAdded) {
                        if (code != 0 || infoList.isNullOrEmpty()) {
                            ToastUtils.showMessage(msg)
                            return
                        }
                        gameContent.layoutManager = WrapContentGridLayoutManager(requireContext())
                        gameContent.adapter = contentAdapter
                        contentAdapter.thirdConfig = menu.thirdConfig ?: ""


                        val cateList = infoList
                        // Overwritten by each category's number, parsed with 0 as the default. The
                        // collapse count therefore comes from the last category. The guard above
                        // ensures there is at least one category, so the initial 6 never survives.
                        var collect = 6
                        (0 until cateList.size).forEach { index ->
                            val item = ListUtils.getItem(index, cateList)
                            val categoryId = item?.categoryId ?: "0"
                            val gameList = item?.list
                            collect = ListUtils.parseIntOrDefault(0,item?.number)
                            // Copies the category's id (default "0") and needCollection (default
                            // "") onto each game, because the tap handlers branch on categoryId.
                            gameList?.forEach { game ->
                                game?.categoryId = categoryId
                                game?.needCollection= cateList[index].needCollection?:""
                            }
                        }

                        // The remark is always "3" on this branch, so the span count parses as 3.
                        contentAdapter.spanCount =
                            ListUtils.parseIntOrDefault(0, menu.remark)
                        // The old items are replaced wholesale, then each new index is notified.
                        contentAdapter.items.clear(); contentAdapter.items.addAll(infoList)

                        infoList.withIndex().forEach { indexedObject ->
                            contentAdapter.notifyItemChanged(indexedObject.index)
                        }
                        contentAdapter.collapseCount = collect
                        // Handles a queued hot game once the content has loaded.
                        if(hasPendingHotGame){
                            hasPendingHotGame = false
                            selectMenuByRemark(targetDataHot)
                        }


                    }
                }
            }
            callbackGameData.setUrlTag("requestGameData")
            val user = UserConfig.baseInfo
            val url =
                "${ApiConfig.getBaseUrl()}/center-client/center/game/getLabelsAndGameList?id=$id&isNew=1"
            val headers = BaseRequest.buildHeaders()
            // Tagged "gameData" so the request can be cancelled through OkGo by that tag.
            val request = OkGo.get<List<GameModel.GameDetailList>>(url).tag("gameData")
            request.headers(headers)
            request.execute(callbackGameData)
        }
        else {
            val id = menu.id
            val callbackGameData = object : JsonCallback<List<GameModel.GameDetailList>>() {
                override fun onSuccess(code: Int, msg: String?, json: List<GameModel.GameDetailList>?) {
                    val infoList = json
                    this@GameCentreFragment.hideLoading()
                    if (this@GameCentreFragment.isAdded) {
                        // Same per-game tagging as the grid branch, but the whole list is handed
                        // to setList.
                        if (code == 0&&infoList!= null&&infoList.isNotEmpty()) {
                            lotteryAdapter.spanCount =
                                ListUtils.parseIntOrDefault(0,menu.remark)
                            gameContent.layoutManager = LinearLayoutManager(requireContext())
                            gameContent.adapter = lotteryAdapter

                            val cateList = infoList
                            (0 until cateList.size).forEach { index ->
                                val item = ListUtils.getItem(index, cateList)
                                val categoryId = item?.categoryId ?: "0"
                                val gameList = item?.list
                                gameList?.forEach { game ->
                                    game?.categoryId = categoryId
                                    game?.needCollection= item.needCollection?:""
                                }
                            }
                            lotteryAdapter.setList(infoList)

                            if(hasPendingHotGame){
                                hasPendingHotGame = false
                                selectMenuByRemark(targetDataHot)
                            }

                        } else {
                            // Failure or an empty list keeps the previous content and shows the
                            // server message.
                            ToastUtils.showMessage(msg)
                            return
                        }
                    }
                }
            }
            callbackGameData.setUrlTag("requestGameData")
            val user = UserConfig.baseInfo
            val url =
                "${ApiConfig.getBaseUrl()}/center-client/center/game/getLabelsAndGameList?id=$id&isNew=1"
            val headers = BaseRequest.buildHeaders()
            val request = OkGo.get<List<GameModel.GameDetailList>>(url).tag("gameData")
            request.headers(headers)
            request.execute(callbackGameData)
        }
        // Category "20000" opens the game list with the whole category. The ids "tgcp_system" and
        // "tgcp_official", compared after trimming, open the Thai lottery screen with a copy
        // holding only id, name and detail. Any other game is launched only for non-guests with a
        // captured user.
        contentAdapter.onGameClick = { gameData: GameModel.GameCenterDetail, list: List<GameModel.GameCenterDetail> ->
            if (gameData.categoryId == "20000"){
                GameListNavigator.open(this@GameCentreFragment.context, gameData.gameId, list)
            }else{
                if (gameData.gameId.trim() != "tgcp_system" && gameData.gameId.trim() != "tgcp_official") {
                    if (!AppUtils.isGuest()){
                        currentUser?.let { user ->
                            GameLauncher.launchGame(requireActivity(),
                                gameData.name,
                                user.uid.toString(),
                                gameData.gameId,
                                gameData.type,
                                gameData.id)
                        }
                    }
                } else {
                    ThaiLotteryActivity.Launcher.start3(this@GameCentreFragment.requireActivity(),
                        GameModel.GameCenterDetail(gameId = gameData.gameId, name = gameData.name, detail = gameData.detail),
                    )
                }
            }

        }

        // Same routing rules as the grid adapter, so a tap behaves the same in either layout.
        lotteryAdapter.itemSelectListener = { gameData: GameModel.GameCenterDetail, list: List<GameModel.GameCenterDetail> ->
            if (gameData.categoryId == "20000"){
                GameListNavigator.open(this@GameCentreFragment.context, gameData.gameId, list)
            }else{
                if (gameData.gameId.trim() != "tgcp_system" && gameData.gameId.trim() != "tgcp_official") {
                    if (!AppUtils.isGuest()){
                        currentUser?.let { user ->
                            GameLauncher.launchGame(requireActivity(),
                                gameData.name,
                                user.uid.toString(),
                                gameData.gameId,
                                gameData.type,
                                gameData.id)
                        }
                    }
                } else {
                    ThaiLotteryActivity.Launcher.start3(this@GameCentreFragment.requireActivity(),
                        GameModel.GameCenterDetail(gameId = gameData.gameId, name = gameData.name, detail = gameData.detail),
                    )
                }
            }

        }

        // Scrolls the grid to the page the adapter reports as selected.
        contentAdapter.onPageSelected = { position ->
            gameContent.layoutManager?.scrollToPosition(position)
        }
    }

    /**
     * Sends the start-game request for one game and hands the response to NewGameCallback.
     */
    object GameLauncher {
        fun launchGame(
            activity: FragmentActivity,
            gameName: String,
            uid: String,
            gameId: String,
            gameType: Int,
            id: String
        ) {
            // Ignore repeated taps while a launch request is still running
            if (isGameLaunching) {
                return
            }
            isGameLaunching = true
            val loadingText =  AppContextHolder.getContext()?.getString(BwR.string.baseLoading)
            // The loading popup is shown only while the activity is not finishing, but the request
            // is sent either way.
            if (!activity.isFinishing) {
                LoadingPopupHelper.show(activity)
            }
            val callback = NewGameCallback(activity, gameType)
            val url = UrlBuilder.appendBaseUrl(StringBuilder(), "/center-client/center/game/new/startGame")
            val params = BaseRequest.buildParams()
            // The gamePlatform parameter is filled from the gameName argument, which the tap
            // handlers pass as the game's name.
            params["gamePlatform"] = gameName
            params["uid"] = uid
            params["gameId"] = gameId
            params["id"] = id
            BaseRequest.post("", url, params, callback)
        }
    }
}
