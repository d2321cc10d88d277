/*
 * Binds SpinCustomEntity items into editable rows: the edit field is filled from viewContent, and
 * the add and delete icons follow the showAdd and showDel flags. Text typed into the field is not
 * written back to the entity by this adapter.
 */
package com.live.fox.ui.live

import android.text.Editable
import android.widget.EditText
import android.widget.ImageView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.SpinCustomEntity

class SpinCustomAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_spin_custom) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as SpinCustomEntity
        val etContent = holder.getView<EditText>(R.id.etContent)
        val ivAdd = holder.getView<ImageView>(R.id.ivAdd)
        val ivDel = holder.getView<ImageView>(R.id.ivDel)
        ivAdd.isVisible = item.showAdd
        ivDel.isVisible = item.showDel
        // A new Editable is built on each bind, which replaces any text left in a reused row with
        // this item's content.
        etContent.text = Editable.Factory.getInstance().newEditable(item.viewContent)
    }
}
