/*
 * Handles taps on the favourite checkbox inside a GameNodeAdapter row. It flips and locks the
 * checkbox at once, then posts the game's id, type and the inverted collection flag to the
 * addGameCollection endpoint. The reply goes to a GameListCollectCallback built from every
 * constructor field plus the tapped adapter and position. That callback settles the checkbox and
 * may rebuild the group's list.
 */
package live.kotlin.code.ui.homegame

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.live.fox.R
import app.net2.BaseRequest
import live.kotlin.code.entity.GameModel

class CollectClickListener(
    private val recyclerView: RecyclerView,
    private val gameList: GameModel.GameDetailList,
    private val centerAdapter: GameCenterAdapter,
    private val holder: GameCenterAdapter.GameListViewHolder,
    private val isExpandable: Boolean,
    private val emptyView: TextView,
    private val listView: RecyclerView
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is GameNodeAdapter) {
            // Only GameCenterDetail rows are handled, and only for a click on R.id.game_collect;
            // group rows and other child views pass through with nothing done.
            if (adapter.data[position] is GameModel.GameCenterDetail && view.id == R.id.game_collect) {
                val detail = adapter.data[position] as GameModel.GameCenterDetail
                val checkBox = view.findViewById<CheckBox>(R.id.game_collect)
                // 先切换勾选状态并禁用，等待请求结果
                checkBox.isChecked = !checkBox.isChecked
                checkBox.isEnabled = false
                // The requested state is the inverse of the model's flag, not the checkbox's,
                // because detail.isCollection changes only once the callback runs.
                val isCollection = !detail.isCollection
                val gameId = detail.gameId
                val type = detail.type
                val callback = GameListCollectCallback(
                    detail, recyclerView, checkBox, view, gameList, adapter, position,
                    centerAdapter, holder, isExpandable, emptyView, listView
                )
                callback.setUrlTag("addGameCollection")
                val params = BaseRequest.buildParams()
                params["gameId"] = gameId
                params["isCollection"] = isCollection
                params["type"] = type
                BaseRequest.post(
                    "",
                    BaseRequest.buildUrl(BaseRequest.UrlType.GET_WAY, "/center-client/center/game/addGameCollection"),
                    params,
                    callback
                )
            }
        }
    }
}
