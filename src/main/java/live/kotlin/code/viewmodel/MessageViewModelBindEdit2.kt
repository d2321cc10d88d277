/*
 * Builds one module-wide observable flag for message edit state on first access, starting at
 * false.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 消息编辑状态绑定
 */
internal val bindEdit by lazy {

    ObservableValue(false)

}
