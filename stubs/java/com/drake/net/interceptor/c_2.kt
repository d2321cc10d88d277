// Stand-in for the drake Net 3.x library (com.drake.net): the app's minified name of RequestInterceptor.
package com.drake.net.interceptor

typealias c_2 = RequestInterceptor
