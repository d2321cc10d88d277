/*
 * Application class that extends CommonApp and, after the base setup in onCreate, registers itself
 * for component callbacks. A low-memory notification triggers an attempt to kill the background
 * processes of every package reported as running, and then always ends this app's own process.
 * Trim-memory notifications are only logged by level name, and nothing is released at any level.
 */
package com.live.fox

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.os.Process
import com.live.fox.common.CommonApp
import app.ui.AppContextHolder
import com.live.fox.utils.LogUtils2
import java.util.Collections
import java.util.HashSet

class App : CommonApp(), ComponentCallbacks2 {

    override fun onCreate() {
        super.onCreate()
        // Registered after super.onCreate so the base setup finishes first; from then on this
        // object receives the memory callbacks handled below.
        registerComponentCallbacks(this)
    }

    override fun onLowMemory() {
        LogUtils2.log("onLowMemory")
        // "activity" is the ACTIVITY_SERVICE name, and the nullable cast lets a missing manager
        // take the empty branch instead of throwing.
        val activityManager = AppContextHolder.getApp().getSystemService("activity") as ActivityManager?
        if (activityManager == null) {
            Collections.emptySet<String>()
        } else {
            // Kill the background processes of every running package, then drop the ones still alive from the set
            val runningAppProcesses = activityManager.runningAppProcesses
            val killedPackages = HashSet<String>()
            for (info in runningAppProcesses) {
                for (pkg in info.pkgList) {
                    // This platform call needs the KILL_BACKGROUND_PROCESSES permission and
                    // affects only processes the system treats as background.
                    activityManager.killBackgroundProcesses(pkg)
                    killedPackages.add(pkg)
                }
            }
            // The list is fetched again after the kills, so any package removed here still has a
            // running process, and only packages whose processes disappeared stay in the set.
            for (info in activityManager.runningAppProcesses) {
                for (pkg in info.pkgList) {
                    killedPackages.remove(pkg)
                }
            }
        }
        // This runs after both branches, so every low-memory callback ends with this app's own
        // process killed.
        Process.killProcess(Process.myPid())
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    /**
     * Each level is compared on its own, and a level outside these seven logs nothing.
     */
    override fun onTrimMemory(level: Int) {
        if (level == TRIM_MEMORY_BACKGROUND)
            LogUtils2.log("onTrimMemory", "TRIM_MEMORY_BACKGROUND")
        if (level == TRIM_MEMORY_COMPLETE)
            LogUtils2.log("onTrimMemory", "TRIM_MEMORY_COMPLETE")
        if (level == TRIM_MEMORY_MODERATE)
            LogUtils2.log("onTrimMemory", "TRIM_MEMORY_MODERATE")
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            LogUtils2.log("onTrimMemory", "TRIM_MEMORY_RUNNING_CRITICAL")
        if (level == TRIM_MEMORY_RUNNING_LOW)
            LogUtils2.log("onTrimMemory", "TRIM_MEMORY_RUNNING_LOW")
        if (level == TRIM_MEMORY_RUNNING_MODERATE)
            LogUtils2.log("onTrimMemory", "TRIM_MEMORY_RUNNING_MODERATE")
        if (level == TRIM_MEMORY_UI_HIDDEN)
            LogUtils2.log("onTrimMemory", "TRIM_MEMORY_UI_HIDDEN")

    }
}
