/*
 * Base list item that stores its view type and its position within a list of known size.
 */
package ui.adapter

open class BaseItemModel : MultiItem {

    var itemViewType: Int = 0

    var totalCount: Int = 0
    var position: Int = 0

    override fun setPosition(position: Int, totalCount: Int) {
        this.position = position
        this.totalCount = totalCount
    }

    override val itemType: Int get() = itemViewType
    override val clickViewIds: ArrayList<Int>?=null

    open fun resDestroy() {}

    /**
     * True only for the final index; e.g. position 4 of totalCount 5.
     */
    fun getBindIsLastItem(): Boolean = position + 1 == totalCount

}
