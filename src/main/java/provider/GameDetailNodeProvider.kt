package provider

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.GameModel

/**
 * One game of a game list: icon, name and favourite box.
 */
class GameDetailNodeProvider : BaseNodeProvider() {
    /**
     * This view type must differ from the group row's 1, so the node adapter routes game items
     * here.
     */
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_game_detail_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Only nodes of view type 2 may reach this cast; any other node would throw
        // ClassCastException.
        val game = item as GameModel.GameCenterDetail
        helper.setText(R.id.tv_game_name, game.name)
        ImageLoader.loadImage(context, game.icon, helper.getView<ImageView>(R.id.iv_game_icon))
        // The favourite box (its taps go to CollectClickListener), shown where needCollection is "1".
        val collect = helper.getView<CheckBox>(R.id.game_collect)
        collect.isChecked = game.isCollection
        // Kotlin == compares the string contents and is null-safe, so a null needCollection hides
        // the box.
        collect.visibility = if (game.needCollection == "1") View.VISIBLE else View.GONE
    }
}
