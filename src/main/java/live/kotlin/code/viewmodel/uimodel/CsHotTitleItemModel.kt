/*
 * Header row (item type 1) for one hot-game group held in data, with clicks registered on two
 * child views.
 */
package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel
import com.live.fox.R
import com.live.fox.data.entity.xusdt.HotGameBean

class CsHotTitleItemModel : BaseItemModel() {


    var data: HotGameBean? = null
    override val itemType: Int get() {
        return 1
    }

    override val clickViewIds: ArrayList<Int> get() {
        return arrayListOf(R.id.hot_game_tv_more, R.id.iv_mmgg)
    }

}
