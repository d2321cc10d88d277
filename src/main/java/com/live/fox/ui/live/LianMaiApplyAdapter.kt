/*
 * Binds each LianMaiApplyData entry to a row with avatar, name, level icon, optional noble badge,
 * ID and room and super manager markers. Level icons come from the level typed array, and badges
 * come from ResponseConverters.getNobleItem.
 */
package com.live.fox.ui.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ResponseConverters
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.LianMaiApplyData
import app.ui.AppContextHolder
import com.live.fox.utils.ImageLoader

class LianMaiApplyAdapter : BaseQuickAdapter<LianMaiApplyData, BaseViewHolder>(R.layout.item_lianmai_apply)  {
    override fun convert(holder: BaseViewHolder, item: LianMaiApplyData) {
        // 头像
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        // 名字
        val tvName = holder.getView<TextView>(R.id.tv_nickname)
        // id
        val tvId = holder.getView<TextView>(R.id.tv_id)
        // 0不隐藏  1隐藏
        val isShenmi = item.roomHide
        // Only a roomHide of exactly 0 shows the real avatar and nickname. Null, 1 or any other
        // value shows the mysterious placeholder and name.
        if (isShenmi != null && isShenmi == 0) {
            // 普通头像
            ImageLoader.load(context, item.avatar, ivHead)
            // 昵称
            tvName.text = item.nickName
        } else {
            // 神秘人头像
            ivHead.setImageResource(R.drawable.ic_shenmi)
            tvName.text = context.getString(R.string.mysteriousMan)
        }

        //等级
        holder.getView<ImageView>(R.id.iv_level).visibility = View.VISIBLE
        val level = intArrayOf(item.userLevel ?: 0)
        val levels = AppContextHolder.get().resources.obtainTypedArray(R.array.level)
        // Clamps the level into the array. With 50 entries, level 60 uses index 49, level -3 uses
        // index 0, and a null level reads index 0. The fallback 1 is returned when the entry is
        // not a resource.
        val resIds = intArrayOf(if (level[0] >= levels.length()) levels.getResourceId(levels.length() - 1,1) else levels.getResourceId(level[0].coerceAtLeast(0),1))
        holder.getView<ImageView>(R.id.iv_level).setImageResource(resIds[0])
        // 徽章
        if (item.isVip) {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.VISIBLE
            ResponseConverters.getNobleItem(item.vipLevel)?.let {
                holder.getView<ImageView>(R.id.iv_badges).setImageResource(it.resSmall)
            }
            // A VIP row shows vipUid when present and falls back to sendUid. The badge image
            // changes only when getNobleItem finds an entry for vipLevel.
            tvId.text = "ID:${item.vipUid ?: item.sendUid}"
        } else {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.GONE
            tvId.text = "ID:${item.sendUid}"
        }

        holder.getView<ImageView>(R.id.ivRoomManger).visibility = if (item.isRoomManger) View.VISIBLE else View.GONE
        holder.getView<ImageView>(R.id.ivSuperManger).visibility = if (item.isSuperManger) View.VISIBLE else View.GONE
    }
}
