// Stand-in for the Play Billing library internals (log util and log protos): only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** Context attached to billing log events. */
public final class zzfm {
}
