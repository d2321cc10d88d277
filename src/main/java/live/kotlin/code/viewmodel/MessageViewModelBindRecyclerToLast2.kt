/*
 * Builds the shared scroll-to-last-item flag on first access, starting at false.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 滚动到最后一个
 */
internal val bindRecyclerToLast by lazy {

    ObservableValue(false)

}
