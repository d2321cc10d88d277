/*
 * Binds PkNewRank entries into a ranked list showing position, avatar and name, level icon and
 * score. Users flagged as hidden get a placeholder avatar and name instead of their own. The level
 * icon uses the same clamped lookup into R.array.level as the PK invite list.
 */
package com.live.fox.ui.live

import android.content.res.TypedArray
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R
import com.live.fox.data.entity.PkNewRank
import app.ui.AppContextHolder
import com.live.fox.utils.ImageLoader

/**
 * pk排行榜 适配器
 *
 */
class PKUserRankAdapter : BaseQuickAdapter<PkNewRank,BaseViewHolder>(R.layout.item_user_rank){
    override fun convert(holder: BaseViewHolder, item: PkNewRank) {
        item as PkNewRank
        // The rank shown comes from the row position, not from the entity, so the first row reads
        // "1" and the order depends entirely on the order of the data list.
        holder.getView<TextView>(R.id.tv_rank_num).text = (holder.layoutPosition + 1).toString()
        val ivHead = holder.getView<ShapeableImageView>(R.id.iv_user_head)
        val tvName = holder.getView<TextView>(R.id.tv_user_name)
        // roomHide == 1 replaces both the avatar and the nickname; any other value shows the real
        // ones.
        if(item.roomHide == 1){
            ivHead.setImageResource(R.drawable.ic_shenmi)
            tvName.text =  context.getString(R.string.mysteriousMan)
        }else{
            ImageLoader.loadImage(context,item.userAvatar,ivHead)
            tvName.text = item.userNickName
        }
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)
        val typedArray: TypedArray =
            AppContextHolder.getApp().resources.obtainTypedArray(R.array.level)
        // levels beyond the icon list fall back to the last icon
        val typeRes = if (item.userLevel >= typedArray.length()) {
            typedArray.getResourceId(typedArray.length() - 1, 1)
        } else {
            typedArray.getResourceId(item.userLevel, 1)
        }
        ivLevel.setImageResource(typeRes)

        holder.getView<TextView>(R.id.tv_gift_value).text = item.userScore.toString()
    }
}
