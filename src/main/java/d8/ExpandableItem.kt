package d8

/**
 * A row of an expandable list (ExpandableAdapter). When [isExpanded], the rows of [subItems] are
 * shown right after it. Subclasses override the hooks the adapter calls around binding and the
 * host's lifecycle.
 */
open class ExpandableItem {
    /** View type of this row; the adapter maps it to a layout. */
    open var itemType: Int = 0

    /** Whether the sub-items are shown. */
    open var isExpanded: Boolean = false

    /** Ids of the views inside the row that report clicks. */
    open val clickViewIds: List<Int>? = null

    /** Position of this row in the shown list, and the size of that list. */
    var position: Int = 0
    /**
     * totalCount lets a row tell whether it is last, that is, position == totalCount - 1.
     */
    var totalCount: Int = 0

    /** The rows shown under this one when expanded. */
    open fun subItems(): ArrayList<ExpandableItem>? = null

    /** Called each time the list is flattened, before this row is shown. */
    open fun prepare() {}

    open fun onPreBind() {}

    /**
     * Open so a subclass can react to its new place; an override must still store both values.
     */
    open fun setPosition(position: Int, totalCount: Int) {
        this.position = position
        this.totalCount = totalCount
    }

    open fun onBind() {}

    /**
     * Forwarded from the host's lifecycle; the default does nothing.
     */
    open fun onPause() {}

    open fun onResume() {}

    open fun onDestroy() {}
}
