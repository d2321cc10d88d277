/*
 * Builds the private chat refresh-state observable on first access, starting at false.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 当前 刷新状态
 */
internal val bindLetterDetailRefreshState by lazy {

    ObservableValue(false)

}
