/*
 * Lets an item report, through a read-only property, whether it is enabled.
 */
package ui.item

interface Checkable {

    val isEnabled: Boolean

}
