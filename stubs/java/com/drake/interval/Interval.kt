// Stand-in for the drake Interval library: only the members this app calls.
package com.drake.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Counter that ticks on the main thread every [period] [unit], from [start] towards [end] (counting
 * down when start > end). Each tick, including the first and the last, goes to the subscribers;
 * after the tick that reaches [end] the finish blocks run.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var count = start
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val current = count
            subscribers.forEach { it(this@Interval, current) }
            if (!running) return
            if (current == end) {
                running = false
                finishers.forEach { it(this@Interval, current) }
            } else {
                count = if (end > start) current + 1 else current - 1
                handler.postDelayed(this, unit.toMillis(period))
            }
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Cancels the interval when [owner] reaches [lifeEvent]. */
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
        return this
    }

    fun start(): Interval {
        if (running) return this
        running = true
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    /** Stops ticking; the finish blocks do not run. */
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
