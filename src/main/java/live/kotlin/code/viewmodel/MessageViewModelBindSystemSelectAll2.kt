/*
 * Builds the system select-all flag on first access, starting at false; it is separate from
 * bindSelectAll.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 系统消息 全选
 */
internal val bindSystemSelectAll by lazy {

    ObservableValue(false)

}
