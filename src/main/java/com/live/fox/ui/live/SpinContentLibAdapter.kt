/*
 * Binds SpinCustomEntity items into read-only rows showing the content text and a small badge with
 * its selection position. The badge is hidden whenever selectPos is zero or negative.
 */
package com.live.fox.ui.live

import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.SpinCustomEntity

class SpinContentLibAdapter :BaseQuickAdapter<Any,BaseViewHolder>(R.layout.item_spin_lib){
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as SpinCustomEntity
        holder.getView<TextView>(R.id.tvContent).text = item.viewContent
        val tvPos = holder.getView<TextView>(R.id.tvSelPos)
        tvPos.isVisible = item.selectPos > 0
        // The text is set even when hidden, so a later bind with a positive selectPos shows the
        // right number.
        tvPos.text = item.selectPos.toString()
    }

}
