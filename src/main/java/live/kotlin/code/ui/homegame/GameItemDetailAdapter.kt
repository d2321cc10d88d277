/*
 * Binds GameCenterDetail cards, each showing a name, an image, and a collect checkbox visible only
 * when needCollection is "1". A tap on the whole card is passed to itemClickListener. A checkbox
 * tap goes to a DialogClickListener that holds the checkbox, the entry and this adapter. Items of
 * any other type fail the cast.
 */
package live.kotlin.code.ui.homegame

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.GameModel
import live.kotlin.code.ui.dialog.DialogClickListener

class GameItemDetailAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_card_view) {

    var itemClickListener: ((GameModel.GameCenterDetail) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val detailItem = item as GameModel.GameCenterDetail
        holder.getView<TextView>(R.id.item_game_single_bottom).text = detailItem.name
        val imageView = holder.getView<ImageView>(R.id.item_game_detail_img)
        // Only needCollection equal to "0" uses detail. Any other value, including null, uses
        // icon.
        var imgRes = detailItem.run { if(needCollection != "0") icon else detail }
        ImageLoader.loadImage(imageView.context, imgRes, imageView)
        // Only these two game ids fit the whole image. Both branches set a scale type so a
        // recycled view never keeps the previous card's setting.
        if(detailItem.gameId == "tgcp_system" || detailItem.gameId == "tgcp_official") {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val collect = holder.getView<CheckBox>(R.id.game_collect)
        // Both checked state and visibility are set on every bind so a recycled checkbox does not
        // carry over another game's state.
        collect.isChecked = detailItem.isCollection
        collect.visibility = if (TextUtils.equals(detailItem.needCollection, "1")) View.VISIBLE else View.GONE
        collect.setOnClickListener(
            DialogClickListener(
                collect,
                2,
                detailItem,
                this
            )
        )
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(detailItem)
        }
    }

    companion object {
        const val defaultType = 0
    }
}
