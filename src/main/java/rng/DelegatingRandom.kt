package rng

/**
 * A Kotlin [kotlin.random.Random] whose values all come from the java.util.Random that [delegate]
 * returns at each call.
 */
abstract class DelegatingRandom : kotlin.random.Random() {

    abstract fun delegate(): java.util.Random

    /**
     * This keeps the top bitCount bits of a 32-bit int; 8 gives 0 to 255. The mask is 0 only when
     * bitCount is 0, because ushr(32) would shift by nothing.
     */
    override fun nextBits(bitCount: Int): Int =
        delegate().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = delegate().nextInt()

    override fun nextInt(until: Int): Int = delegate().nextInt(until)

    override fun nextLong(): Long = delegate().nextLong()

    override fun nextBoolean(): Boolean = delegate().nextBoolean()

    override fun nextDouble(): Double = delegate().nextDouble()

    override fun nextFloat(): Float = delegate().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray {
        delegate().nextBytes(array)
        return array
    }
}
