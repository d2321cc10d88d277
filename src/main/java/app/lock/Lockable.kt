package app.lock

/**
 * Indicates that an implementation can be locked and unlocked.
 */
interface Lockable {

    /**
     * Locks the resource.
     */
    fun lock(): Any?

    /**
     * Unlocks the resource.
     */
    fun unlock()
}
