/*
 * Expandable tree node whose children are the games past a group's limit, with that limit kept in
 * count.
 */
package live.kotlin.code.ui.homegame

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class GameGroupNode(val count: Int?, children: ArrayList<BaseNode>) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode> = children
}
