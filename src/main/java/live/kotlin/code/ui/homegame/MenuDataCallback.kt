/*
 * Fills the fragment's menu once the menu list arrives. The items are appended, the list view is
 * wired to the menu adapter, and the first item is checked and loaded. A failure shows the reply
 * message instead.
 */
package live.kotlin.code.ui.homegame

import androidx.recyclerview.widget.LinearLayoutManager
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.GameMenu

class MenuDataCallback(private val fragment: GameCentreFragment) : JsonCallback<List<GameMenu>>() {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(code: Int, msg: String, data: List<GameMenu>?) {
        val menuList = data
        // Stops if the fragment is no longer attached, because requireContext below would throw.
        if (!fragment.isAdded) return
        if (code == 0 && menuList?.isNotEmpty() == true) {
            fragment.menuItems.addAll(menuList)
            val items = fragment.menuItems
            items.getOrNull(0)?.isCheck = true
            fragment.gameMenu.apply {
                adapter = fragment.menuAdapter
                layoutManager = LinearLayoutManager(fragment.requireContext())
            }
            fragment.menuAdapter.data = items
            items.getOrNull(0)?.let(fragment::loadGameList)
        } else {
            ToastUtils.show(msg)
        }
    }
}
