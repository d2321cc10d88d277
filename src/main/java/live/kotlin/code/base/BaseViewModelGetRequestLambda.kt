/*
 * Copies every params entry into the request as a query parameter and does nothing when params is
 * null.
 */
package live.kotlin.code.base

import app.net.request.QueryRequest

class BaseViewModelGetRequestLambda(
    private val params: Map<String,String>?,
) : (QueryRequest) -> Unit {

    override fun invoke(request: QueryRequest) {
        params?.forEach {
            request.addQueryParameter(it.key, it.value)
        }
    }
}
