// Stand-in for the Tencent LiteAV SDK licence entry point: only the members this app calls; no network.
package com.tencent.live2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK-wide settings. The licence check of this stand-in always refuses the licence. */
public final class V2TXLivePremier {

    private static boolean licenceSet;
    private static V2TXLivePremierObserver observer;

    private V2TXLivePremier() {
    }

    /** Registers the licence; its result goes to the observer. */
    public static void setLicence(Context context, String url, String key) {
        licenceSet = true;
        report();
    }

    public static void setObserver(V2TXLivePremierObserver premierObserver) {
        observer = premierObserver;
        report();
    }

    private static void report() {
        V2TXLivePremierObserver target = observer;
        if (licenceSet && target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onLicenceLoaded(-1, "licence not verified"));
        }
    }

    /** SDK-wide events; every callback does nothing unless overridden. */
    public abstract static class V2TXLivePremierObserver {

        /** {@code result} 0 = licence valid, anything else = refused, with {@code reason}. */
        public void onLicenceLoaded(int result, String reason) {
        }
    }
}
