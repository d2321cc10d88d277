/*
 * Contract for reading and writing string-keyed extras, whole or per key.
 */
package extras

interface ExtrasAccessor {
    fun getExtras(): Map<String, Any>
    fun setExtras(extras: Map<String, Any>)

    fun <E> getExtra(key: String): E
    fun putExtra(value: Any, key: String)
}
