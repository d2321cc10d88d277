// Stand-in for the OkGo 3.x library (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

/** POST request sending the body set with {@link #upRequestBody} (an empty body if none). */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    protected RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequestBuilder() {
        RequestBody body = requestBody != null ? requestBody : RequestBody.create(new byte[0], null);
        return new okhttp3.Request.Builder().post(body);
    }
}
