package adapter

/**
 * Maps an item view type code of a multi-type list to the layout that renders it.
 */
data class ItemType(val code: Int, val layoutResId: Int) {
    /** Same as [code]. */
    val itemType: Int get() = code

    /** Same as [layoutResId]. */
    val layoutId: Int get() = layoutResId
}
