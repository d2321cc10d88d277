/*
 * Builds the private chat edit flag on first access, starting at false; it is separate from
 * bindEdit.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 私聊编辑状态绑定
 */
internal val bindPrivateEdit by lazy {

    ObservableValue(false)

}
