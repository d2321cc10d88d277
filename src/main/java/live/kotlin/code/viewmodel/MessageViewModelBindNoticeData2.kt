/*
 * Builds the notice list observable on first access, with no initial argument; system messages use
 * the same CommonMsgItemModel element type.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

import java.util.ArrayList

// ----------------------------------------------------------------- 公告 -----------------------------------------------------------

/**
 * 公告数据
 */
internal val bindNoticeData by lazy {

    ObservableValue<ArrayList<CommonMsgItemModel>>()

}
