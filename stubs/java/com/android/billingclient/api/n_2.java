// Stand-in for Google Play Billing (library 5, internal names as the app calls them): no Play connection, so nothing is ever purchased.
package com.android.billingclient.api;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfz;

/** Billing event log; this stand-in writes the events to logcat only. */
public class n_2 {

    public n_2(Context context) {
    }

    public void a(zzfz event) {
        Log.d("BillingLogger", String.valueOf(event));
    }

    /** Logs an API failure. */
    public void e(zzfb failure) {
        a((zzfz) zzfz.zzv().zzi(failure).zzc());
    }
}
