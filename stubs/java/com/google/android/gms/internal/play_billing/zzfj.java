// Stand-in for the Play Billing library internals (log util and log protos): only the members this app calls.
package com.google.android.gms.internal.play_billing;

/** Result details of a failed billing call: response code, debug message, reason. */
public final class zzfj {

    public int responseCode;
    public String debugMessage;
    public int reason;

    public static zza zzv() {
        return new zza();
    }

    /** Builder. */
    public static final class zza {
        final zzfj value = new zzfj();

        public zza zzj(int responseCode) {
            value.responseCode = responseCode;
            return this;
        }

        public zza zzi(String debugMessage) {
            value.debugMessage = debugMessage;
            return this;
        }

        public zza zzk(int reason) {
            value.reason = reason;
            return this;
        }

        public Object zzc() {
            return value;
        }
    }

    @Override
    public String toString() {
        return "result{code=" + responseCode + ", message=" + debugMessage + ", reason=" + reason + "}";
    }
}
