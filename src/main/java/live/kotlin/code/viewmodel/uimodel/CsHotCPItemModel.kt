/*
 * Item model of view type 3 that pairs a left and right hot game from a parent group, with click
 * handling on both halves.
 */
package live.kotlin.code.viewmodel.uimodel

import extensions.dp
import com.live.fox.R
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.HotSonbean
import ui.adapter.BaseItemModel

class CsHotCPItemModel : BaseItemModel(){
    override val itemType: Int
        get() = 3

    var hotGameParent : HotGameBean? = null

    var leftData : HotSonbean? = null

    var rightData : HotSonbean? = null

    val bindImageCorner = 4.dp

    val bindBackground : Int
        get() {
            return if (hotGameParent?.homeSonList.isNullOrEmpty()) {
                R.color.white
            } else {
                // If the left or right id equals the first child's id, the row uses the white
                // bottom-radius shape; otherwise, or with no children, it uses plain white.
                if (leftData?.id == hotGameParent?.homeSonList?.firstOrNull()?.id ||
                    rightData?.id == hotGameParent?.homeSonList?.firstOrNull()?.id) {
                    R.drawable.shape_white_radius_bottom_10
                } else {
                    R.color.white
                }
            }
        }

    override val clickViewIds get() = arrayListOf(
        R.id.ll_cs_hotgame_left,
        R.id.ll_cs_hotgame_right,
    )
}
