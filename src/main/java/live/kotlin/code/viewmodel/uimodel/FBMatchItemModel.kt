/*
 * One match card holds either a single game in info or a left/right pair, drawn over itemBg. All
 * three child ids are clickable so the listener can tell which game was tapped.
 */
package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel
import com.live.fox.R
import com.live.fox.data.entity.xusdt.HotSonbean

class FBMatchItemModel(var info: HotSonbean? = null) : BaseItemModel() {
    var itemBg: String? = null
    var leftData: HotSonbean? = null
    var rightData: HotSonbean? = null
    override val clickViewIds: ArrayList<Int> get() {
        return  arrayListOf(R.id.llSingle, R.id.llLeft, R.id.llRight)
    }
}
