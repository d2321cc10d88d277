// Stand-in for the Play Billing library internals (log util and log protos): only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** Log event of a billing request, holding its code. */
public final class zzff {

    public int code;

    public static zza zzv() {
        return new zza();
    }

    /** Builder. */
    public static final class zza {
        final zzff value = new zzff();

        public zza zzj(int code) {
            value.code = code;
            return this;
        }

        public Object zzc() {
            return value;
        }
    }

    @Override
    public String toString() {
        return "request{code=" + code + "}";
    }
}
