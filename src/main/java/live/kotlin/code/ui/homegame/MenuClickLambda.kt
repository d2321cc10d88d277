/*
 * Switches the selected game menu. It moves the check mark from the old index to the tapped one,
 * refreshes both rows, records the new index and loads that menu's games.
 */
package live.kotlin.code.ui.homegame

import live.kotlin.code.entity.GameMenu
import util.AppUtils

class MenuClickLambda(private val fragment: GameCentreFragment) : (GameMenu, Int) -> Unit {
    override fun invoke(menu: GameMenu, position: Int) {
        // A repeat tap is ignored here.
        if (AppUtils.isFastClick()) return
        // Tapping the menu that is already selected does nothing.
        if (position == fragment.selectedMenuIndex) return
        fragment.menuItems.getOrNull(position)?.isCheck = true
        fragment.menuItems.getOrNull(fragment.selectedMenuIndex)?.isCheck = false
        fragment.menuAdapter.notifyItemChanged(position)
        fragment.menuAdapter.notifyItemChanged(fragment.selectedMenuIndex)
        fragment.selectedMenuIndex = position
        fragment.loadGameList(menu)
    }
}
