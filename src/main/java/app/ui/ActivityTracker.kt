/*
 * Follows activity lifecycle events to keep a weak reference to the last resumed FragmentActivity
 * and a count of started activities not yet stopped.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var activityRef: WeakReference<FragmentActivity>? = null
    @JvmField
    var startedCount = 0   // 有多少 activity 处于前台



    override fun onActivityStarted(activity: Activity) {
        if (startedCount < 0) startedCount = 0  // 防御
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        (activity as? FragmentActivity)?.let {
            activityRef = WeakReference(it)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }


    override fun onActivityStopped(activity: Activity) {
        // Stops beyond the started count are ignored, so the count never goes below zero.
        if (startedCount > 0) {
            startedCount--
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
    }
}
