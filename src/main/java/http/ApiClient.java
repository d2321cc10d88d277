package http;

import com.live.fox.common.JsonCallback;

import java.util.HashMap;

import app.net2.BaseRequest;
import userdata.UserStore;

/** Encrypted JSON POSTs with the common signed parameters (see app.net2.BaseRequest). */
public final class ApiClient {

    private ApiClient() {
    }

    /** Loads the stored user before a batch of requests, so they carry its id. */
    public static void prepare() {
        // The returned user is discarded; called for the load alone.
        UserStore.getUser();
    }

    /** The common request parameters (app id, device, timestamp, signatures, token). */
    public static HashMap<String, Object> commonHeaders() {
        // Body parameters, built by the same call as HttpApi.getCommonParams.
        return BaseRequest.Companion.buildParams();
    }

    public static <T> void request(String tag, String url, HashMap<String, Object> params, JsonCallback<T> callback) {
        BaseRequest.Companion.post(tag, url, params, callback);
    }
}
