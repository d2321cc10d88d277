/*
 * Walks a SparseArray's values by position from 0 up to its size, in ascending key order, and
 * drops the keys.
 */
package app.collections

class IndexedListIterator(private val list: android.util.SparseArray<*>) : Iterator<Any?> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < (list.size())
    }

    override fun next(): Any? {
        return list.valueAt(index++)
    }
}
