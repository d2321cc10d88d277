/*
 * Every hashCode call throws NullPointerException, so hashing an instance fails.
 */
package app.media

public class Unhashable {
    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
