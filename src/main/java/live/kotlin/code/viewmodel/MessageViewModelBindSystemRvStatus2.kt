/*
 * Builds the system screen-status observable on first access, starting at integer 1, matching
 * notices.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 系统消息 界面状态
 */
internal val bindSystemRvStatus by lazy {

    ObservableValue(1)

}
