package live.kotlin.code.viewmodel

import app.net.request.QueryRequest

/**
 * 将 params 中的每一项作为查询参数添加到请求
 */
internal fun lunboParamsBlock(params: HashMap<String?, String?>?): QueryRequest.() -> Unit = {
    params?.let { p ->
        p.keys.forEach { key ->
            if (key != null) addQueryParameter(key, p[key])
        }
    }
}
