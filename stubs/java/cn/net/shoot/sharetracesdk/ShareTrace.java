// Stand-in for the ShareTrace install-attribution SDK: only the members this app calls; no network.
package cn.net.shoot.sharetracesdk;

import android.os.Handler;
import android.os.Looper;

/** Install attribution: this stand-in has no attribution service, so every query finds no trace. */
public final class ShareTrace {

    private ShareTrace() {
    }

    /** Answers {@code listener} on the main thread with "no install trace". */
    public static void getInstallTrace(ShareTraceInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "no install trace"));
    }
}
