/*
 * Builds the private chat refresh-enable observable on first access; it starts true, unlike the
 * notice and system ones.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

// -------------------------------------------- 私聊 -------------------------------------------

/**
 * 刷新使能
 */
internal val bindLetterDetailRefreshEnable by lazy {

    ObservableValue(true)

}
