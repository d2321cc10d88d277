package com.live.fox.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.live.fox.common.CommonApp;

import java.util.ArrayList;
import java.util.LinkedList;

import app.ui.AppContextHolder;

/**
 * Keeps the list of live activities (oldest first) and finishes them by class.
 */
public final class ActivityUtils {

    /**
     * Ordered by last creation or resume, newest at the end.
     */
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    static {
        // Activities are followed from first use on; the one on top now is seeded into the list.
        Activity top = CommonApp.activityRef == null ? null : CommonApp.activityRef.get();
        if (top != null && !top.isFinishing()) ACTIVITIES.add(top);
        if (CommonApp.instance != null) {
            CommonApp.instance.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Creation and resume both move the activity to the end, keeping the list in
                // most-recently-active order.
                @Override public void onActivityCreated(Activity activity, Bundle state) { moveToTop(activity); }
                @Override public void onActivityStarted(Activity activity) {}
                @Override public void onActivityResumed(Activity activity) { moveToTop(activity); }
                @Override public void onActivityPaused(Activity activity) {}
                @Override public void onActivityStopped(Activity activity) {}
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
                @Override public void onActivityDestroyed(Activity activity) { ACTIVITIES.remove(activity); }
            });
        }
    }

    private ActivityUtils() {
    }

    private static void moveToTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }

    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    /** The most recently resumed activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i);
            if (!activity.isFinishing()) return activity;
        }
        // Falls back to the app's own reference when every listed activity is finishing or none
        // are listed.
        return CommonApp.activityRef == null ? null : CommonApp.activityRef.get();
    }

    /** Keeps only the activities of the given class: every other open activity is finished. */
    public static void record(Class<? extends Activity> keep) {
        // Iterates a copy so the list may change while activities are being finished.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            // Matches the exact class, so subclasses of keep are finished too.
            if (!keep.equals(activity.getClass())) activity.finish();
        }
    }

    /** Finishes every open activity of the given class. */
    public static void finishActivities(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            // Exact class match; subclasses are left open.
            if (clazz.equals(activity.getClass())) activity.finish();
        }
    }

    /** Finishes the open activities of the given class. */
    public static void finishActivity(Class<? extends Activity> clazz) {
        finishActivities(clazz);
    }
}
