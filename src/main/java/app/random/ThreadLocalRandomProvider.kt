/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, which is fetched afresh on
 * every call so that each thread uses its own generator. The bounded methods pass their bounds
 * straight through, so ThreadLocalRandom's range checks apply.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.DelegatingRandom

class ThreadLocalRandomProvider : DelegatingRandom() {
    override fun delegate(): Random = ThreadLocalRandom.current()

    override fun nextDouble(v: Double): Double {
        return ThreadLocalRandom.current().nextDouble(v)
    }

    override fun nextInt(m: Int, n: Int): Int {
        return ThreadLocalRandom.current().nextInt(m,n)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from,until)
    }

    override fun nextLong(v: Long): Long {
        return ThreadLocalRandom.current().nextLong(v)
    }
}
