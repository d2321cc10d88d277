package network;

import com.lzy.okgo.model.HttpHeaders;

import app.net2.BaseRequest;

/** Headers for the app's GET requests. */
public final class HeaderProvider {

    private HeaderProvider() {
    }

    public static HttpHeaders commonHeaders() {
        // Built by BaseRequest on each call, the same source NetUtils.commonHeaders uses.
        return BaseRequest.Companion.buildHeaders();
    }
}
