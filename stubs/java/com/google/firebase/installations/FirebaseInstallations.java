// Stand-in for Firebase (R8-named members as this app calls them): no network, no Google services.
package com.google.firebase.installations;

import java.util.UUID;

/** Installation id of this app instance; made locally, never registered with a server. */
public class FirebaseInstallations {

    /**
     * A new id for each instance, stored nowhere. Firebase keeps the id so it survives restarts.
     */
    private final String id = UUID.randomUUID().toString().replace("-", "");

    /** The installation id. */
    public static Object e(FirebaseInstallations installations) {
        return installations.id;
    }
}
