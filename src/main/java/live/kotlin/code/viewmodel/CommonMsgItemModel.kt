/*
 * Item model for one notice in a message list: the parent MessageViewModel's edit flag chooses its
 * view type, and it listens for clicks on the delete, mark-read and row views.
 */
package live.kotlin.code.viewmodel

import ui.adapter.BaseItemModel

import com.live.fox.R

import live.kotlin.code.entity.NoticeBean

import livedata.ObservableValue

class CommonMsgItemModel(var info: NoticeBean, var parent: MessageViewModel) : BaseItemModel() {
    /**
     * 是否需要编辑
     * */
    override val itemType: Int get() = if (parent.bindEdit.value == true) 1 else 0
    override val clickViewIds: ArrayList<Int> get() = arrayListOf(R.id.tvDelMsg, R.id.tvMarkRead, R.id.itemRoot)
    val bindSelect by lazy { ObservableValue(false) }
}
