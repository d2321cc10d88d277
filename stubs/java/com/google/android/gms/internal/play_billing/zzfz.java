// Stand-in for the Play Billing library internals (log util and log protos): only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** One billing log entry: a context plus a failure or a request event. */
public final class zzfz {

    public zzfm context;
    public zzfb failure;
    public zzff request;

    public static zza zzv() {
        return new zza();
    }

    /** Builder. */
    public static final class zza {
        final zzfz value = new zzfz();

        public zza zzk(zzfm context) {
            value.context = context;
            return this;
        }

        public zza zzi(zzfb failure) {
            value.failure = failure;
            return this;
        }

        public zza zzj(zzff request) {
            value.request = request;
            return this;
        }

        public Object zzc() {
            return value;
        }
    }

    @Override
    public String toString() {
        return "log{" + (failure != null ? failure : request) + "}";
    }
}
