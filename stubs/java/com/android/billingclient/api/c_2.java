// Stand-in for Google Play Billing (library 5, internal names as the app calls them): no Play connection, so nothing is ever purchased.
package com.android.billingclient.api;

/** Outcome of a billing call: {@link #a} the response code (0 = OK), {@link #b} a debug message. */
public final class c_2 {

    public final int a;
    public final String b;

    public c_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
