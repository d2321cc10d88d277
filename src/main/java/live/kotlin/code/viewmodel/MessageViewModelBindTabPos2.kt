/*
 * Builds the current tab position observable on first access, starting at index 0.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 当前 页签位置
 */
internal val bindTabPos by lazy {

    ObservableValue(0)

}
