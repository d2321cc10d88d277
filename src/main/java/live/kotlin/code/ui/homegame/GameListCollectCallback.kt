/*
 * Finishes a favourite toggle started by CollectClickListener. It settles the checkbox and
 * isCollection from the reply code, then, in the SANDBOX group, removes an unfavourited game from
 * holder.nodes and rebuilds the inner list through buildNodes. In collapsed mode it also
 * re-collapses the list and swaps the grid for the empty text once no games remain. Every step
 * depends on position still pointing at the same row in both nodeAdapter.data and holder.nodes.
 */
package live.kotlin.code.ui.homegame

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.GameModel

class GameListCollectCallback(
    private val detail: GameModel.GameCenterDetail,
    private val recyclerView: RecyclerView,
    private val checkBox: CheckBox,
    private val clickedView: View,
    private val gameList: GameModel.GameDetailList,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val centerAdapter: GameCenterAdapter,
    private val holder: GameCenterAdapter.GameListViewHolder,
    private val isExpandable: Boolean,
    private val emptyView: TextView,
    private val listView: RecyclerView
) : JsonCallback<Boolean>() {

    override fun onSuccess(code: Int, msg: String?, data: Boolean?) {
        val collection: Boolean
        val message: String
        if (code != 0) {
            collection = detail.isCollection
            message = ""
        } else {
            message = if (detail.isCollection) {
                recyclerView.context.getString(R.string.favorite_cancel)
            } else {
                recyclerView.context.getString(R.string.favorite)
            }
            collection = !detail.isCollection
        }
        checkBox.isChecked = collection
        checkBox.isEnabled = true
        detail.isCollection = collection
        ToastUtils.show(message)

        // SANDBOX 分组中取消收藏后，从列表中移除该游戏
        if (clickedView is CheckBox && !clickedView.isChecked && gameList.name == "SANDBOX") {
            val nodeAdapter = adapter as GameNodeAdapter
            if (nodeAdapter.expandAll) {
                // In expanded mode the row at index collapseCount is left in place unless the
                // adapter holds at least collapseCount + 2 rows. For example, with collapseCount
                // 6, removing position 6 needs 8 or more rows.
                if (position != centerAdapter.collapseCount || nodeAdapter.itemCount >= centerAdapter.collapseCount + 2) {
                    holder.nodes.removeAt(position)
                    nodeAdapter.setList(holder.buildNodes(holder.nodes, isExpandable, nodeAdapter.expandAll))
                }
            } else {
                // The row is dropped from the adapter and from nodes before the rebuild, so
                // setList receives the list without it.
                nodeAdapter.remove(nodeAdapter.data[position])
                holder.nodes.removeAt(position)
                nodeAdapter.setList(holder.buildNodes(holder.nodes, isExpandable, nodeAdapter.expandAll))
                if (!nodeAdapter.expandAll) {
                    val count = centerAdapter.collapseCount
                    if (nodeAdapter.itemCount > count) {
                        nodeAdapter.collapse(count)
                    }
                }
                if (holder.nodes.size == 0) {
                    emptyView.visibility = View.VISIBLE
                    listView.visibility = View.GONE
                } else {
                    emptyView.visibility = View.GONE
                    listView.visibility = View.VISIBLE
                }
            }
        }
    }
}
