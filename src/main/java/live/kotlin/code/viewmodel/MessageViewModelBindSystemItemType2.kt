/*
 * Builds the system view-type list on first use: 0 pairs with the plain item layout and 1 with the
 * edit layout.
 */
package live.kotlin.code.viewmodel

import adapter.ItemType
import com.live.fox.R

import java.util.ArrayList

/**
 * item ViewType 数据
 */
internal val bindSystemItemType by lazy {

    ArrayList<ItemType>().also {

        it.add(ItemType(0, R.layout.item_msg_system))
        it.add(ItemType(1, R.layout.item_msg_system_edit))


    }

}
