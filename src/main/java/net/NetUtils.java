/*
 * Static pass-throughs to the BaseRequest companion, so Java callers can build the shared request
 * parameters and headers and send a POST without naming the companion themselves.
 */
package net;

import com.live.fox.common.JsonCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;

import app.net2.BaseRequest;

/** Common parameters and headers, and encrypted JSON POSTs (see app.net2.BaseRequest). */
public final class NetUtils {

    private NetUtils() {
    }

    public static HashMap<String, Object> commonParams() {
        return BaseRequest.Companion.buildParams();
    }

    public static HttpHeaders commonHeaders() {
        return BaseRequest.Companion.buildHeaders();
    }

    /**
     * The tag is passed on unchanged, and the reply or failure reaches the callback through
     * BaseRequest's post.
     */
    public static <T> void postJson(String tag, String url, HashMap<String, Object> params, JsonCallback<T> callback) {
        BaseRequest.Companion.post(tag, url, params, callback);
    }
}
