/*
 * Lets an object report an integer size through size().
 */
package ui.item

interface Sizable {

    fun size(): Int

}
