// Stand-in for Google Play Billing (library 5, internal names as the app calls them): no Play connection, so nothing is ever purchased.
package com.android.billingclient.api;

/** A purchase: {@link #a} the purchase JSON, {@link #b} its signature. */
public class Purchase {

    public final String a;
    public final String b;

    /**
     * The JSON is not parsed here; the real class throws JSONException on bad JSON.
     */
    public Purchase(String json, String signature) {
        this.a = json;
        this.b = signature;
    }
}
