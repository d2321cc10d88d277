/*
 * Binds each User to a row with avatar, name, level icon, optional noble badge, ID and manager
 * markers, all taken from the user's level, VIP and manager fields.
 */
package com.live.fox.ui.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ResponseConverters
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.User
import app.ui.AppContextHolder
import com.live.fox.utils.ImageLoader

class LianMaiInviteAdapter : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_lianmai_inviet) {

    /**
     * Only a roomHide of exactly 1 hides the identity here. A value of 0, 2 or anything else shows
     * the real avatar and nickname.
     */
    override fun convert(holder: BaseViewHolder, item: User) {
        // 头像
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        // 名字
        val tvName = holder.getView<TextView>(R.id.tv_nickname)
        // id
        val tvId = holder.getView<TextView>(R.id.tv_id)

        // 是否为神秘人
        if (item.roomHide == 1) {
            // 神秘人头像
            ivHead.setImageResource(R.drawable.ic_shenmi)
            tvName.text = context.getString(R.string.mysteriousMan)
        } else {
            // 普通头像
            ImageLoader.load(context, item.avatar, ivHead)
            // 昵称
            tvName.text = item.nickname
        }
        //等级
        holder.getView<ImageView>(R.id.iv_level).visibility = View.VISIBLE
        val level = intArrayOf(item.userLevel)
        val levels = AppContextHolder.get().resources.obtainTypedArray(R.array.level)
        // Uses the same clamping as the application rows. A level at or past the array length uses
        // the last entry, a negative level uses index 0, and 1 is the fallback when an entry is
        // not a resource.
        val resIds = if (level[0] >= levels.length()) intArrayOf(levels.getResourceId(levels.length() - 1,1)) else intArrayOf(levels.getResourceId(level[0].coerceAtLeast(0),1))
        holder.getView<ImageView>(R.id.iv_level).setImageResource(resIds[0])
        // 徽章
        if (item.isVip) {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.VISIBLE
            ResponseConverters.getNobleItem(item.vipLevel)?.let {
                holder.getView<ImageView>(R.id.iv_badges).setImageResource(it.resSmall)
            }
            // A VIP row shows vipUid when it is not null, and uid otherwise.
            tvId.text = "ID:${item.vipUid ?: item.uid}"
        } else {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.GONE
            tvId.text = "ID:${item.uid}"
        }

        // The room manager marker shows if either isRoomManager or isRoomManger is true, and is
        // hidden only when both are false.
        if (item.isRoomManager) {
            holder.getView<ImageView>(R.id.ivRoomManger).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivRoomManger).visibility = if (item.isRoomManger) View.VISIBLE else View.GONE
        }
        holder.getView<ImageView>(R.id.ivSuperManger).visibility = if (item.isSuperManger) View.VISIBLE else View.GONE
    }
}
