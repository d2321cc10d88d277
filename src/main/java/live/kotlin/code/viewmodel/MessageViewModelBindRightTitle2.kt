/*
 * Builds the text shown at the private chat's top-right corner on first access, starting empty.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 私聊右上角显示内容
 */
internal val bindRightTitle by lazy {

    ObservableValue("")

}
