/*
 * Handles taps inside a game group's node list. A header tap switches the list between expanded
 * and collapsed by rebuilding it from the view holder's nodes. Any other tap goes to the owner's
 * game callback.
 */
package live.kotlin.code.ui.homegame

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemClickListener
import live.kotlin.code.entity.GameModel

class GameNodeClickListener(
    private val viewHolder: GameCenterAdapter.GameListViewHolder,
    private val expand: Boolean,
    private val owner: GameCenterAdapter,
    private val gameList: GameModel.GameDetailList
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, nodeIndex: Int) {
        if (adapter !is GameNodeAdapter) return
        val currentNode = adapter.data[nodeIndex] as BaseNode
        if (currentNode is GameGroupNode) {
            // The adapter's expandAll flag holds the current state, so each header tap takes the
            // opposite branch from the one before.
            if (!adapter.expandAll) {
                adapter.expand(nodeIndex)
                adapter.expandAll = true
                val rawData = viewHolder.buildNodes(viewHolder.nodes, expand, true)
                adapter.setList(rawData)
            } else {
                adapter.collapse(nodeIndex)
                adapter.expandAll = false
                val rawData = viewHolder.buildNodes(viewHolder.nodes, expand, false)
                adapter.setList(rawData)
                if (!adapter.expandAll) {
                    // Falls back to owner.collapseCount when the group has no count. For example,
                    // with a count of 8, a tap at index 10 collapses at 8, and a tap at index 3
                    // collapses at 3.
                    val groupRange = currentNode.count ?: owner.collapseCount
                    if (nodeIndex >= groupRange) {
                        adapter.collapse(groupRange)
                    } else {
                        adapter.collapse(nodeIndex)
                    }
                }
                // Only the collapse branch reports the holder's layout position to onPageSelected.
                owner.onPageSelected?.invoke(viewHolder.getLayoutPosition())
            }
        } else {
            currentNode as GameModel.GameCenterDetail
            owner.onGameClick?.invoke(currentNode, gameList.list ?: emptyList())
        }
    }
}
