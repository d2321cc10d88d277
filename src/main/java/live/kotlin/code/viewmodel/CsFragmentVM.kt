/*
 * Loads the home screen's banner adverts and hot game groups and flattens them into one list of
 * item models, which the adapter renders by itemType. initData starts the lottery type, banner and
 * hot game requests; the request classes get this view model as host. setUIData reads banners and
 * hotGameParentList, so both must hold the latest data before it is called, and it publishes a new
 * list through bindData. Taps arrive through bindDetailChildItemClickListener, which finds the
 * tapped model by its position in bindData. It then dispatches on view id and categoryId to the
 * lottery bet screen, the Thai lottery screen, a start-game request or the HotGameCallback.
 */
package live.kotlin.code.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.support.ApiConfig
import app.ui.AppContextHolder
import ui.adapter.BaseItemModel
import ui.adapter.ItemBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.live.fox.BR
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.HotGameCallback
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.entity.xusdt.GameTypeBean
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.HotSonbean
import com.live.fox.data.entity.xusdt.LunboBean
import com.live.fox.manager.UserManager
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import com.lzy.okgo.OkGo
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.GameModel
import live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity
import live.kotlin.code.viewmodel.uimodel.BallItemModel
import live.kotlin.code.viewmodel.uimodel.BlankItemModel
import live.kotlin.code.viewmodel.uimodel.CsBannerItemModel
import live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel
import live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel
import live.kotlin.code.viewmodel.uimodel.CsHotItemModel
import live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel
import livedata.ObservableValue
import adapter.ItemType
import app.net2.BaseRequest
import com.live.fox.utils.StringUtils
import util.AppUtils

class CsFragmentVM(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    var bindConvertListener: ItemBinder<BaseItemModel>? = null

    /**
     * Holds the list last built by setUIData. Click handling indexes it by adapter position, so
     * the adapter must show this list unchanged for positions to line up.
     */
    val bindData by lazy { ObservableValue<ArrayList<BaseItemModel>>() }

    /**
     * Each parent is shown either as paired game tiles (homeSonList) or as ball tabs with matches
     * (homeSonsList). setUIData checks homeSonList first, so a parent with both gets tiles only.
     */
    var hotGameParentList: ArrayList<HotGameBean> = arrayListOf()

    /**
     * All banners go into a single CsBannerItemModel at the top of the list.
     */
    var banners: ArrayList<LunboBean> = arrayListOf()

    var refreshEnd: ObservableValue<Boolean> = ObservableValue()

    /**
     * Index of the selected ball tab. setUIData marks the BallItemModel with this index as
     * selected, so by default the first tab is selected.
     */
    val bindBallPos by lazy { ObservableValue(0) }

    /**
     * Receives the parent HotGameBean when a title row's more button or iv_mmgg is tapped. While
     * it is null those taps do nothing.
     */
    var ac: HotGameCallback? = null

    val bindDetailChildItemClickListener =
        OnItemChildClickListener { adapter, view, position ->
            onDetailChildItemClick(adapter, view, position)
        }

    /**
     * This lists the item models with their layouts. The ll_cs_hotgame, left and right ids select
     * which of the game data fields a tap uses.
     */
    val bindItemType by lazy {
        arrayListOf(
            // Codes are the models' itemType values; each row's layout is the one whose binding
            // takes that model.
            ItemType(0, R.layout.item_cs_banner), // CsBannerItemModel
            ItemType(5, R.layout.item_blank), // BlankItemModel (not placed in the list)
            ItemType(1, R.layout.item_cs_game_top), // CsHotTitleItemModel
            ItemType(2, R.layout.item_cs_game_hot), // CsHotItemModel
            ItemType(4, R.layout.item_cs_game_fb_container), // CsHotFBItemModel
            ItemType(3, R.layout.item_cs_game_hot_cp), // CsHotCPItemModel
        )
    }


    /**
     * The model comes from bindData by position; it is null if no list has been built yet. Within
     * each branch, categoryId 20000 opens the lottery bet screen by name, 30000 opens the Thai
     * lottery screen only when gameId is non-empty, and any other value, null included, starts the
     * game through loginGame with id defaulting to "-1".
     */
    private fun onDetailChildItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = bindData.value?.get(i)
        when (view.id) {
            // Only a CsHotItemModel reacts here: the full-width tile that setUIData makes from the
            // first game of an odd-sized group.
            R.id.ll_cs_hotgame -> {
                if (item is CsHotItemModel) {
                    when (item.hotGameParent?.categoryId) {
                        20000 -> {
                            getAllType(item.data?.name, item.hotGameParent?.homeSonList)
                        }

                        30000 -> {
                            activity?.get()?.let {
                                if (!item.data?.gameId.isNullOrEmpty()) {
                                    ThaiLotteryActivity.Launcher.start3(
                                        it, GameModel.GameCenterDetail(
                                            name = item.data?.name ?: "",
                                            detail = item.data?.detail ?: "",
                                            gameId = item.data?.gameId ?: ""
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            loginGame(
                                item.data?.name,
                                item.data?.gameId,
                                item.data?.type,
                                item.data?.id ?: "-1"
                            )
                        }
                    }
                }
            }

            // Right half of a paired row; it uses rightData with the same category rules as the
            // full-width tile.
            R.id.ll_cs_hotgame_right -> {
                if (item is CsHotCPItemModel) {
                    when (item.hotGameParent?.categoryId) {
                        20000 -> {
                            getAllType(
                                item.rightData?.name,
                                item.hotGameParent?.homeSonList
                            )
                        }

                        30000 -> {
                            activity?.get()?.let {
                                if (!item.rightData?.gameId.isNullOrEmpty()) {
                                    ThaiLotteryActivity.Launcher.start3(
                                        it, GameModel.GameCenterDetail(
                                            name = item.rightData?.name ?: "",
                                            detail = item.rightData?.detail ?: "",
                                            gameId = item.rightData?.gameId ?: ""
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            loginGame(
                                item.rightData?.name,
                                item.rightData?.gameId,
                                item.rightData?.type,
                                item.rightData?.id ?: "-1"
                            )
                        }
                    }
                }
            }

            // Left half of a paired row; it uses leftData with the same category rules.
            R.id.ll_cs_hotgame_left -> {

                if (item is CsHotCPItemModel) {
                    when (item.hotGameParent?.categoryId) {
                        20000 -> {

                            getAllType(
                                item.leftData?.name,
                                item.hotGameParent?.homeSonList
                            )
                        }

                        30000 -> {
                            activity?.get()?.let {
                                if (!item.leftData?.gameId.isNullOrEmpty()) {
                                    ThaiLotteryActivity.Launcher.start3(
                                        it, GameModel.GameCenterDetail(
                                            name = item.leftData?.name ?: "",
                                            detail = item.leftData?.detail ?: "",
                                            gameId = item.leftData?.gameId ?: ""
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            loginGame(
                                item.leftData?.name,
                                item.leftData?.gameId,
                                item.leftData?.type,
                                item.leftData?.id ?: "-1"
                            )
                        }
                    }
                }
            }

            // Title rows pass their whole HotGameBean on to the callback rather than a single
            // game.
            R.id.hot_game_tv_more, R.id.iv_mmgg -> {
                if (item is CsHotTitleItemModel) {
                    item.data?.let { ac?.onHotGame(it) }
                }
            }
        }
    }




    /**
     * Fetches the lottery type list with GetAllLotteryTypeCallback. OkGo's execute is
     * asynchronous, so this returns before any reply.
     */
    private fun getAllLotteryType() {
        val mCallback = GetAllLotteryTypeCallback()

        val url =
            ApiConfig.baseUrl + "/config-client/config/cp/listNew"

        val getRequest = OkGo.get<List<GameTypeBean>>(url)
            .headers(BaseRequest.buildHeaders())

        getRequest.execute(mCallback)
    }

    /**
     * Collects every CommonApp.gameTypeList entry whose name equals one of the group's gameIds, in
     * the order of beans. It then opens the bet screen for any entry whose trimmed chinese equals
     * the trimmed name. Example: beans with gameIds [x, y], both found, name matches y's chinese,
     * so position 1 is sent with the two-entry list. If several entries match, one activity is
     * started per match. A null name or null beans does nothing.
     */
    private fun getAllType(name: String?, beans: List<HotSonbean>?) {
        // The name "pk10" is mapped to "PK10" before comparing.
        val chinese = if (name == "pk10") "PK10" else name
        if (chinese != null && beans != null) {
            val listType = ArrayList<GameTypeBean>()
            beans.forEach { sonbean ->
                CommonApp.gameTypeList.forEach { beanOther ->
                    if (sonbean.gameId == beanOther.name) {
                        listType.add(beanOther)
                    }
                }
            }
            listType.size.let {
                if (it > 0) {
                    listType.forEachIndexed { index, postBean ->
                        if (postBean.chinese.trim() == (chinese.trim())) {
                            // The position sent is the index within listType, not within beans.
                            val intent: Intent = Intent(fragment?.get()?.getContext(), LotteryBetActivity::class.java)
                            intent.putExtra("Lottery Bet position", index)
                            intent.putExtra("lottery game list", listType)
                            fragment?.let {
                                it.get()?.context?.startActivity(intent)
                            }
                        }
                    }
                } else {
                    // When no local type matched, the same type list is requested again and
                    // GetAllTypeCallback is given the mapped name instead.
                    val mCallback = GetAllTypeCallback(chinese, this)

                    val url =
                        ApiConfig.baseUrl + "/config-client/config/cp/listNew"

                    val getRequest = OkGo.get<List<GameTypeBean>>(url)
                        .headers(BaseRequest.buildHeaders())

                    getRequest.execute(mCallback)
                }
            }
        }
    }

    /**
     * Requests the games for one group, sending the bean's id as the only parameter and passing
     * the bean along as the request model.
     */
    @SuppressLint("CheckResult")
    internal fun getCp(bean: HotGameBean) {

        val loginUrl =
            StringUtils.join(ApiConfig.centerUrl, "/center-client/center/game/new/getGames")

        val params: MutableMap<String, String> = LinkedHashMap()
        params["id"] = bean.id.toString()

        ApiConfig.execute(
            this, GetCpRequest(
                false,
                this,
                AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: "",
                loginUrl,
                params = params,
                showLoadingIndicator = true,
                model = bean,
                host = this
            )
        )
    }

    /**
     * Requests the hot game groups; this request has no parameters and no model.
     */
    @SuppressLint("CheckResult")
    private fun getHotGame() {

        val loginUrl =
            StringUtils.join(ApiConfig.centerUrl, "/center-client/center/game/new/getGameLists")

        ApiConfig.execute(
            this, GetHotGameRequest(
                false,
                this,
                AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: "",
                loginUrl,
                showLoadingIndicator = true,
                model = null,
                host = this
            )
        )
    }


    /**
     * Example of tile pairing: five games give a full-width tile for index 0, then pairs (1,2) and
     * (3,4). Four games give pairs (0,1) and (2,3).
     */
    internal fun setUIData() {
        // An empty hotGameParentList gives null here, so with no banners and no parents the list
        // is still built with only an empty banner row.
        val emptyParent = hotGameParentList.firstOrNull {
            it.homeSonList == null && it.homeSonsList == null
        }
        // If there are no banners and every parent has no games at all, nothing is built. The
        // loading dialog and refreshEnd are left unchanged, and bindData keeps its previous value.
        if (banners.isEmpty() && emptyParent != null &&
            hotGameParentList.all { it.homeSonList == null && it.homeSonsList == null }
        )
            return

        loadingChange.dismissDialog.value = false
        refreshEnd.value = true
        val items = arrayListOf<BaseItemModel>()
        // The banner row is always first, even when banners is empty, as long as some parent has
        // games.
        val bannerModel = CsBannerItemModel()
        bannerModel.data = banners
        items.add(bannerModel)
        hotGameParentList.forEach {
            // A parent whose lists are both empty or null adds no rows, not even a title.
            if (!it.homeSonList.isNullOrEmpty()) {
                val hotGameTitleItemModel = CsHotTitleItemModel()
                hotGameTitleItemModel.data = it
                items.add(hotGameTitleItemModel)

                // With an odd count the first game gets a full row, the rest are paired left/right
                var leftItem: CsHotCPItemModel? = null
                var first = true
                it.homeSonList?.forEachIndexed { index, sonbean ->
                    if (index == 0 && it.homeSonList!!.size % 2 == 1) {
                        val hotItemModel = CsHotItemModel()
                        hotItemModel.data = sonbean
                        hotItemModel.hotGameParent = it
                        items.add(hotItemModel)
                    } else {
                        if (first) {
                            leftItem = CsHotCPItemModel()
                            leftItem?.hotGameParent = it
                            leftItem?.leftData = sonbean
                            first = false
                        } else {
                            leftItem?.rightData = sonbean
                            // A pair is added only once its right side is filled. The odd first
                            // game is already taken out, so the remaining count is even and every
                            // left tile gets a partner.
                            leftItem?.let { hg -> items.add(hg) }
                            first = true
                        }
                    }
                }
            } else if (!it.homeSonsList.isNullOrEmpty()) {

                // mapIndexedNotNull never gets a null here, so there is one ball per entry of
                // homeSonsList, and the list is never null inside this branch.
                val hotGameItemBindItems = it.homeSonsList?.mapIndexedNotNull { index, sonbean ->
                    BallItemModel(sonbean.title ?: "").apply {
                        this.bindSelect.value = bindBallPos.value == index
                        this.index = index
                    }
                }
                // The title row goes in after the matches model is built but before it in the
                // list.
                val matches = CsHotFBItemModel(this)
                matches.homeSonsList = it.homeSonsList
                matches.bindFbBallItems.value = arrayListOf<BallItemModel>(
                    *hotGameItemBindItems!!.toTypedArray()
                )
                matches.createMatchItems()

                val hotGameTitleItemModel = CsHotTitleItemModel()
                hotGameTitleItemModel.data = it
                items.add(hotGameTitleItemModel)

                items.add(matches)
            }
        }
        bindData.value = items
    }

    /**
     * The loading dialog is shown only when nothing has been loaded yet, so later refreshes keep
     * the current list on screen without it.
     */
    private fun startLunbo() {
        if (banners.isEmpty() && hotGameParentList.isEmpty()) {
            loadingChange.showDialog.value =
                CommonApp.appContext?.applicationContext?.getString(com.live.bw.R.string.baseLoading)
        }

        val loginUrl = StringUtils.join(ApiConfig.baseUrl, "/config-client/config/advert")

        ApiConfig.execute(
            this, StartLunboRequest(
                false,
                this,
                AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: "",
                loginUrl,
                showLoadingIndicator = true,
                model = null,
                host = this
            )
        )
    }

    /**
     * Starts the lottery type, banner and hot game loads in that order.
     */
    fun initData() {
        getAllLotteryType()
        startLunbo()
        getHotGame()
    }


    /**
     * Returns silently on a fast repeat tap, a null type or a missing login token, before any
     * loading dialog is shown.
     */
    @SuppressLint("CheckResult")
    fun loginGame(gamePlatform: String?, gameId: String?, type: Int?, id: String) {
        if (AppUtils.isFastClick()) return

        if (type == null || StringUtils.getLoginToken() == null) return

        // postValue lets this be called from a thread other than the main one.
        loadingChange.showDialog.postValue(CommonApp.appContext?.getString(com.live.bw.R.string.baseLoading))
        val uid = UserManager.getInstance().getUser().uid.toString()
        // The callback gets the game type along with this view model.
        val mCallback = CsFragmentVmLoginGameCallback(type, this)


        val loginUrl =
            UrlBuilder.append(StringBuilder(), "/center-client/center/game/new/startGame")

        // gamePlatform and gameId are added only when they are non-null; uid and id are always
        // sent.
        val param = BaseRequest.buildParams()
        gamePlatform?.let { param["gamePlatform"] = it }
        param["uid"] = uid
        gameId?.let { param["gameId"] = it }
        param["id"] = id

        BaseRequest.post("", loginUrl, param, mCallback)
    }
}
