/*
 * Builds the system message edit flag on first access, starting at false.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 系统消息 编辑
 */
internal val bindSystemEdit by lazy {

    ObservableValue(false)

}
