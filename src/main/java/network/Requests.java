package network;

import com.lzy.okgo.model.HttpHeaders;

import app.net2.BaseRequest;

/** Headers for the app's GET requests. */
public final class Requests {

    private Requests() {
    }

    public static HttpHeaders buildHeaders() {
        // Built by BaseRequest on each call, like HeaderProvider.commonHeaders.
        return BaseRequest.Companion.buildHeaders();
    }
}
