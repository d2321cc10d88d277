package common

import android.content.res.Resources

/**
 * Uses the system display density. For example, 10 at density 2.75 gives 27.5 + 0.5, truncated to
 * 28.
 */
object ResponseConverters {

    /** This many dp in pixels, rounded to the nearest pixel. */
    val Int.dp: Int
        get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
