/*
 * Copies every non-null map entry into a multipart request's form builder, as a block run while
 * building a POST.
 */
package live.kotlin.code.base

import app.net.request.MultipartRequest

class BaseViewModelPostFormMapRequest111(private val params: Map<String,String>): (MultipartRequest) -> Unit {


    override fun invoke(post: MultipartRequest) {
        // 构造来添加map参数
        for (k in params.keys) {
            params[k]?.let { post.formBuilder.add(k, it) }
        }
    }
}
