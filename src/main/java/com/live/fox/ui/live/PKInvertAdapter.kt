/*
 * Binds each PKNewUser row of a PK invite list: avatar, nickname, level icon, VIP badge, displayed
 * ID, a room-type flag, a room-access icon and manager tags. The level icon is picked from the
 * R.array.level resource list, clamped to its last entry. Every view that a branch may hide or
 * show is set on every bind, so reused rows do not keep state from a previous user.
 */
package com.live.fox.ui.live

import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.FunctionItem
import com.live.fox.data.entity.PKNewUser
import app.ui.AppContextHolder
import com.live.fox.utils.ImageLoader
import vip.VipFunctions

class PKInvertAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_pk_inviet) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The list is typed Any, so any non-PKNewUser item here throws ClassCastException.
        item as PKNewUser
        val ivHead: ImageView = holder.getView(R.id.iv_head)
        val tvNickName: TextView = holder.getView(R.id.tv_nickname)
        val ivType: ImageView = holder.getView(R.id.iv_type)
        val ivStatus: ImageView = holder.getView(R.id.iv_type1)
        ImageLoader.loadImage(context, item.avatar, ivHead)
        tvNickName.text = item.nickname

        val tvId = holder.getView<TextView>(R.id.tv_id)
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)
        ivLevel.visibility = View.VISIBLE
        // A null userLevel counts as level 0, the first icon in the list.
        val level: Int = item.userLevel?:0
        val typedArray: TypedArray = AppContextHolder.getApp().resources.obtainTypedArray(R.array.level)
        // With a list of 10 icons, level 12 takes index 9 and level 3 takes index 3; the fallback
        // id 1 is used only if an entry holds no resource.
        var typeRes: Int
        // levels beyond the icon list fall back to the last icon
        if (level >= typedArray.length()) {
            typeRes = typedArray.getResourceId(typedArray.length() - 1, 1)
        } else {
            typeRes = typedArray.getResourceId(level, 1)
        }
        ivLevel.setImageResource(typeRes)

        if (item.isVip()) {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.VISIBLE
            // If no VIP function matches vipLevel, the badge stays visible but keeps whatever
            // image it already had.
            val function: FunctionItem? = VipFunctions.findByLevel(item.vipLevel)
            function?.apply {
                holder.getView<ImageView>(R.id.iv_badges).setImageResource(resSmall)
            }
            // VIP users show vipUid when it is non-null, otherwise uid, e.g. "ID:" followed by the
            // number.
            tvId.text = "ID:" + (item.vipUid?: item.uid).toString()
        } else {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.GONE
            tvId.text = "ID:" +item.uid.toString()
        }

        // The voice flag wins over PK status: isVoice=1 shows the voice-room icon even while
        // pkStatus is non-zero. With isVoice=0 and pkStatus=2, the PK icon is shown.
        if (item.isVoice == 0 && item.pkStatus == 0 && item.type == 0) {
            ivType.visibility = View.GONE
            ivStatus.visibility = View.GONE
        } else if (item.isVoice == 1) {
            ivType.visibility = View.VISIBLE
            ivType.setImageResource(R.drawable.lianmai_room_flag_icon)
        } else if (item.pkStatus == 0) {
            ivType.visibility = View.GONE
        } else {
            ivType.visibility = View.VISIBLE
            ivType.setImageResource(R.drawable.ic_pk)
        }

        // This always sets ivStatus, so it decides the access icon whichever branch above ran.
        when (item.type) {
            // 0开放(默认) 1限时 2按频率 3限权限
            1 -> {
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.ic_times)
            }
            2 ->{
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.ic_frequency)
            }
            3 -> {
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.ic_live_room_lock)
            }
            else ->ivStatus.visibility = View.GONE
        }

        val ivRoom = holder.getView<ImageView>(R.id.ivRoomManger)
        ivRoom.visibility = if (item.isRoomManger()) View.VISIBLE else View.GONE

        val ivSuperManger = holder.getView<ImageView>(R.id.ivSuperManger)
        ivSuperManger.visibility = if (item.isSuperManger()) View.VISIBLE else View.GONE
    }
}
