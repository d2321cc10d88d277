/*
 * Builds the system refresh-enable observable on first access, starting at false.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 刷新使能
 */
internal val bindSystemRefreshEnable by lazy {

    ObservableValue(false)

}
