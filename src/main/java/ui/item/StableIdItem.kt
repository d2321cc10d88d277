/*
 * Lets an item supply its long id through getItemId().
 */
package ui.item

interface StableIdItem {

    fun getItemId(): Long

}
