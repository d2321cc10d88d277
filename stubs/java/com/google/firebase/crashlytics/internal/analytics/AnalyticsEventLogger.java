// Stand-in for Firebase (R8-named members as this app calls them): no network, no Google services.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/** Receiver of analytics events. */
public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
