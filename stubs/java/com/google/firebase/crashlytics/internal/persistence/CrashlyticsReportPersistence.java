// Stand-in for Firebase (R8-named members as this app calls them): no network, no Google services.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

/** Crash report files. */
public final class CrashlyticsReportPersistence {

    private CrashlyticsReportPersistence() {
    }

    /** Orders report files newest session first (session ids grow with time). */
    public static int c(File first, File second) {
        return second.getName().compareTo(first.getName());
    }
}
