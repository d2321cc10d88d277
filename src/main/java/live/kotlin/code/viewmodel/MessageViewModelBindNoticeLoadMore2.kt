/*
 * Builds the notice load-more MutableLiveData on first access; it holds null until a value is set.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 加载更多
 */
internal val bindNoticeLoadMore by lazy {
    MutableLiveData<Boolean>()
}
