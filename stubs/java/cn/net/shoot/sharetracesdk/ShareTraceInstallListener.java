// Stand-in for the ShareTrace install-attribution SDK: only the members this app calls.
package cn.net.shoot.sharetracesdk;

import java.util.Map;

/** Answer of {@link ShareTrace#getInstallTrace}. */
public interface ShareTraceInstallListener {

    /** The install was traced; {@code params} are the parameters attached to the share link. */
    void onInstall(Map<String, String> params);

    /** No trace is available. */
    void onError(int code, String message);
}
