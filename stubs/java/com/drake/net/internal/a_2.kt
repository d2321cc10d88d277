// Stand-in for the drake Net 3.x library (com.drake.net): the app's minified name of NetDeferred.
package com.drake.net.internal

typealias a_2<M> = NetDeferred<M>
