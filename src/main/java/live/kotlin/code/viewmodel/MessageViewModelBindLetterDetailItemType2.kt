/*
 * Builds the private chat view-type list on first use, pairing numbers with layouts: 0 with the
 * send layout and 1 with the receive layout.
 */
package live.kotlin.code.viewmodel

import adapter.ItemType
import com.live.fox.R

import java.util.ArrayList

/**
 * item ViewType 数据
 */
internal val bindLetterDetailItemType by lazy {

    ArrayList<ItemType>().also {

        // 发送
        it.add(ItemType(0, R.layout.item_chat_detail_send))
        // 接收
        it.add(ItemType(1, R.layout.item_chat_detail_receive))


    }

}
