/*
 * Builds the notice screen-status observable on first access, starting at the integer 1.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

/**
 * 界面状态
 */
internal val bindNoticeRvStatus by lazy {

    ObservableValue(1)

}
