/*
 * Gives static access to the application context and the current FragmentActivity. The first
 * access to the object registers its ActivityTracker with CommonApp.instance; all accessors but
 * getCurrentActivity and getApp read CommonApp.appContext.
 */
package app.ui

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.live.fox.common.CommonApp
import java.lang.ref.WeakReference

object AppContextHolder {
    @JvmField
    val tracker = ActivityTracker()

    init {
        // The tracker follows resumes from first use on; it starts from the activity on top now.
        CommonApp.instance?.registerActivityLifecycleCallbacks(tracker)
        (CommonApp.activityRef?.get() as? FragmentActivity)?.let { tracker.activityRef = WeakReference(it) }
    }

    @JvmStatic
    fun getCurrentActivity(): FragmentActivity? {
        // Null when no FragmentActivity was seeded or resumed, or once it has been collected.
        return tracker.activityRef?.get()
    }

    /** The application context, set by CommonApp.onCreate. */
    @JvmStatic
    fun getContext(): Context = CommonApp.appContext

    @JvmStatic
    fun get(): Context = CommonApp.appContext

    @JvmStatic
    fun getAppContext(): Context = CommonApp.appContext

    @JvmStatic
    fun context(): Context = CommonApp.appContext

    @JvmStatic
    fun appContext(): Context = CommonApp.appContext

    @JvmStatic
    fun getApp(): Application = CommonApp.instance

    /**
     * The JVM getter is renamed to contextValue because its default name, getContext, would clash
     * with the getContext() function above.
     */
    @JvmStatic
    @get:JvmName("contextValue")
    val context: Context
        get() = CommonApp.appContext
}
