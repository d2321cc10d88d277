package provider

import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.GameModel

/**
 * One game of a game list: icon and name.
 */
class GameDetailNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_game_detail_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val game = item as GameModel.GameCenterDetail
        helper.setText(R.id.tv_game_name, game.name)
        ImageLoader.loadImage(context, game.icon, helper.getView<ImageView>(R.id.iv_game_icon))
    }
}
