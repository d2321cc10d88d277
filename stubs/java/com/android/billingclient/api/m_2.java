// Stand-in for Google Play Billing (library 5, internal names as the app calls them): no Play connection, so nothing is ever purchased.
package com.android.billingclient.api;

/** Standard billing results. */
public final class m_2 {

    private m_2() {
    }

    /** Bad call (developer error). */
    public static final c_2 d = new c_2(5, "Invalid request.");
    /** Internal error. */
    public static final c_2 e = new c_2(6, "An internal error occurred.");
    /** Not connected to Google Play. */
    public static final c_2 g = new c_2(-1, "Service connection is disconnected.");
}
