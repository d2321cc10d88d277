// Stand-in for Google Play Billing (library 5, internal names as the app calls them): no Play connection, so nothing is ever purchased.
package com.android.billingclient.api;

/** Time-out fallback of a product details query; nothing is pending in this stand-in. */
public final class s_2 implements Runnable {

    private final a_2 client;
    private final Object listener;

    public s_2(a_2 client, Object listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
