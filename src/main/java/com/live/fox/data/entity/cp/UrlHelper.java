package com.live.fox.data.entity.cp;

import app.support.ApiConfig;

/** Gateway API URLs: the gateway base URL saved by the splash + a path. */
public final class UrlHelper {

    private UrlHelper() {
    }

    public static String appendPath(StringBuilder sb, String path) {
        // Unlike UrlBuilder.build, there is no config-host fallback here: a null or empty gateway
        // gives "/" + path.
        return UrlBuilder.join(sb, ApiConfig.getWayBaseUrl(), path);
    }

    public static String appendBaseUrl(StringBuilder sb, String path) {
        return appendPath(sb, path);
    }
}
