/*
 * The outer list of game sections. Each bind sets the GameDetailList title and builds a fresh
 * GameItemDetailAdapter in a grid of spanCount columns. Tapping a game reports both the game and
 * its whole section list through itemSelectListener.
 */
package live.kotlin.code.ui.homegame

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import live.kotlin.code.entity.GameModel

class LotteryDetailAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_game_single) {

    var itemSelectListener: ((GameModel.GameCenterDetail, List<GameModel.GameCenterDetail>) -> Unit)? = null
    /**
     * Read at bind time, so set it before the list is bound or refreshed.
     */
    var spanCount = 1

    override fun convert(holder: BaseViewHolder, item: Any) {
        val typeItem = item as GameModel.GameDetailList
        val title = typeItem.name
        holder.setText(R.id.game_center_list_title, title)
        val detailAdapter = GameItemDetailAdapter()
        val detailRv = holder.getView<RecyclerView>(R.id.item_game_center_list)
        detailRv.layoutManager = GridLayoutManager(detailRv.context, spanCount)
        detailRv.adapter = detailAdapter
        detailAdapter.setList(typeItem.list)
        detailAdapter.itemClickListener = {
            itemSelectListener?.invoke(it, typeItem.list!!)
        }
    }
}
