/*
 * Builds a list that pairs the view-type numbers 0 to 4 with the banner, top-game, hot-game, hot
 * lottery and container item layouts.
 */
package live.kotlin.code.viewmodel

import adapter.ItemType
import com.live.fox.R

object BindItemTypeFactory : () -> ArrayList<ItemType> {
    override fun invoke(): ArrayList<ItemType> {
        // Each call returns its own new list, so a caller that changes it does not affect other
        // callers.
        val itemTypes: ArrayList<ItemType> = ArrayList()
        itemTypes.add(ItemType(0, R.layout.item_cs_banner))
        itemTypes.add(ItemType(1, R.layout.item_cs_game_top))
        itemTypes.add(ItemType(2, R.layout.item_cs_game_hot))
        itemTypes.add(ItemType(3, R.layout.item_cs_game_hot_cp))
        itemTypes.add(ItemType(4, R.layout.item_cs_game_fb_container))
        return itemTypes
    }
}
