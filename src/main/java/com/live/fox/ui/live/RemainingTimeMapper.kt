/*
 * Turns an elapsed count into the remaining time: total 60 and value 15 give 45.
 */
package com.live.fox.ui.live

class RemainingTimeMapper(private val total: Long) : Function1<Long,Long> {
    override fun invoke(value: Long): Long {
        return total - value
    }
}
