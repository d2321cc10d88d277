package e4

import android.view.View

/** Runs block on click, ignoring clicks that come within interval ms of the last one handled. */
fun View.throttleClick(interval: Long = 500L, block: View.() -> Unit) {
    // One timestamp per listener; 0 means no click has been handled yet.
    var last = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (last == 0L || now - last >= interval) {
            last = now
            v.block()
        }
    }
}
