// Stand-in for the drake Net 3.x library (com.drake.net): the app's minified name of NetConfig.
package com.drake.net

typealias a_2 = NetConfig
