// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.request

import app.net.request.BaseRequest

/** Request without a body; parameters go into the query string. */
class UrlRequest : BaseRequest() {

    fun param(name: String, value: String?) {
        if (value != null) urlBuilder.setQueryParameter(name, value)
    }
}
