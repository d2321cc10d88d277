/*
 * Turns a tick count into seconds left: tick 0 gives 30, tick 30 gives 0.
 */
package com.live.fox.ui.live

object CountdownTickMapper : Function1<Long, Long> {
    override fun invoke(it: Long): Long = 30 - it
}
