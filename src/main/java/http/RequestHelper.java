package http;

import java.util.HashMap;

import app.net2.BaseRequest;

/** Encrypted JSON POSTs with the common signed parameters (see app.net2.BaseRequest). */
public final class RequestHelper {

    private RequestHelper() {
    }

    public static HashMap<String, Object> commonParams() {
        return BaseRequest.Companion.buildParams();
    }

    /**
     * Takes only RequestCallback, so the reply is ignored unless the callback overrides onSuccess.
     */
    public static void request(String tag, String url, HashMap<String, Object> params, RequestCallback callback) {
        BaseRequest.Companion.post(tag, url, params, callback);
    }
}
