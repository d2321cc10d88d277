package live.kotlin.code.viewmodel

import adapter.BaseItemModel

import com.live.fox.R

import live.kotlin.code.entity.NoticeBean

import observable.ObservableValue

class CommonMsgItemModel(var info: NoticeBean, var parent: MessageViewModel) : BaseItemModel() {
    /**
     * 是否需要编辑
     * */
    override fun getItemType(): Int = if (parent.bindEdit.value == true) 1 else 0
    /**
     * Clicks on these views are delivered to the item's handler.
     */
    override fun getClickViewIds(): ArrayList<Int> = arrayListOf(R.id.tvDelMsg, R.id.tvMarkRead, R.id.itemRoot)
    val bindSelect by lazy { ObservableValue(false) }
}
