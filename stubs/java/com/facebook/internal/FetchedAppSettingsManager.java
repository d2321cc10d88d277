// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

/** App settings from the Facebook server. The stand-in never fetches any, so listeners are never called. */
public final class FetchedAppSettingsManager {

    private FetchedAppSettingsManager() {
    }

    /** Listeners waiting for the settings. */
    public static final ConcurrentLinkedQueue<Object> e = new ConcurrentLinkedQueue<>();

    /** Starts loading the settings; there is no server to load them from. */
    public static void c() {
    }
}
