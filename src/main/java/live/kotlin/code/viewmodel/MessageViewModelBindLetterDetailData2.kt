/*
 * Builds the shared observable for the private chat item list on first access, with no initial
 * argument.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

import java.util.ArrayList

/**
 * 私聊数据
 */
internal val bindLetterDetailData by lazy {

    ObservableValue<ArrayList<UserLetterItemModel>>()

}
