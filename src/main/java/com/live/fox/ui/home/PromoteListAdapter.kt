/*
 * Fills each HongdongBean row with a type label and a banner image loaded from activityHomePage.
 */
package com.live.fox.ui.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.HongdongBean
import com.live.fox.utils.ImageLoader

class PromoteListAdapter(data: ArrayList<HongdongBean>): BaseQuickAdapter<HongdongBean, BaseViewHolder>(R.layout.huodonglist_fragment_item, data) {
    override fun convert(holder: BaseViewHolder, item: HongdongBean) {
        // A distributeType of exactly 2 picks activity_type. Any other value picks
        // activity_type_auto.
        val text = if (item.distributeType == 2) context.getString(R.string.activity_type) else context.getString(R.string.activity_type_auto)
        holder.setText(R.id.home_activity_type,text)
        ImageLoader.loadBanner(context, item.activityHomePage, holder.getView<ImageView>(R.id.image))
    }
}
