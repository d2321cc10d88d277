/*
 * Builds the shared observable for the text to be sent on first access, starting as an empty
 * string.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 发送消息内容
 */
internal val bindMsgContent by lazy {

    ObservableValue("")

}
