/*
 * Wraps one letter for a list row, picking its layout type from the parent's edit mode unless a
 * fixed type is set.
 */
package live.kotlin.code.viewmodel

import com.live.fox.R
import live.kotlin.code.entity.UserLetterInfo
import livedata.ObservableValue
import ui.adapter.BaseItemModel

class UserLetterItemModel(var info: UserLetterInfo,var parent:MessageViewModel) : BaseItemModel() {

    /**
     * -1 means unset; any other value overrides the edit-mode choice.
     */
    var mItemType = -1
    override val itemType: Int get() {
        if (mItemType != -1) {
            return mItemType
        }
        // Read on every access, so toggling bindEdit switches rows between 1 and 0; null counts as
        // not editing.
        return if (parent.bindEdit.value==true) {
            //编辑模式
            1
        } else 0
    }

    override val clickViewIds: ArrayList<Int> get() = arrayListOf(R.id.tvDelMsg, R.id.tvMarkRead, R.id.itemRoot)

    val bindSelect by lazy { ObservableValue(false) }

}
