/*
 * Empty final implementations of six activity lifecycle callbacks, leaving onActivityDestroyed as
 * the one abstract callback subclasses must supply.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Final, so subclasses cannot react to these six events.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override final fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override final fun onActivityStarted(activity: Activity) {}
    override final fun onActivityResumed(activity: Activity) {}
    override final fun onActivityPaused(activity: Activity) {}
    override final fun onActivityStopped(activity: Activity) {}
    override final fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
