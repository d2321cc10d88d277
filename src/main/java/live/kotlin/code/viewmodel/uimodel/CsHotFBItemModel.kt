/*
 * Backs a hot-football block (item type 4) in the CsFragmentVM list. A row of ball tabs picks
 * which entry of homeSonsList is shown, and createMatchItems turns that entry's games into match
 * cards. Tapping a ball moves the selection, stores its index in parent.bindBallPos and rebuilds
 * the cards. Tapping a card side passes that game's ids to parent.loginGame. homeSonsList must be
 * set before createMatchItems runs, or the card list is emptied.
 */
package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel
import adapter.ItemType
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.R
import com.live.fox.data.entity.xusdt.HotSonBeans
import live.kotlin.code.viewmodel.CsFragmentVM
import livedata.ObservableValue

class CsHotFBItemModel(var parent: CsFragmentVM) : BaseItemModel() {


    val bindFbBallItems by lazy { ObservableValue<ArrayList<BallItemModel>>() }
    val bindBallItemType by lazy { arrayListOf(ItemType(0, R.layout.item_fb_ball)) }
    val bindBallItemClickListener = OnItemClickListener { adapter, view, position ->
        val items = bindFbBallItems.d()
        val item = items?.getOrNull(position)
        var select = item?.bindSelect?.d()
        // Re-tapping the selected ball does nothing; otherwise the old selection is cleared first,
        // so only one ball stays selected.
        if (item != null && select != true) {
            val lastSelect = bindFbBallItems.d()?.firstOrNull { it.bindSelect.d() == true }
            lastSelect?.bindSelect?.k(false)
            item.bindSelect.k(true)
            // The tab's own index, not the adapter position, becomes the position createMatchItems
            // reads.
            parent.bindBallPos.k(item.index)
            createMatchItems()
        }
    }

    var homeSonsList: List<HotSonBeans>? = null

    fun createMatchItems() {
        // With no stored position the first ball is used; an out-of-range position gives null and
        // an empty card list.
        val curBall = homeSonsList.let { it?.getOrNull(parent.bindBallPos.d() ?: 0) }//当前的球
        val matchItems = ArrayList<FBMatchItemModel>()
        //把二级数据转为item 类型 奇数时首条为单卡，其余两个一组
        curBall?.games?.apply {
            val size = size
            // An odd count gives the first game a single card (view type 1) and pairs the rest, so
            // 5 games become [0], [1,2], [3,4]; 4 games become [0,1], [2,3].
            val isTransverseOrBand = size % 2 != 0
            val matchSize = if (isTransverseOrBand) (size / 2) + 1 else size / 2

            for (i in 0 until matchSize) {
                if (isTransverseOrBand && i == 0) {
                    val model = FBMatchItemModel(get(i)).apply {
                        itemBg = curBall.pic
                        itemViewType = 1
                    }
                    matchItems.add(model)
                } else {
                    val item = FBMatchItemModel().apply {
                        this.itemBg = curBall.pic
                        val position = if (isTransverseOrBand) i * 2 - 1 else i * 2
                        leftData = getOrNull(position)
                        val rightPosition = if (isTransverseOrBand) i * 2 else i * 2 + 1
                        rightData = getOrNull(rightPosition)
                    }
                    matchItems.add(item)
                }
            }
        }

        bindFbMatchItems.k(matchItems)
    }

    /**
     * 获取 FB赛事item对象
     */
    val bindFbMatchItems by lazy { ObservableValue<ArrayList<FBMatchItemModel>>() }
    val bindFbMatchItemType by lazy {
        arrayListOf(
            ItemType(0, R.layout.item_cs_fb_2_game_hot),
            ItemType(1, R.layout.item_cs_fb_game_hot)
        )
    }

    val bindMatchItemClickListener = OnItemChildClickListener { adapter, view, position ->
        val items = bindFbMatchItems.d()
        val item = items?.getOrNull(position)
        // The tapped child view decides which game of the card opens; any other id opens nothing.
        val sonbean = when (view.id) {
            R.id.llLeft -> item?.leftData
            R.id.llRight -> item?.rightData
            R.id.llSingle -> item?.info
            else -> null
        }
        sonbean?.apply {
            // A missing game id is sent as an empty string.
            parent.loginGame("FBGAME", "${matchId}-${sportId}", 1, id ?: "")
        }
    }


    override val itemType get() = 4


}
