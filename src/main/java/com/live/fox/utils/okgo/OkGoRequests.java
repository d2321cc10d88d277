/*
 * Builds OkGo requests. GET requests carry their parameters in the URL query. POST requests carry
 * the parameter map as Gson JSON passed through EncryptUtils.encrypt. The header helpers add
 * headers to the given request and return that same object for chaining.
 */
package com.live.fox.utils.okgo;

import android.net.Uri;

import com.live.fox.utils.EncryptUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import util.GsonHolder;

/**
 * OkGo request builders: GET with the parameters in the query string, POST with the parameters as
 * encrypted JSON.
 */
public final class OkGoRequests {

    public static final class Holder {
        /**
         * Set when Holder is first accessed, through lazy class initialisation.
         */
        public static final OkGo instance = OkGo.getInstance();
    }

    private OkGoRequests() {
    }

    /** {@code url} with {@code params} appended as query parameters. */
    public static String appendParams(String url, Map<String, ?> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Null values are left out, and the others are added as their String.valueOf text.
            // Uri.Builder encodes them and appends them after any existing query, so {a=1, b=null}
            // adds only a=1.
            if (entry.getValue() != null) builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }

    public static GetRequest getRequest(String url, Map<String, ?> params) {
        return OkGo.get(appendParams(url, params));
    }

    public static GetRequest buildGetRequest(String url, Map<String, ?> params) {
        return getRequest(url, params);
    }

    public static PostRequest post(String url, Map<String, ?> params) {
        String json = GsonHolder.gson.toJson(params);
        // The JSON is encoded as UTF-8 before encryption, and the body is labelled
        // application/json with a UTF-8 charset.
        RequestBody body = RequestBody.create(EncryptUtils.encrypt(json.getBytes(StandardCharsets.UTF_8)),
                MediaType.parse("application/json; charset=utf-8"));
        PostRequest<Object> request = OkGo.post(url);
        return request.upRequestBody(body);
    }

    public static Request withHeaders(Request request, HttpHeaders headers) {
        request.headers(headers);
        return request;
    }

    public static Request addHeaders(Request request, HttpHeaders headers) {
        return withHeaders(request, headers);
    }
}
