package click

import android.view.View

/** Runs action on click, ignoring clicks that come within interval ms of the last one handled. */
fun View.onSingleClick(interval: Long = 500L, action: (View) -> Unit) {
    // Each call keeps its own timestamp, so throttling applies per view, not across the app.
    var last = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        // The first click always passes. With the default 500, a click 300 ms after a handled one
        // is dropped.
        if (last == 0L || now - last >= interval) {
            last = now
            action(v)
        }
    }
}
