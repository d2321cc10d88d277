// Stand-in for the ShareTrace install-attribution SDK: only the members this app calls; no network.
package cn.net.shoot.sharetracesdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Install attribution. The service traces an install to the share link its user followed before
 * installing; this stand-in has no service, so the link is the setting {@code install.link} (a
 * system property). Without it every query finds no trace.
 */
public final class ShareTrace {

    private ShareTrace() {
    }

    /** Answers {@code listener} on the main thread with the link's parameters, or "no install trace". */
    public static void getInstallTrace(ShareTraceInstallListener listener) {
        String link = System.getProperty("install.link", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (link.isEmpty()) {
                listener.onError(-1, "no install trace");
                return;
            }
            Uri uri = Uri.parse(link);
            Map<String, String> params = new LinkedHashMap<>();
            for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
            listener.onInstall(params);
        });
    }
}
