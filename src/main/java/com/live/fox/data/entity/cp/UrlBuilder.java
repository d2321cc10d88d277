package com.live.fox.data.entity.cp;

import android.widget.TextView;

import java.util.List;

import app.support.ApiConfig;

/**
 * String helpers: gateway API URLs (the gateway base URL saved by the splash + a path) and
 * plain concatenation.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /** Appends base + path to {@code sb} with exactly one slash between them and returns the text. */
    static String join(StringBuilder sb, String base, String path) {
        String b = base == null ? "" : base;
        while (b.endsWith("/")) b = b.substring(0, b.length() - 1);
        // Existing content of sb stays in front; pass an empty builder to get a bare URL.
        sb.append(b);
        // A null or empty path adds nothing, leaving only the trimmed base.
        if (path != null && !path.isEmpty()) {
            // A path that already starts with "/" is kept as it is, so "//x" keeps both slashes.
            if (!path.startsWith("/")) sb.append('/');
            sb.append(path);
        }
        return sb.toString();
    }

    /**
     * Gateway URL of {@code path}, written to {@code sb}; until the splash has saved a gateway, the
     * config host serves as it.
     */
    public static String build(StringBuilder sb, String path) {
        String gateway = ApiConfig.getWayBaseUrl();
        return join(sb, gateway == null || gateway.isEmpty() ? ApiConfig.getConfigBaseUrl() : gateway, path);
    }

    /**
     * This and the following methods are plain aliases of build(sb, path).
     */
    public static String buildUrl(StringBuilder sb, String path) {
        return build(sb, path);
    }

    public static String buildGatewayUrl(StringBuilder sb, String path) {
        return build(sb, path);
    }

    public static String appendPath(StringBuilder sb, String path) {
        return build(sb, path);
    }

    public static String appendBaseUrl(StringBuilder sb, String path) {
        return build(sb, path);
    }

    public static String append(StringBuilder sb, String path) {
        return build(sb, path);
    }

    public static String appUrl(StringBuilder sb, String path) {
        return build(sb, path);
    }

    /** Concatenates the text of all parts. */
    public static String build(Object... parts) {
        StringBuilder sb = new StringBuilder();
        // A null part appends the text "null".
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }

    public static String concat(Object... parts) {
        return build(parts);
    }

    /** Appends the exception's text to {@code sb} and returns the whole text. */
    public static String appendError(Throwable e, StringBuilder sb) {
        sb.append(e);
        return sb.toString();
    }

    /** Shows values[index] followed by {@code suffix} in {@code view}. */
    public static void setItemText(List<?> values, int index, StringBuilder sb, String suffix, TextView view) {
        // index must lie within values; otherwise get throws.
        sb.append(values.get(index));
        sb.append(suffix);
        view.setText(sb.toString());
    }
}
