// Stand-in for Google Play Billing (library 5, internal names as the app calls them): no Play connection, so nothing is ever purchased.
package com.android.billingclient.api;

/** Result of consuming a purchase. */
public interface e_2 {
    void a(c_2 result);
}
