// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.request

import app.net.BodyConverter
import com.drake.net.NetConfig
import okhttp3.Request
import kotlin.reflect.KType

/** The converter attached to this request, or the global one. */
fun Request.converter(): BodyConverter = tag(BodyConverter::class.java) ?: NetConfig.converter

/** Records the expected result type on the request. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)
