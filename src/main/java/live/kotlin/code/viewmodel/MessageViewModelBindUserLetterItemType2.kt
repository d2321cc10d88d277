/*
 * Each call builds a new list binding view types 0 and 1 to two layouts.
 */
package live.kotlin.code.viewmodel

import adapter.ItemType
import com.live.fox.R

val bindUserLetterItemType = {
    val arrays = ArrayList<ItemType>()
    arrays.add(ItemType(0, R.layout.item_msg_user))
    arrays.add(ItemType(1, R.layout.item_msg_user_edit))
    arrays
}
