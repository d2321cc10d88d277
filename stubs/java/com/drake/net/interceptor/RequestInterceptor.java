// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.interceptor;

import app.net.request.BaseRequest;

/** Sees every Net request before it is sent (e.g. to add headers). */
public interface RequestInterceptor {

    void interceptor(BaseRequest request);

    /** The app's minified name of {@link #interceptor}. */
    default void a(BaseRequest request) {
        interceptor(request);
    }
}
