package app.ui

import androidx.fragment.app.FragmentActivity

object AppContextHolder {
    @JvmField
    val tracker = ActivityTracker()

    @JvmStatic
    fun getCurrentActivity(): FragmentActivity? {
        // Null until a FragmentActivity resumes, or once it is collected.
        return tracker.activityRef?.get()
    }
}
