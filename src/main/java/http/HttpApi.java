/*
 * Static pass-throughs to BaseRequest's companion with no state of their own: one hands back its
 * common parameter map, the other sends a POST through it.
 */
package http;

import com.live.fox.common.JsonCallback;

import java.util.HashMap;

import app.net2.BaseRequest;

/** Encrypted JSON POSTs with the common signed parameters (see app.net2.BaseRequest). */
public final class HttpApi {

    private HttpApi() {
    }

    public static HashMap<String, Object> getCommonParams() {
        return BaseRequest.Companion.buildParams();
    }

    /**
     * The tag and callback go through unchanged.
     */
    public static <T> void post(String tag, String url, HashMap<String, Object> params, JsonCallback<T> callback) {
        BaseRequest.Companion.post(tag, url, params, callback);
    }
}
