package sdkutil;

import android.os.Bundle;

/** Helpers of the social SDK glue; the SDK itself (its Graph API) is not part of this build. */
public final class SdkUtils {

    private SdkUtils() {
    }

    /** Puts the link's text under {@code key}, if there is a link. */
    public static void putLinkValue(Bundle bundle, String key, Object link) {
        // The link's toString() is stored, so any object type works; a null link leaves the key
        // absent.
        if (link != null) bundle.putString(key, link.toString());
    }

    public static void putStringValue(Bundle bundle, String key, String value) {
        // Empty strings are skipped like null, so the key is absent rather than "".
        if (value != null && !value.isEmpty()) bundle.putString(key, value);
    }

    /** No Graph API in this build: nothing is fetched and the callback is not called. */
    public static void fetchUserInfo(Object callback, String accessToken) {
    }

    /** No app-link scheme is registered in this build. */
    public static boolean hasAppLinkScheme() {
        return false;
    }

    /** No data-processing restriction applies. */
    public static boolean isProcessingRestricted() {
        return false;
    }
}
