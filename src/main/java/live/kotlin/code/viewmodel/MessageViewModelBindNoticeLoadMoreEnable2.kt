/*
 * Builds the MutableLiveData that gates notice load-more on first access, starting at false.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 加载更多是否可用
 */
internal val bindNoticeLoadMoreEnable by lazy {
    MutableLiveData(false)
}
