/*
 * Generic wrapper carrying a code, a nullable typed payload, a message and a flag.
 */
package live.kotlin.code.entity

class BaseEntity<T> {
    var code: String? = null
    var data: T? = null
    var msg: String? = null
    var updated: Boolean = false
    /**
     * Only the exact string "0" counts as success, so a null code gives false.
     */
    fun isSuccess(): Boolean {
        return "0" == code
    }
}
