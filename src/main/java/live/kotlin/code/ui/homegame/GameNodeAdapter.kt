package live.kotlin.code.ui.homegame

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import live.kotlin.code.entity.GameModel
import provider.GameDetailNodeProvider
import provider.GameGroupNodeProvider

/**
 * A tree adapter for the game list. Group nodes use a provider that spans the full row, and detail
 * nodes use a normal cell.
 */
class GameNodeAdapter: BaseNodeAdapter(null) {

    //是否全部展开
    var expandAll = false

    init {
        addFullSpanNodeProvider(GameGroupNodeProvider())
        addNodeProvider(GameDetailNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        // GameGroupNode maps to 1, GameCenterDetail to 2, and any other node to 0.
        return when(item) {
            is GameGroupNode -> 1
            is GameModel.GameCenterDetail -> 2
            else -> 0
        }
    }
}
