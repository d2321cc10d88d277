/*
 * Holds one hot-game entry (item type 2) and its parent group. Only the group's last entry,
 * matched by id, gets the bottom-rounded background that closes the card; other entries and empty
 * groups get plain white.
 */
package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel
import com.live.fox.R
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.HotSonbean
import extensions.dp

class CsHotItemModel : BaseItemModel() {
    var data: HotSonbean? = null
    var hotGameParent: HotGameBean? = null
    val bindImageCorner = 8.dp
    val bindBackground: Int
        get() {
            return if (hotGameParent?.homeSonList.isNullOrEmpty() || data?.id != hotGameParent?.homeSonList?.lastOrNull()?.id) {
                R.color.white
            } else {
                R.drawable.shape_white_radius_bottom_10
            }
        }

    override val itemType: Int get() {
        return 2
    }

    override val clickViewIds: ArrayList<Int> get() {
        return arrayListOf(R.id.ll_cs_hotgame)
    }
}
