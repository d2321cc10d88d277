package provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import live.kotlin.code.ui.homegame.GameGroupNode

/**
 * The "more / less" row of a game list; its arrow follows the expanded state of the group.
 */
class GameGroupNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_game_group_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val group = item as GameGroupNode
        helper.setText(R.id.tv_game_group, if (group.isExpanded) R.string.pack_up else R.string.more)
        // Both states set the text and rotation because rows are recycled; 180 degrees turns the
        // arrow when expanded.
        helper.getView<android.view.View>(R.id.iv_game_group_arrow).rotation = if (group.isExpanded) 180f else 0f
    }
}
