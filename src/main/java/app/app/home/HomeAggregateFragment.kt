/*
 * Builds the home screen: an advert banner, a notice marquee, a game strip, a
 * rocket-recommendation strip and a two-column grid of live rooms split into column tabs. Outside
 * Google Play mode the adverts, rocket list, game platforms and column tabs are requested once
 * lazy loading starts; in that mode they wait for an IsFreeUserEvent instead. Each request
 * callback fills its own adapter and view. Column selection flows from loadColumnTabs or a tab
 * click into loadAnchors, which fills the grid and restores that column's saved scroll state from
 * listStates. Opening a room first refills the shared LiveRoomCache anchor list from whichever
 * list was tapped.
 */
package app.home

import account.UserCache
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net2.AppInitializer
import app.net2.BaseRequest
import app.net2.ColumnRequests
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.live.fox.LoginModeSelActivity
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Advert
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.IsFreeUserEvent
import com.live.fox.data.entity.LanguageUtilsEntity
import com.live.fox.data.entity.LiveColumn
import com.live.fox.data.entity.NewGamePlatformGameBean
import com.live.fox.data.entity.NewGamePlatformsBean
import com.live.fox.data.entity.User
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.databinding.FragmentHomeAggregateBinding
import com.live.fox.manager.UserManager
import com.live.fox.ui.home.GameListAdapter
import com.live.fox.ui.home.LiveListAdapter
import com.live.fox.ui.home.LiveRecommendAdapter
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.search.LiveSearchActivity
import com.live.fox.ui.svga.AnchorSectionItem
import com.live.fox.utils.AdStore
import com.live.fox.utils.EmptyViewUtils
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.okgo.OkGoRequests
import com.lzy.okgo.request.GetRequest
import config.AppConfig
import contract.PlayLiveContract
import decoration.SpaceItemDecoration
import display.DensityUtils
import env.ServerConfig
import event.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import live.kotlin.code.base.BaseLazyFragment
import live.kotlin.code.ui.homegame.BannerImageLoader
import live.kotlin.code.ui.main.CommonMainNew
import org.greenrobot.eventbus.ThreadMode
import liveroom.LiveRoomCache
import app.state.AppState
import state.FeatureFlags
import util.AppUtils

class HomeAggregateFragment : BaseLazyFragment<FragmentHomeAggregateBinding>(R.layout.fragment_home_aggregate) {

    private var moreGameView: TextView? = null
    private var liveRecommendBox: Group? = null
    private var liveRecommendList: RecyclerView? = null
    private var liveRecommendTitle: TextView? = null
    private var liveRecommendDetail: TextView? = null
    private var gameListBox: Group? = null

    /** 本地数据 */
    private val adverts = arrayListOf<Advert>()
    /**
     * Saved layout-manager state keyed by column type. The scroll listener writes it on every
     * scroll, and loadAnchors reads it back when that column's data arrives, so a column reopens
     * where it was left.
     */
    val listStates = LinkedHashMap<Int, Parcelable?>()

    /** 各栏目最近一次请求到的主播数据 */
    private val columnAnchors = LinkedHashMap<Int, List<Anchor>?>()

    /** 列表控件、adapter */
    lateinit var appBar: AppBarLayout
    private var liveRoomTable: TabLayout? = null
    var liveRoomContainer: RecyclerView? = null
    var gameAdapter: GameListAdapter? = null
    var liveListAdapter: LiveListAdapter? = null
    var liveRecommendAdapter: LiveRecommendAdapter? = null

    /** 当前动态刷新的栏目值 */
    private val NO_COLUMN_TYPE = -100
    /**
     * Column shown in the room grid. It starts at 100 and is replaced by the selected tab's type.
     * When it equals NO_COLUMN_TYPE, a pull-to-refresh reloads the tabs instead of the anchors.
     */
    var columnType = 100

    /** 加装栏目后，tab重建为不触发选中事件、防重复 */
    private var tabsRebuilding = false

    private var user: User? = null
    /**
     * Set once showBanner has received a list. onResume checks it to decide whether to rebuild the
     * banner from stored adverts.
     */
    private var isLoadBanner = false

    /** 骨架屏 */
    private var skeleton: RecyclerViewSkeletonScreen? = null

    /**
     * The result pair from the play screen is not used here.
     */
    private val playLauncher = registerForActivityResult(PlayLiveContract()) { pair ->
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * In Google Play mode only the base config loads here, and the four data loads run later from
     * onEvent. Otherwise all of them start now, and the column tabs are skipped if the tab row or
     * the grid was not bound.
     */
    override fun initLazyData() {
        // Google Play 模式下只做初始化，数据加载由 IsFreeUserEvent 触发
        if (AppConfig.isForGooglePlay) {
            AppInitializer.loadBaseConfig()
        } else {
            loadAdverts() // 广告轮播
            loadRocketList() // 实时火箭
            loadGamePlatforms() // 游戏列表
            if (liveRoomTable != null && liveRoomContainer != null) {
                loadColumnTabs()
            }
        }
    }

    override fun initLazyView() {
        moreGameView = binding.gameListMoreGame
        liveRecommendBox = binding.liveRecommendBox
        liveRecommendList = binding.liveRecommendList
        liveRecommendTitle = binding.liveRecommendTitle
        liveRecommendDetail = binding.liveRecommendDetail
        gameListBox = binding.gameListBox
        appBar = binding.appbar
        liveRoomTable = binding.homeLiveRoomTable
        liveRoomContainer = binding.homeLiveRoomContainer

        liveRecommendBox?.visibility = View.GONE
        liveRoomTable?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // TabLayout also selects the first tab added to an empty row, and that happens during
            // a rebuild. The tabsRebuilding flag stops such a selection from starting a load, so
            // loadColumnTabs can pick and load the column itself.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 尚无栏目或tab重建期间的自动切换不加载
                if (columnType != NO_COLUMN_TYPE && !tabsRebuilding) {
                    // Tags are set to LiveColumn objects in loadColumnTabs. A tab without one is
                    // ignored.
                    val column = tab.tag as? LiveColumn
                    if (column != null) {
                        columnType = column.type
                        loadAnchors(column.type)
                    }
                }
            }
        })
        binding.liveTitleSearch.setOnClickListener {
            LiveSearchActivity.start(requireActivity())
        }

        // 按设备性能分级（0 高，1 中，2 低），高性能设备加大列表缓存
        val context = requireContext()
        // The device is graded from its core count, total RAM, currently free RAM and screen
        // density. Only the top grade changes anything.
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        var totalMemKb = 0L
        try {
            // Only the first line of /proc/meminfo is read, and every digit in it is joined. For
            // example, "MemTotal:  7864320 kB" gives 7864320 KB, which divided by 1048576 is 7.5
            // GB.
            val reader = BufferedReader(FileReader("/proc/meminfo"), 8192)
            val firstLine = reader.readLine()
            var digits = ""
            if (firstLine != null && "" != firstLine) {
                for (i in firstLine.indices) {
                    val ch = firstLine[i]
                    if (ch >= '0' && ch <= '9') {
                        digits += ch
                    }
                }
            }
            totalMemKb = Integer.valueOf(digits).toLong()
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val totalMemGb = totalMemKb / 1048576f
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val availMemMb = memoryInfo.availMem / 1048576L
        val density = context.resources.displayMetrics.density
        // Grade 0 needs all four bounds at once. For example, 8 cores with 7.5 GB total misses the
        // 8 GB bound for grade 0 and the 4–5 core range for grade 1, so the device gets grade 2.
        val grade = if (availableProcessors >= 6 && totalMemGb >= 8f && availMemMb >= 1500L && density >= 2f) {
            0
        } else if (availableProcessors >= 4 && availableProcessors < 6 && totalMemGb >= 6f && totalMemGb < 8f) {
            1
        } else {
            2
        }
        // A top-grade device keeps 30 off-screen room views in the cache instead of RecyclerView's
        // default of 2.
        if (grade == 0) {
            liveRoomContainer?.setItemViewCacheSize(30)
        }

        // The user is read once here. loadRocketList uses it for the uid parameter.
        user = UserCache.getUser()

        // 设置banner
        binding.homeConvenientBanner.setAdapter(BannerImageLoader())
        binding.homeConvenientBanner.setDelegate(BannerClickHandler(this))

        //公告
        showMarquee()

        // 游戏列表
        binding.gameListTitle.paint.isFakeBoldText = true
        // Both the "more" label and any game item lead to the game tab through switchFragment(1).
        moreGameView!!.setOnClickListener {
            switchFragment(1)
        }

        val linearLayoutManager1 = LinearLayoutManager(requireActivity())
        linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        binding.gameListRecyclerView.layoutManager = linearLayoutManager1
        val itemGames = arrayListOf<NewGamePlatformGameBean>()
        gameAdapter = GameListAdapter(this, itemGames)
        binding.gameListRecyclerView.adapter = gameAdapter
        gameAdapter?.setOnItemClickListener { _, _, _ ->
            switchFragment(1)
        }

        // 实时火箭
        liveRecommendTitle?.text = getString(com.live.bw.R.string.rocketRecommendation)
        liveRecommendTitle?.paint?.isFakeBoldText = true

        val linearLayoutManager2 = LinearLayoutManager(activity)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        liveRecommendList?.layoutManager = linearLayoutManager2
        liveRecommendList?.isNestedScrollingEnabled = false
        val itemRecommendList = arrayListOf<Anchor>()
        liveRecommendList?.let {
            liveRecommendAdapter = LiveRecommendAdapter(this, itemRecommendList)
            it.adapter = liveRecommendAdapter
        }
        // A tap here passes isRecommend = true, so enterLiveRoom fills the room cache from the
        // rocket list instead of the grid.
        liveRecommendAdapter?.setOnItemClickListener { _, _, position ->
            enterLiveRoom(liveRecommendAdapter!!.data[position], true)
        }

        /**
         * 房间列表
         */
        binding.homeRefreshLayout.setEnableLoadMore(false)
        // Before any column exists, a refresh retries the tab request. After that, it reloads only
        // the current column.
        binding.homeRefreshLayout.setOnRefreshListener {
            if (columnType == NO_COLUMN_TYPE) {
                loadColumnTabs()
            } else {
                loadAnchors(columnType)
            }
        }
        // GridLayoutManager extends LinearLayoutManager, so the LinearLayoutManager casts in the
        // scroll listener and in loadAnchors apply to this two-column grid.
        val layoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        liveRoomContainer?.layoutManager = layoutManager
        liveRoomContainer?.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(requireActivity(), 4f)))
        liveListAdapter = LiveListAdapter(ArrayList())
        liveRoomContainer?.adapter = liveListAdapter
        liveListAdapter?.setOnItemClickListener { _, _, position ->
            val item = liveListAdapter!!.data[position]
            // Rows flagged as header carry no room to enter, so clicks on them are ignored.
            if (!item.header) {
                enterLiveRoom(item.anchor, false)
            }
        }
        // 滚动状态保存：保存当前栏目的滚动位置
        liveRoomContainer?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The state is stored under whatever columnType is current at each scroll
                // callback, so the latest position overwrites earlier ones.
                val lastScrollPosition = (liveRoomContainer!!.layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
                listStates.put(columnType, lastScrollPosition)
            }
        })

        // 骨架屏
        skeleton = RecyclerViewSkeletonScreen.Builder(liveRoomContainer)
            .adapter(liveListAdapter)
            .load(R.layout.item_live_loading)
            .show()
    }

    /**
     * Shows the first notice stored under "ad_gonggao", or hides the marquee when nothing is
     * stored.
     */
    private fun showMarquee() {
        binding.marqueeBox.visibility = View.VISIBLE
        val advertStore = SpUtils.of("ad_gonggao")
        val ads = advertStore.getString("content", "")
        if (StringUtils.isEmpty(ads)) binding.marqueeBox.visibility = View.GONE
        else {
            binding.marqueeBox.visibility = View.VISIBLE
            val advertL = AppUtils.parseList(Array<Advert>::class.java, ads)
            // Only the first stored notice is shown and opened on click. Content that starts with
            // { and ends with } is parsed as JSON and resolved to one language through
            // LanguageUtilsEntity.getLanguage; any other content is shown as it is.
            val content = advertL[0].content
            var textContent: String = content
            if (content.startsWith("{") && content.endsWith("}")) {
                val entity = Gson().fromJson(content, LanguageUtilsEntity::class.java)
                textContent = LanguageUtilsEntity.getLanguage(entity)
            }
            binding.marqueeViewContent.setContent(textContent)
            binding.marqueeViewContent.setOnClickListener {
                AppUtils.openUrl(requireContext(), advertL[0].jumpUrl)
            }
        }
    }

    /**
     * One request returns every advert. The adverts are sorted by numeric type into buckets, and
     * each non-empty bucket is saved as JSON under its own SpUtils key. Type 1 also becomes the
     * adverts list and feeds the banner.
     */
    private fun loadAdverts() {
        val onResponse = object : JsonCallback<List<Advert>>() {
            override fun onSuccess(code: Int, msg: String, data: List<Advert>?) {
                // Null data returns at once, so the current list, the stored keys and the banner
                // all stay as they were.
                data ?: return
                adverts.clear()
                val advert2: ArrayList<Advert> = arrayListOf()
                val advertGG: ArrayList<Advert> = arrayListOf()
                val advertTXT: ArrayList<Advert> = arrayListOf()
                val advertPP: ArrayList<Advert> = arrayListOf()
                val advertLiveBanner: ArrayList<Advert> = arrayListOf()
                val advertLiveRoom: ArrayList<Advert> = arrayListOf()
                val gameBanner: ArrayList<Advert> = arrayListOf()
                val tixianAd: ArrayList<Advert> = arrayListOf()
                val firstDeposit: ArrayList<Advert> = arrayListOf()
                // An advert whose type is outside 1–10 matches no branch and is dropped.
                data.forEach {
                    when (it.type) {
                        1 -> adverts.add(it)
                        2 -> advert2.add(it)
                        3 -> advertGG.add(it)
                        4 -> advertTXT.add(it)
                        5 -> advertPP.add(it)
                        6 -> advertLiveBanner.add(it)
                        7 -> advertLiveRoom.add(it)
                        8 -> gameBanner.add(it)
                        9 -> tixianAd.add(it)
                        10 -> firstDeposit.add(it)
                    }
                }

                AdStore.Holder.INSTANCE.adverts = adverts
                // Clearing these keys before writing means an advert type missing from this
                // response leaves nothing under its key, instead of the previous response's
                // entries.
                SpUtils.of("ad_banner").clear()
                SpUtils.of("ad_banner2").clear()
                SpUtils.of("ad_gonggao").clear()
                SpUtils.of("ad_liveroomTxt").clear()
                SpUtils.of("ad_liveroomPP").clear()
                SpUtils.of("ad_liveroomBanner").clear()
                SpUtils.of("ad_liveroomImage").clear()
                SpUtils.of("ad_gameBanner").clear()
                SpUtils.of("ad_firstDepositBanner").clear()

                if (adverts.isNotEmpty()) {
                    SpUtils.of("ad_banner")
                        .putString("content", Gson().toJson(adverts))
                }
                if (advert2.isNotEmpty()) {
                    SpUtils.of("ad_banner2")
                        .putString("content", Gson().toJson(advert2))
                }
                // The marquee is re-read only when notices arrived. Otherwise it keeps its current
                // text.
                if (advertGG.isNotEmpty()) {
                    SpUtils.of("ad_gonggao")
                        .putString("content", Gson().toJson(advertGG))
                    showMarquee()
                }
                if (advertTXT.isNotEmpty()) {
                    SpUtils.of("ad_liveroomTxt")
                        .putString("content", Gson().toJson(advertTXT))
                }
                if (advertPP.isNotEmpty()) {
                    SpUtils.of("ad_liveroomPP")
                        .putString("content", Gson().toJson(advertPP))
                }
                if (advertLiveBanner.isNotEmpty()) {
                    SpUtils.of("ad_liveroomBanner")
                        .putString("content", Gson().toJson(advertLiveBanner))
                }
                if (advertLiveRoom.isNotEmpty()) {
                    SpUtils.of("ad_liveroomImage")
                        .putString("content", Gson().toJson(advertLiveRoom))
                }
                if (gameBanner.isNotEmpty()) {
                    SpUtils.of("ad_gameBanner")
                        .putString("content", Gson().toJson(gameBanner))
                }
                if (tixianAd.isNotEmpty()) {
                    SpUtils.of("tixianAd")
                        .putString("content", Gson().toJson(tixianAd))
                }
                if (firstDeposit.isNotEmpty()) {
                    SpUtils.of("ad_firstDepositBanner")
                        .putString("content", Gson().toJson(firstDeposit))
                }
                // The banner is rebuilt from the type-1 list even when it is empty.
                showBanner(adverts)
            }
        }
        val url = ServerConfig.getBaseUrl() + "/config-client/config/advert"
        onResponse.setUrlTag("advert")
        val headers = BaseRequest.buildHeaders()
        val request = android.support.v4.media.d_2.f(url, "") as GetRequest<List<Advert>>
        request.headers(headers)
        request.execute(onResponse)
    }

    /**
     * 展示banner
     */
    private fun showBanner(advertList: ArrayList<Advert>?) {
        // One item_live_banner view is inflated per advert. Adverts are skipped while the fragment
        // has no context, and then the views and the list are passed to the banner's c.
        if (null != advertList) {
            isLoadBanner = true
            val views: ArrayList<View> = arrayListOf()
            advertList.forEach {
                context?.let { it1 ->
                    val view = View.inflate(it1, R.layout.item_live_banner, null)
                    views.add(view)
                }
            }
            binding.homeConvenientBanner.c(views, advertList)
        } else {
            binding.homeConvenientBanner.visibility = View.GONE
            isLoadBanner = false
        }
    }

    //加载游戏列表
    private fun loadGamePlatforms() {
        // gameListBox stays null until initLazyView binds views, so an earlier call does nothing.
        if (gameListBox == null) return

        // Google Play 模式下按功能开关决定是否显示游戏列表
        if (AppConfig.isForGooglePlay) {
            if (!FeatureFlags.fullFeaturesEnabled) {
                gameListBox!!.visibility = View.GONE
                return
            } else {
                gameListBox!!.visibility = View.VISIBLE
            }
        }

        val callback = object : JsonCallback<NewGamePlatformsBean>() {
            override fun onSuccess(code: Int, msg: String, data: NewGamePlatformsBean?) {
                dismissLoading()
                binding.homeRefreshLayout.finishRefresh()
                val list = data?.list
                // The section shows only when the response holds at least one game and the adapter
                // exists, with the title taken from the response name. Null data or an empty list
                // hides it.
                if (!list.isNullOrEmpty() && gameAdapter != null) {
                    gameListBox!!.visibility = View.VISIBLE
                    binding.gameListTitle.text = data!!.name
                    gameAdapter!!.setList(list)
                    return
                }
                gameListBox!!.visibility = View.GONE
            }
        }
        val url = UrlBuilder.build(StringBuilder(), "/center-client/center/game/gameConfig")
        val params = BaseRequest.buildParams()
        OkGoRequests.withHeaders(OkGoRequests.getRequest(url, params), BaseRequest.buildHeaders())
            .execute(callback)
    }

    /**
     * 加载直播栏目
     */
    private fun loadColumnTabs() {
        // Fetches the column list, rebuilds the tab row only when the columns differ from the
        // current tabs, then selects one column and loads its anchors.
        val callback = object : JsonCallback<List<LiveColumn>>() {
            override fun onSuccess(code: Int, msg: String, data: List<LiveColumn>?) {
                if (!isAdded) return

                // Null data falls back to ServerConfig's default columns and leaves the stored
                // "livecolumn" entry untouched. Non-null data is saved there as JSON.
                val columns = if (null == data) {
                   ServerConfig.getDefaultColumns()
                } else {
                    SpUtils.of("livecolumn").putString("data", Gson().toJson(data))
                    data
                }

                // 栏目项完全不变则不重建tab，直接加载当前栏目
                val unchanged = columns.size == liveRoomTable?.tabCount && columns.withIndex().all { (index, column) ->
                    val tag = liveRoomTable?.getTabAt(index)?.tag as? LiveColumn
                    tag == null || (tag.type == column.type && tag.name == column.name)
                }
                if (unchanged) {
                    loadAnchors(columnType)
                    return
                }

                // 栏目项有变则重建tab，默认选中第二个(索引1)，同时重新拉取数据
                tabsRebuilding = true
                liveRoomTable?.removeAllTabs()
                // The second tab is the default, unless a column matches the current columnType.
                // For example, columns of types 5, 100 and 7 with columnType 7 give index 2; if no
                // column matches, the index stays 1.
                var tabIndex = 1
                columns.forEachIndexed { index, it ->
                    val tab = liveRoomTable!!.newTab()
                    tab.text = it.name
                    tab.tag = it
                    liveRoomTable!!.addTab(tab)
                    if (columnType != NO_COLUMN_TYPE && columnType == it.type) {
                        tabIndex = index
                    }
                }

                tabsRebuilding = false
                // With one tab or none the index falls back to 0. With no tabs at all there is
                // nothing to select or load.
                tabIndex = if (liveRoomTable!!.tabCount > 1) tabIndex else 0
                val selectedColumn = liveRoomTable!!.getTabAt(tabIndex)?.tag as? LiveColumn
                if (selectedColumn == null) {
                    binding.homeRefreshLayout.finishRefresh()
                    return
                }
                // columnType is updated before the tab is selected, so the refresh handler and the
                // scroll saver already use the new column.
                columnType = selectedColumn.type
                liveRoomTable!!.selectTab(liveRoomTable!!.getTabAt(tabIndex))
                loadAnchors(columnType)
            }
        }
        val url = ServerConfig.getBaseUrl() + "/config-client/config/tag"
        val headers = BaseRequest.buildHeaders()
        val request = android.support.v4.media.d_2.f(url, "") as GetRequest<List<LiveColumn>>
        request.headers(headers)
        request.execute(callback)
    }

    /**
     * 加载直播栏目对应的数据
     * 请求到的数据过滤后加载到对应adapter
     */
    fun loadAnchors(columnType: Int) {
        // Fetches one column's rooms and shows them in the grid. The parameter shadows the
        // columnType field, so the callback always refers to the column it requested.
        ColumnRequests.getNewLiveList(columnType, object : JsonCallback<List<Anchor>>() {
            override fun onSuccess(code: Int, msg: String, anchors: List<Anchor>?) {
                skeleton?.hide()
                binding.homeRefreshLayout.finishRefresh()
                // The response is recorded under its column even when it is null or has a non-zero
                // code.
                columnAnchors.put(columnType, anchors)
                if (0 == code && !anchors.isNullOrEmpty()) {
                    val items = ArrayList<AnchorSectionItem>()
                    // Each anchor gets room type 0 and is wrapped. It is then dropped if it is the
                    // logged-in user's own room or its liveId is blocked. For example, 12 anchors
                    // with one blocked leave 11 items.
                    for (anchor in anchors) {
                        anchor.setRoomType(0)
                        val item = AnchorSectionItem(anchor)
                        items.add(item)
                        // 不展示自己的直播间和已屏蔽的直播间
                        if ((UserManager.isLogin() && UserManager.getUser().uid == anchor.uid)
                            || UserManager.blockedLiveIds.contains(anchor.liveId)
                        ) {
                            items.remove(item)
                        }
                    }
                    liveListAdapter?.setColumnData(columnType, items)
                    // Every non-header, non-advert anchor now in the adapter is appended to the
                    // LiveRoomCache list. The list is not cleared here; enterLiveRoom clears and
                    // refills it before opening a room.
                    liveListAdapter?.data?.forEach {
                        if (!it.header && it.anchor.isAd == 0) {
                            LiveRoomCache.getInstance().anchorList.add(it.anchor)
                        }
                    }
                    // 恢复该栏目保存的滚动位置
                    if (listStates.containsKey(columnType) && null != listStates[columnType]) {
                        // The saved state is restored only when a non-null entry exists for this
                        // column.
                        val layoutManager = liveRoomContainer?.layoutManager as LinearLayoutManager
                        layoutManager.onRestoreInstanceState(listStates[columnType])
                    }
                    // 列表长度大于10时加装"返回顶部"按钮
                    if (isAdded && items.size > 10) {
                        // The back-to-top footer is added once, by the first load that has more
                        // than 10 items after filtering, and later loads keep it. Tapping it
                        // scrolls the grid to the top and expands the app bar.
                        if (null == liveListAdapter?.footerLayout) {
                            val footer = layoutInflater.inflate(R.layout.item_back_top, liveRoomContainer?.parent as ViewGroup, false)
                            liveListAdapter?.addFooterView(footer)
                            footer.findViewById<View>(R.id.back_to_top)?.setOnClickListener {
                                liveRoomContainer?.scrollToPosition(0)
                                appBar.setExpanded(true)
                            }
                        }
                    }
                } else {
                    // A failed code or an empty list clears the grid and shows the empty view.
                    liveListAdapter?.setList(ArrayList())
                    EmptyViewUtils.show(liveRoomContainer, liveListAdapter)
                }
            }
        })
    }

    /**
     * 实时火箭列表
     */
    private fun loadRocketList() {
        // A uid of -1 marks the absence of a user, and the uid parameter is then left out of the
        // request.
        var uid = if (null != user) user!!.uid else -1L

        val onResponse: JsonCallback<List<Anchor>> = object : JsonCallback<List<Anchor>>() {
            override fun onSuccess(code: Int, msg: String, anchors: List<Anchor>?) {
                // Only code 0 with a non-null list is handled, and a response that arrives after
                // the fragment is detached is ignored.
                if (0 == code && anchors != null) {
                    if (!isAdded) return
                    if (anchors.isNotEmpty()) {
                        if (liveRecommendDetail == null) return
                        liveRecommendBox?.visibility = View.VISIBLE
                        // The text comes from d_2.n, given two string resources and the nickname
                        // of the first anchor.
                        liveRecommendDetail?.text = android.support.v4.media.d_2.n(
                            getString(com.live.bw.R.string.congratulation),
                            anchors[0].nickname,
                            getString(com.live.bw.R.string.rocketFirst)
                        )
                        liveRecommendDetail?.isSelected = true

                        liveRecommendList?.isFocusable = false
                        liveRecommendList?.isFocusableInTouchMode = false //不获取焦点
                        liveRecommendList?.setHasFixedSize(true) //设置为固定大小
                    } else {
                        liveRecommendBox?.visibility = View.GONE
                    }
                    // The adapter receives the list even when it is empty and the strip is hidden.
                    liveRecommendAdapter?.setList(anchors)
                }
            }
        }
        val url = UrlBuilder.build(StringBuilder(), "/live-client/live/rocketlist")
        val params = BaseRequest.buildParams()
        if (uid != -1L) {
            params["uid"] = uid
        }
        BaseRequest.post("", url, params, onResponse)
    }

    /**
     * 进入直播间
     *
     * @param item 要进入的主播
     * @param isRecommend 是否来自火箭推荐列表
     */
    fun enterLiveRoom(item: Anchor, isRecommend: Boolean) {
        // Without a cached user, every tap goes to login. An advert entry opens its jump URL, or
        // does nothing when the URL is empty. A room entry goes through the fast-click check, a
        // refill of the room cache and the demandAnchor check, and only then launches
        // PlayLiveActivity.
        if (UserCache.getUser() == null) {
            LoginModeSelActivity.start2(requireContext())
            return
        }

        if (item.isAd == 1) {
            if (StringUtils.isEmpty(item.adJumpUrl)) return
            try {
                AppUtils.openUrl(requireContext(), item.adJumpUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (UserCache.getUser() == null) {
                LoginModeSelActivity.start2(requireContext())
                return
            }
            // 两次点击间隔小于2秒时忽略
            val currentTime = System.currentTimeMillis()
            // Taps less than 2000 ms apart are dropped, and a dropped tap does not move
            // lastClickTime. For example, with a last click at 10000, a tap at 11500 (elapsed
            // 1500) is ignored and one at 12500 (elapsed 2500) passes and sets lastClickTime to
            // 12500. An elapsed time of 0 also passes.
            val elapsed = currentTime - AppUtils.lastClickTime
            val isFastClick = if (0L < elapsed && elapsed < 2000L) {
                true
            } else {
                AppUtils.lastClickTime = currentTime
                false
            }
            if (isFastClick) {
                return
            }
            // The shared list is rebuilt from the tapped list, either the grid or the rocket
            // strip, and advert entries are left out.
            LiveRoomCache.getInstance().anchorList.clear()
            if (!isRecommend) {
                liveListAdapter!!.data.forEach {
                    if (!it.header && it.anchor.isAd == 0) {
                        val anchor = it.anchor
                        LiveRoomCache.getInstance().anchorList.add(anchor)
                    }
                }
            } else {
                liveRecommendAdapter!!.data.forEach {
                    if (it.isAd == 0) {
                        LiveRoomCache.getInstance().anchorList.add(it)
                    }
                }
            }
            // When demandAnchor is 1, the cache has already been refilled, but a toast is shown
            // and no room opens.
            if (UserCache.getUser()!!.demandAnchor == 1) {
                ToastUtils.show(com.live.bw.R.string.dianbo_enter_room_tip)
                return
            }

            val intent = Intent(context, PlayLiveActivity::class.java)
            // PlayLiveActivity receives the tapped anchor under "currentAnchor".
            // AppState.rankOpened is set before the launch.
            intent.putExtra("currentAnchor", item)
            AppState.rankOpened = true
            playLauncher.launch(intent)
        }
    }

    /**
     * Request code 256 reloads the column currently shown. Other codes only reach the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            256 -> {
                loadAnchors(columnType)
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the check-and-unregister in onDestroy, so onEvent receives
        // events for the whole fragment lifetime.
        EventBusHelper.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The tab row's visibility is refreshed on every resume. The banner is rebuilt from stored
     * adverts only when showBanner has not run yet and lazy loading has finished.
     */
    override fun onResume() {
        super.onResume()

        updateTableVisibility()
        // 防止banner未初始化失败，兜底操作
        if (!isLoadBanner && isLoadOver) {
            // When "ad_banner" holds nothing, the default is the JSON of the current adverts.
            // Parsed entries are appended to adverts before the banner is rebuilt.
            val sp = SpUtils.of("ad_banner")
                .getString("content", Gson().toJson(adverts))
            val dataList = AppUtils.parseList(Array<Advert>::class.java, sp)
            if (dataList.isNotEmpty()) {
                adverts.addAll(dataList)
                showBanner(adverts)
            }
        }
    }

    override fun onDestroy() {
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Only in Google Play mode, and only once the fragment is added and lazily loaded, this event
     * triggers the loads that initLazyData skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(user: IsFreeUserEvent) {
        if (AppConfig.isForGooglePlay) {
            if (isAdded && isLoadOver) {
                updateTableVisibility()
                loadAdverts() // 广告轮播
                loadRocketList() // 实时火箭
                loadGamePlatforms() // 游戏列表

                if (liveRoomTable != null && liveRoomContainer != null) {
                    loadColumnTabs()
                }
            }
        }

    }

    /**
     * The column tab row is hidden only in Google Play mode without full features. Every other
     * case shows it.
     */
    private fun updateTableVisibility() {
        liveRoomTable?.let {
            if (AppConfig.isForGooglePlay && !FeatureFlags.fullFeaturesEnabled) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }

    /** Opens a tab of the main screen; 1 is the game tab. */
    private fun switchFragment(index: Int) {
        // Any index other than 1 does nothing, and so does index 1 when the host is not a
        // CommonMainNew.
        if (index == 1) (activity as? CommonMainNew)?.highlightGameTab()
    }
}
