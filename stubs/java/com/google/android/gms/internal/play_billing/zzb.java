// Stand-in for the Play Billing library internals (log util and log protos): only the members this app calls.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Billing log output. */
public final class zzb {

    private zzb() {
    }

    /** Warning {@code message} under {@code tag}. */
    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }
}
