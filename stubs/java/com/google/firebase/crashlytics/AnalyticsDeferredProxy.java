// Stand-in for Firebase (R8-named members as this app calls them): no network, no Google services.
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

/** Hands analytics events to the analytics logger once one is available (none in this stand-in). */
public class AnalyticsDeferredProxy {

    /** The analytics logger; stays null without Firebase Analytics. */
    public AnalyticsEventLogger logger;

    /** Forwards the event to the logger, or drops it when there is none. */
    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
        if (proxy.logger != null) {
            proxy.logger.logEvent(name, params);
        }
    }
}
