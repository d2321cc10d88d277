// Stand-in for the Play Billing library internals (log util and log protos): only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** Log event of a failed billing call: its result details and the call type. */
public final class zzfb {

    public zzfj details;
    public int type;

    public static zza zzv() {
        return new zza();
    }

    /** Builder. */
    public static final class zza {
        final zzfb value = new zzfb();

        public zza zzi(zzfj.zza details) {
            value.details = details.value;
            return this;
        }

        public zza zzk(int type) {
            value.type = type;
            return this;
        }

        public Object zzc() {
            return value;
        }
    }

    @Override
    public String toString() {
        return "failure{type=" + type + ", " + details + "}";
    }
}
