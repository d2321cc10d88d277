/*
 * Routes a tapped list item by the column type given at construction. In column 0, items are game
 * platform entries: they need a logged-in user, then either ask the server to start the game or
 * open the lottery screen. In other columns, the item is an anchor entry that enters a live room.
 */
package app.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.bw.R
import com.live.fox.LoginModeSelActivity
import com.live.fox.data.entity.NewGamePlatformGameBean
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.ui.svga.AnchorSectionItem
import com.live.fox.utils.FileUtils
import live.kotlin.code.entity.GameModel
import live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity
import app.net2.BaseRequest
import util.AppUtils
import com.live.fox.utils.StringUtils

class GameListItemClickListener(
    private val fragment: HomeAggregateFragment, 
    private val currentColumnType: Int
) : OnItemClickListener {
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (currentColumnType) {
            0 -> {
                if (AppUtils.shouldIgnoreClick()) {
                    return
                }
                // Without a logged-in user, only the login mode screen opens.
                if (StringUtils.getUser() == null) {
                    LoginModeSelActivity.start(fragment.requireContext())
                    return
                }
                val data = adapter.getItem(position)
                if (data != null) {
                    // Loading is shown before the branch, so both paths dismiss it: the lottery
                    // path does so directly, and the request path does so through
                    // GameStartCallback.
                    fragment.showLoading(fragment.getString(R.string.baseLoading))
                    val bean = data as NewGamePlatformGameBean
                    // Ids are trimmed before comparing, so padded system or official ids still
                    // open the lottery; any other id asks the server to start the game.
                    if (bean.gameId.trim() != "tgcp_system" && bean.gameId.trim() != "tgcp_official") {
                        val user = StringUtils.getUser()
                        val gamePlatform = bean.name
                        val uid = user.uid.toString()
                        val gameId = bean.gameId
                        // A null bean id is sent as an empty string.
                        val cpCode = bean.id ?: ""
                        val listener = GameStartCallback(bean, fragment)
                        val url = UrlBuilder.buildUrl(StringBuilder(),
                            "/center-client/center/game/new/startGame")
                        val map = BaseRequest.buildParams()
                        map.put("gamePlatform", gamePlatform)
                        map.put("uid", uid)
                        map.put("gameId", gameId)
                        map.put("id", cpCode)
                        // GameStartCallback receives the reply and holds the bean for the game
                        // type.
                        BaseRequest.post("", url, map, listener)
                    } else {
                        fragment.dismissLoading()
                        ThaiLotteryActivity.Launcher.start3(
                            fragment.requireActivity(),
                            GameModel.GameCenterDetail(
                                gameId = bean.gameId,
                                name = bean.name,
                                detail = bean.detail
                            )
                        )
                    }
                }
            }
            
            else -> {
                if (FileUtils.isFastClick()) {
                    return
                }
                // The item is read from the fragment's liveListAdapter, not from the adapter
                // passed in; a null adapter, item or anchor ends the click with no action.
                if ((fragment.liveListAdapter?.getItem(position) as AnchorSectionItem?) != null) {
                    val item = fragment.liveListAdapter!!.getItem(position) as AnchorSectionItem?
                    if (item != null) {
                        val anchor = item.anchor
                        if (anchor != null) {
                            fragment.enterLiveRoom(anchor, false)
                        }
                    }
                }
            }
        }
    }
}
