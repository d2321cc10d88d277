/*
 * Binds recommended Anchor entries to list items that show the nickname and cover image, using the
 * same first-item margin rule as the game list.
 */
package com.live.fox.ui.home

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.home.HomeAggregateFragment
import common.ResponseConverters.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.Anchor
import com.live.fox.utils.ImageLoader

class LiveRecommendAdapter(val fragment: HomeAggregateFragment,data:ArrayList<Anchor>): BaseQuickAdapter<Anchor, BaseViewHolder>(R.layout.item_liverecomment_old, data) {
    override fun convert(holder: BaseViewHolder, item: Anchor) {
        holder.setText(R.id.tv_name,item.nickname)
        ImageLoader.loadCover(fragment.requireActivity(),item.avatar,holder.getView<ImageView>(R.id.iv_cover))
        var marge = 10.dp
        // Looks up the first entry of the fragment's liveRecommendAdapter. An item equal to it
        // starts flush, and every other item starts 10 dp in. The margin is applied only when the
        // root's params support margins.
        if (fragment.liveRecommendAdapter?.data?.firstOrNull() == item) {
            marge = 0
        }
        val linearLayout = holder.getView<RelativeLayout>(R.id.rootView)
        val params = linearLayout?.layoutParams
        if(params is ViewGroup.MarginLayoutParams) {
            params.marginStart = marge
            linearLayout.layoutParams = params
        }
    }
}
