/*
 * Builds the notice view-type list on first use; it holds a single entry, number 0 with the notice
 * layout.
 */
package live.kotlin.code.viewmodel

import adapter.ItemType
import com.live.fox.R

import java.util.ArrayList

/**
 * item ViewType 数据
 */
internal val bindNoticeItemType by lazy {

    ArrayList<ItemType>().also {

        it.add(ItemType(0, R.layout.item_msg_notice_et))


    }

}
