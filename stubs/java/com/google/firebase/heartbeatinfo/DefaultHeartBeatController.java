// Stand-in for Firebase (R8-named members as this app calls them): no network, no Google services.
package com.google.firebase.heartbeatinfo;

/** Records that the app was used today, for the (absent) Firebase backends. */
public class DefaultHeartBeatController {

    /** Registers today's heartbeat; this stand-in sends heartbeats nowhere, so there is nothing to keep. */
    public static Object a(DefaultHeartBeatController controller) {
        return null;
    }
}
