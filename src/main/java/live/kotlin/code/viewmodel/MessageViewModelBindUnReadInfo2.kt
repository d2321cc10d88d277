/*
 * Builds the observable for unread message info on first access, with no initial argument.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

import live.kotlin.code.entity.MsgUnReadInfo

/**
 * 未读消息数据集合
 */
internal val bindUnReadInfo by lazy {

    ObservableValue<MsgUnReadInfo>()

}
