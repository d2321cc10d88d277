/*
 * Binds each NewGamePlatformGameBean to a horizontal list item: it sets the name, loads the icon
 * using the hosting fragment's activity, and drops the leading margin for the first entry of the
 * fragment's gameAdapter.
 */
package com.live.fox.ui.home

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.home.HomeAggregateFragment
import app.state.UserConfig
import common.ResponseConverters.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.NewGamePlatformGameBean
import com.live.fox.utils.ImageLoader

class GameListAdapter(val fragment: HomeAggregateFragment,list: ArrayList<NewGamePlatformGameBean>) : BaseQuickAdapter<NewGamePlatformGameBean, BaseViewHolder>(
    R.layout.item_game_content,
    list
) {
    override fun convert(holder: BaseViewHolder, item: NewGamePlatformGameBean) {
        var marge = 10.dp
        // The check reads the fragment's gameAdapter, not this adapter, and compares with ==. Any
        // item equal to that list's first entry gets a zero start margin, and every other item
        // gets 10 dp.
        if (fragment.gameAdapter?.data?.firstOrNull() == item) {
            marge = 0
        }
        val linearLayout = holder.getView<LinearLayout>(R.id.rootView)
        val params = linearLayout?.layoutParams
        if(params is ViewGroup.MarginLayoutParams) {
            params.marginStart = marge
            linearLayout.layoutParams = params
        }
        holder.setText(R.id.game_name, item.name)
        val gameImg = holder.getView<ImageView>(R.id.game_image_view)
        val baseInfo: BaseInfo? = UserConfig.baseInfo
        ImageLoader.loadIcon(fragment.requireActivity(), item.icon, gameImg)
    }
}
