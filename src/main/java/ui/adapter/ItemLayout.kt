/*
 * Pairs an item view type with the layout resource used for it.
 */
package ui.adapter

data class ItemLayout(@JvmField val type: Int, @JvmField val layout: Int)
