package ud

import android.view.View
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Weak keys, so a view that is no longer referenced does not stay in the map.
 */
private val lastRuns = WeakHashMap<View, Long>()

/**
 * Launches block on the main thread unless this view ran one less than interval ms ago; returns
 * the job, or null when the call was dropped.
 */
fun View.debouncingScope(interval: Long = 500L, block: suspend CoroutineScope.() -> Unit): Job? {
    val now = System.currentTimeMillis()
    val last = lastRuns[this]
    // Dropped calls do not move the mark: with 500 ms, calls at 0, 300 and 600 run at 0 and 600.
    if (last != null && now - last < interval) return null
    lastRuns[this] = now
    return MainScope().launch(block = block)
}

/** The list element at this index, or null when the list is null or too short. */
fun Int.getItem(list: List<*>?): Any? = list?.getOrNull(this)
