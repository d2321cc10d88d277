// Stand-in for Google Play Billing (library 5, internal names as the app calls them): no Play connection, so nothing is ever purchased.
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

/** Product details query job. Without a Play connection there is nothing to query. */
public final class p_2 implements Callable<Object> {

    private final a_2 client;
    private final String type;
    private final List<String> products;
    private final Object listener;

    public p_2(a_2 client, String type, List<String> products, Object listener) {
        this.client = client;
        this.type = type;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public Object call() {
        return null;
    }
}
