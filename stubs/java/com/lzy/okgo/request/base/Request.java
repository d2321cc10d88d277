// Stand-in for the OkGo 3.x library (com.lzy.okgo): only the members this app calls, on OkHttp 4.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;

import cachepolicy.CacheStrategy;
import callback.ResponseCallback;
import http.Response2;
import okhttp3.Call;
import okhttp3.Callback;

/**
 * One HTTP request. {@link #execute} runs it on OkHttp's threads, converts the body with the
 * callback and delivers onSuccess/onError and then onFinish on the main thread.
 */
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected CacheStrategy<T> cachePolicy;
    protected Call rawCall;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public CacheStrategy<T> getCachePolicy() {
        return cachePolicy;
    }

    public Call getRawCall() {
        return rawCall;
    }

    /** Method and body of the OkHttp request; url, tag and headers are added by {@link #buildRequest}. */
    protected abstract okhttp3.Request.Builder generateRequestBuilder();

    public okhttp3.Request buildRequest() {
        okhttp3.Request.Builder builder = generateRequestBuilder().url(url).tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public void execute(final ResponseCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        if (callback != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onStart(this);
            } else {
                delivery.post(() -> callback.onStart(this));
            }
        }
        rawCall = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                deliver(delivery, callback, Response2.error(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliver(delivery, callback, Response2.error(false, call, response,
                            new IOException("HTTP " + code + " " + response.message())));
                    return;
                }
                if (callback == null) {
                    response.close();
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    deliver(delivery, callback, Response2.success(false, body, call, response));
                } catch (Throwable t) {
                    deliver(delivery, callback, Response2.error(false, call, response, t));
                }
            }
        });
    }

    private static <T> void deliver(Handler delivery, ResponseCallback<T> callback, Response2<T> response) {
        if (callback == null) return;
        delivery.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
