/*
 * Turns a selected tab position into its TabBean code and selects that tab on commonMain.
 */
package live.kotlin.code.ui.main

import com.live.fox.data.entity.xusdt.TabBean
import util.ListUtils

class TabSelectedAction(private  val commonMain: CommonMainNew) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // Positions outside 0..3 are ignored, and a null TabBean or code is passed on as an empty
        // string.
        if (position in 0..3)
        {
            val tabBean: TabBean? = ListUtils.getOrNull(position, commonMain.tabs) as TabBean?
            commonMain.selectTab(tabBean?.code?:"")
        }
    }

}
