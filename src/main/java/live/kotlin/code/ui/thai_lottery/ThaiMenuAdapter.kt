/*
 * Shows menu entries as plain text rows or icon rows, chosen for each entry by its ThaiMenuModel
 * subtype. Only icon rows get a click handler from this adapter, and they report their current
 * position through onMenuClickListener. Text rows stay inert here.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import live.kotlin.code.entity.ThaiMenuModel

class ThaiMenuAdapter(val menuItems: ArrayList<ThaiMenuModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onMenuClickListener: Function1<Int, Unit>? = null

    /**
     * Only the codes 0 and 1 are accepted by onCreateViewHolder, which throws for any other value.
     */
    override fun getItemViewType(position: Int): Int = when (menuItems[position]) {
        is ThaiMenuModel.ThaiMenuData -> 0
        is ThaiMenuModel.ThaiIconMenuData -> 1
    }

    override fun getItemCount(): Int = menuItems.size

    inner class ThaiMenuViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            0 -> R.layout.item_thai_menu_dialog_text
            1 -> R.layout.item_thai_menu_icon
            else -> throw IllegalArgumentException("Invalid type")
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return ThaiMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ThaiMenuViewHolder
        when (val item = menuItems[position]) {
            is ThaiMenuModel.ThaiMenuData -> {
                holder.rootView.findViewById<TextView>(R.id.thai_left_menu_text).text = item.title
            }

            is ThaiMenuModel.ThaiIconMenuData -> {
                val textView = holder.rootView.findViewById<TextView>(R.id.item_thai_menu_icon)
                textView.text = item.title
                // item.icon is used as a drawable resource id. The drawable is placed on the left
                // of the title at its intrinsic size.
                val icon = ContextCompat.getDrawable(holder.rootView.context, item.icon)
                textView
                    .setCompoundDrawablesWithIntrinsicBounds(icon,
                        null,
                        null,
                        null)
                // The listener is replaced on every bind. It reads adapterPosition when tapped, so
                // the reported position matches the row at that moment, not at bind time.
                textView.setOnClickListener {
                    this@ThaiMenuAdapter.onMenuClickListener?.invoke(holder.adapterPosition)
                }
            }
        }


    }

}
