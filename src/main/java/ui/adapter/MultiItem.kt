/*
 * Multi-type list item that also lists clickable view ids and accepts its position.
 */
package ui.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

interface MultiItem : MultiItemEntity {
     val clickViewIds:ArrayList<Int>?
     fun setPosition(position: Int, totalCount: Int)
}
