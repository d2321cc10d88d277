/*
 * Bundles a tag, URL, OkGo headers and a JSON string for one request.
 */
package live.kotlin.code.entity

import com.lzy.okgo.model.HttpHeaders

data class JsonPostParameter(val tag: String, val url: String, val headers: HttpHeaders, val json: String)
