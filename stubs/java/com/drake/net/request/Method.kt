// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.request

enum class Method {
    GET, POST, HEAD, OPTIONS, PUT, DELETE, PATCH, TRACE
}
