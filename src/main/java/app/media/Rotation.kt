/*
 * Pairs a rotation value with a defer flag, and compares, hashes and prints instances by both.
 * DEFAULT and DEFERRED keep the constructor's default rotation of -1, so requireRotation throws
 * IllegalStateException for both of them.
 */
package app.media

class Rotation(val defer: Boolean, val rotation: Int = -1) {

    // -1 means the rotation is taken from EXIF data
    fun requireRotation(): Int {
        check(rotation != -1) { "Rotation is set to use EXIF" }
        return rotation
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else {
            if (other !is Rotation) {
                return false
            } else {
                if (this.rotation != other.rotation) {
                    return false
                }

                return this.defer == other.defer
            }
        }
    }

    override fun hashCode(): Int {
        val rotationHash = this.rotation.hashCode()
        val deferHash = this.defer.hashCode()
        // Boolean hash codes are 1231 for true and 1237 for false, so rotation 90 without defer
        // gives (31 + 90) * 31 + 1237 = 4988.
        return (31 + rotationHash) * 31 + deferHash
    }

    override fun toString(): String {
        val kotlinString = kotlin.String.format(null, "%d defer:%b", this.rotation, this.defer)
        return kotlinString
    }

    companion object {
        val DEFAULT = Rotation(false)
        val DEFERRED = Rotation(true)
    }
}
