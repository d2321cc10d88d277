/*
 * Drives the in-room game panel: it turns a room's game list into a grid of tappable items and
 * routes each tap to the matching launcher. initData or requestLotteryData fills bindData,
 * bindEmptyShow and bindGridLayoutManager2, choosing a column count and an item view type per
 * entry; requestLotteryData also replaces gameList. The click listener reads the tapped entry from
 * bindData and branches on liveGame's categoryId. Lottery taps look the entry up in gameList and
 * open the dialog or activity for its gameId, so liveGame, roomID and gameList must be set before
 * taps do anything.
 */
package live.kotlin.code.viewmodel

import com.live.fox.utils.StringUtils
import adapter.ItemType
import android.content.Intent
import android.support.v4.media.d_2
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.support.ApiConfig
import app.ui.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.common.LiveRoomControlFragment
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment
import com.live.fox.ui.dialog.lottery.HNDialogFragment
import com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment
import com.live.fox.ui.game.AllGameActivity
import com.live.fox.utils.ToastUtils
import com.lzy.okgo.request.GetRequest
import event.EventBusHelper
import java.lang.ref.WeakReference
import layout.SpanGridLayoutManager
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.GameModel
import live.kotlin.code.entity.LiveRoomGameData
import live.kotlin.code.entity.LiveRoomGameDetail
import live.kotlin.code.ui.homegame.GameCentreFragment
import live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog
import live.kotlin.code.viewmodel.uimodel.GameFourItemModel
import app.net2.BaseRequest
import livedata.ObservableValue
import app.state.AppState
import util.AppUtils

class LiveGameViewModel (lifecycleOwner: WeakReference<LifecycleOwner>): BaseViewModel(lifecycleOwner ) {

    val bindData: ObservableValue<ArrayList<GameFourItemModel>> by lazy { ObservableValue() }
    val bindEmptyShow: ObservableValue<Boolean> by lazy { ObservableValue(false) }

    /**
     * Its categoryId decides how each tap is handled; while it is null every tap is ignored.
     */
    var liveGame: LiveRoomGameData? = null
    /**
     * Passed to every lottery dialog and written onto the game in the tgcp_live case; stays -1
     * until the caller assigns it.
     */
    var roomID: Long = -1

    /**
     * Filled only by a successful lottery response and searched on lottery taps; while empty,
     * lottery taps open nothing.
     */
    var gameList: MutableList<LiveGame> = arrayListOf()

    val bindGridLayoutManager2: ObservableValue<SpanGridLayoutManager> by lazy { ObservableValue() }

    /**
     * The view type set on each model indexes this list: 0 is the four-column item, 1 the two
     * item, 2 the big two item.
     */
    val bindItemType: ArrayList<ItemType> by lazy {
        arrayListOf<ItemType>().apply {
            add(ItemType(0, R.layout.item_live_room_game_four))
            add(ItemType(1, R.layout.item_live_room_game_two))
            add(ItemType(2, R.layout.item_live_room_game_two_big))
        }
    }

    val bindItemClickListener = OnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, pos: Int ->

        val act = activity?.get() as FragmentActivity? ?: return@OnItemClickListener

        // getOrNull turns an out-of-range position into null, so the tap is dropped instead of
        // throwing.
        val data = bindData.d()?.getOrNull(pos)

        val detail = data?.gameDetail ?: return@OnItemClickListener

        // Categories other than these three are ignored.
        when (liveGame?.categoryId) {
            "0" -> {
                // The launch is skipped when AppUtils reports it blocked, and also when no user is
                // stored, since the user's uid is passed to the launcher.
                if (!AppUtils.isLaunchBlocked()) {
                    val user = StringUtils.getUser()  ?: return@OnItemClickListener
                    GameCentreFragment
                        .GameLauncher.launchGame(act, detail.name, user.uid.toString(), detail.gameId, detail.type, detail.id.toString())
                }
            }

            "20000" -> {         // 彩票
                showSelfLottery(detail)
            }

            "30000" -> {
                // Hands the tapped detail, serialized with Gson, to EventBusHelper subscribers
                // instead of opening anything here.
                EventBusHelper.getDefault().post(MessageEvent(666, Gson().toJson(detail)))
            }
        }



    }

    // 按名称查找彩票，多个匹配时取最后一个
    private fun getGameLotteryByGameId(gameId: String): LiveGame ?{

        var lotteryGame: LiveGame? = null;

        for (game in gameList) {
            when (gameId) {
                game.name -> {
                    lotteryGame = game
                }
            }
        }
        return lotteryGame
    }

    /**
     * 展示对应的彩票界面
     */
    private fun showSelfLottery(detail: LiveRoomGameDetail) {
        // Without a match in gameList nothing opens, and that includes the "allgame" case.
        val game = getGameLotteryByGameId(detail.gameId) ?: return
        handleShowLottery(detail, game)
    }

    private fun handleShowLottery(detail: LiveRoomGameDetail, game: LiveGame) {

        val act = activity?.get() as FragmentActivity? ?: return

        // Any gameId not listed below opens nothing.
        when (detail.gameId ) {
            "allgame" -> {
                AppState.rankOpened = true
                act.startActivity(Intent(act, AllGameActivity::class.java))
            }

            "xyft10", "ssc", "bj28", "gxks","js11", "jsks", "jx11", "pk10" , "txssc",  "yflhc" -> {
                // Each dialog case builds its dialog from the LiveGame and roomID and shows it
                // synchronously with showNow under a fixed tag; the ten codes above share one
                // dialog.
                val dg = MinuteGameDialogFragment.newInstance(game, roomID)
                if (!dg.isAdded) {
                    dg.showNow(act.supportFragmentManager, "MinuteGameDialogFragment")
                }
            }

            "sd" -> {
                val dg = SeDieGameDialogFragment.newInstance(game, roomID)
                if (!dg.isAdded) {
                    dg.showNow(act.supportFragmentManager, "SeDieGameDialogFragment")
                }
            }

            "yuxx" -> {
                val dg = FishShrimpCrabDialogFragment.newInstance(game, roomID)
                if (!dg.isAdded) {
                    dg.showNow(act.supportFragmentManager, "FishShrimpCrabDialogFragment")
                }
            }

            "yn_hncp" -> {
                val dg = HNDialogFragment.newInstance(game, roomID)
                if (!dg.isAdded) {
                    dg.showNow(act.supportFragmentManager, "HNDialogFragment")
                }
            }
            "tgcp_system",
            "tgcp_official" -> {
                // Only name, detail and gameId are filled from the LiveGame, and the Thai lottery
                // screen opens as an activity rather than a dialog.
                val dto = GameModel.GameCenterDetail(
                    name = game.chinese,
                    detail = game.playMethod,
                    gameId = game.name,
                )
                ThaiLotteryActivity.Launcher.start3(act, dto)
            }
            "tgcp_live" -> {
                // This writes into the LiveGame object held in gameList, so the room id stays on
                // that entry after the dialog closes.
                game.liveRoomId = roomID

                val dialog = ThaiLiveRoomDialog()
                dialog.arguments = ApiConfig.createBundle(Pair<String, Any>("ThaiLiveRoomDialog", game))
                // The dialog is added to LiveRoomControlFragment.openDialogs before it is shown.
                LiveRoomControlFragment.openDialogs.add(dialog)
                dialog.show(act.supportFragmentManager, "ThaiLiveRoomDialog")
            }
        }
    }

    fun initData(liveGame: LiveRoomGameData, list: List<LiveRoomGameDetail>) {
        // 列数至少为 2，达到 4 及以上时取 4
        var span = liveGame.number.coerceAtLeast(2)
        // Worked values: number 1 with 5 items gives span 2, number 3 gives 3, number 7 gives 4,
        // and number 0 with 2 items gives 2.
        if (span <= 2 && list.size <= 2) {
            span = 2
        } else if (4 <= span) {
            span = 4
        }

        bindGridLayoutManager2.k(SpanGridLayoutManager(activity?.get() as FragmentActivity?, span)   )
        val models: ArrayList<GameFourItemModel> = arrayListOf()
        for (each in list) {
            val model = GameFourItemModel()
            model.gameDetail = each

            // E.g. span 2 with 1 item gives the big type 2, span 4 gives type 0, and span 3 with 5
            // items gives type 1.
            model.itemViewType = if (span == 2 && list.size <= 2) 2 else if (span == 4) 0 else  1

            models.add(model)
        }
        // An empty list still publishes an empty model list along with the empty flag.
        bindEmptyShow.k( list.isEmpty())
        bindData.k( models )
    }


    fun requestLotteryData(liveGame: LiveRoomGameData) {

        val callback = object : JsonCallback<List<LiveGame>>() {
            override fun onSuccess(code: Int, message: String?, data: List<LiveGame>?) {
                // A nonzero code shows the server message and leaves gameList and the grid
                // unchanged.
                if (code != 0) {
                    ToastUtils.show(message)
                    return
                }
                // Null or empty data also stops here with a toast, so the previous grid stays in
                // place.
                if (data.isNullOrEmpty()) {
                    ToastUtils.show(AppContextHolder.getContext()?.getString(com.live.bw.R.string.jiexiWrong) ?: "")
                    return
                }

                val lotterys = mutableListOf<LiveRoomGameDetail>()
                for (net in data) {
                    // Each LiveGame becomes one detail with fixed zero values and an empty last
                    // field, keeping the order and size of data.
                    lotterys.add(LiveRoomGameDetail(net.resId, 0, 0, 0, net.icon, net.name, net.gameType, net.chinese, ""))
                }
                // Clearing before addAll replaces the list rather than appending, so later taps
                // search only this response.
                gameList.clear()
                gameList.addAll(data)
                var span = liveGame.number.coerceAtLeast(2)
                if (span <= 2 && lotterys.size <= 2) {
                    span = 2
                } else if (4 <= span) {
                    span = 4
                }
                bindGridLayoutManager2.k(SpanGridLayoutManager(activity?.get() as FragmentActivity?, span)   )

                val models: ArrayList<GameFourItemModel> = arrayListOf()
                for (each in lotterys) {
                    val model = GameFourItemModel()
                    model.gameDetail = each

                    // Here the big type needs exactly two items: a single item in a two-column
                    // grid gets type 1, whereas initData gives it type 2.
                    model.itemViewType = if (span == 2 && lotterys.size == 2) 2 else if (span == 4) 0 else  1

                    models.add(model)
                }
                bindEmptyShow.k( models.size == 0 )
                bindData.k( models )

            }
        }
        callback.setUrlTag("cp/list")
        // A GET to the configured base URL, sent with the headers from BaseRequest.buildHeaders;
        // the result arrives in onSuccess above.
        val url = "${ApiConfig.getBaseUrl()}/config-client/config/cp/listNew"
        val headers = BaseRequest.buildHeaders()
        val request = d_2.f(url, "") as GetRequest<List<LiveGame>>
        request.headers(headers)
        request.execute(callback)

    }
}
