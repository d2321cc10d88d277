// Stand-in for Google datatransport (Firebase event upload runtime): only the members this app calls; no uploads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Re-schedules pending uploads at start-up. */
public class WorkInitializer {

    /** Schedules the upload of every transport context that still holds events; this stand-in keeps none. */
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
