package e5

import app.support.ApiConfig
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Posts [params] as encrypted JSON to [url] and hands the reply's data to [success] when its code
 * is 0; [isSilently] keeps failures from being shown.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseViewModel.postMapRequest(
    url: String,
    params: Map<String, Any?>,
    showLoading: Boolean = false,
    isSilently: Boolean = false,
    noinline success: (T?) -> Unit
) {
    // typeOf keeps T's generic arguments, so the reply parses as BaseEntity<T> even for lists;
    // errors are shown unless isSilently.
    ApiConfig.postMap(this, url, params, typeOf<BaseEntity<T>>().javaType, showLoading, !isSilently, {}, success)
}

/** The app error (code and user message) for a failed request. */
fun Throwable.toXmAppException(): XmAppException = ApiConfig.toXmAppException(this)
