/*
 * Builds the system message list observable on first access; bindSystemChildClickListener re-posts
 * its current value after child clicks.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

import java.util.ArrayList

// ----------------------------------------- 系统消息 -----------------------------------

/**
 * 系统消息数据
 */
internal val bindSystemData by lazy {

    ObservableValue<ArrayList<CommonMsgItemModel>>()

}
