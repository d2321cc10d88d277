/*
 * Shows a row of game menu tabs with checkbox backgrounds: the checked entry uses its logo and
 * white text, the others their icon and grey text. A tap on an unchecked tab replaces data with
 * copies in which the tapped entry is checked and the previously checked one is not, then calls
 * onMenuClick with the tapped bean and its position. data is lateinit and must be assigned before
 * the RecyclerView asks for the item count.
 */
package live.kotlin.code.ui.homegame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.live.fox.R
import compat.ColorUtil
import live.kotlin.code.entity.GameMenu

class GameMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 游戏菜单点击事件回调 */
    var onMenuClick: ((GameMenu, Int) -> Unit)? = null

    /**
     * Replaced as a whole on each selection. Entries are copied with copy(), never mutated, so
     * references held from an older list keep their old isCheck.
     */
    lateinit var data: List<GameMenu>

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MenuViewHolder
        val bean = data[position]

        vh.background.isChecked = bean.isCheck
        val title = bean.name
        vh.text.text = title

        // Both image sources fall back to img_default while loading and on error.
        val icon = if (bean.isCheck) bean.logo else bean.icon
        val textColor = if (bean.isCheck) R.color.white else R.color.gray_text_light
        vh.text.setTextColor(ColorUtil.getColor(vh.text.context,textColor))

        Glide.with(vh.icon.context).load(icon).placeholder(R.drawable.img_default).error(R.drawable.img_default).centerCrop().into(vh.icon)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_menu, parent, false)
        return MenuViewHolder(itemView)
    }

    // ViewHolder 类封装视图查找和点击逻辑
    inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.game_menu_icon)
        val text: TextView = view.findViewById(R.id.game_menu_text)
        val background: CheckBox = view.findViewById(R.id.game_menu_background)

        init {
            itemView.setOnClickListener {
                // The position is read at tap time so it matches the current data; NO_POSITION
                // means the row has no valid position, for example while being removed.
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                val bean = data[position]
                // Tapping the tab that is already checked does nothing and fires no callback.
                if (bean.isCheck) return@setOnClickListener

                // The maps below match entries by code, so two entries sharing a code would change
                // together.
                val currentSelectedIndex = data.indexOfFirst { it.isCheck }
                var updatedData = data

                if (currentSelectedIndex != -1 && currentSelectedIndex != position) {
                    val oldSelectedItem = data[currentSelectedIndex]
                    updatedData = updatedData.map {
                        when (it.code) {
                            // The old item is unchecked, so only the tapped one stays checked.
                            oldSelectedItem.code -> it.copy(isCheck = false)
                            bean.code -> it.copy(isCheck = true)
                            else -> it
                        }
                    }
                } else {
                    // When no tab is checked (index -1), only the tapped entry becomes checked.
                    updatedData = updatedData.map {
                        if (it.code == bean.code) it.copy(isCheck = true) else it
                    }
                }

                data = updatedData
                // bean is the object from before the tap, so its isCheck is still false when
                // passed to onMenuClick.
                onMenuClick?.invoke(bean, position)
            }
        }
    }
}
