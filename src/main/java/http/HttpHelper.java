package http;

import com.lzy.okgo.model.HttpHeaders;

import app.net2.BaseRequest;

/** Headers for the app's GET requests. */
public final class HttpHelper {

    private HttpHelper() {
    }

    public static HttpHeaders getCommonHeaders() {
        // Headers, not the body parameters that buildParams gives for POSTs.
        return BaseRequest.Companion.buildHeaders();
    }
}
