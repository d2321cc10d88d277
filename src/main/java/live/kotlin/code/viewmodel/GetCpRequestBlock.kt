/*
 * Adds each entry of params to a request as a query parameter; null params add nothing.
 */
package live.kotlin.code.viewmodel

import app.net.request.QueryRequest

/** 获取彩票类游戏数据 */
class GetCpRequestBlock(private val params: Map<String, String>?) : (QueryRequest) -> Unit {
    override fun invoke(request: QueryRequest) {
        params?.let { map ->
            map.keys.forEach { key ->
                request.addQueryParameter(key, map[key])
            }
        }
    }
}
