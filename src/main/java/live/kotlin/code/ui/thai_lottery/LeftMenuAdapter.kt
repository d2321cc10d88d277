/*
 * Shows selectable menu entries as checkboxes in a RecyclerView and reports taps by position.
 * setItems replaces the whole list, while moveSelection flips the isSelect flag on two entries and
 * redraws only those rows. The click listener receives just the position, so the caller decides
 * which indices to pass to moveSelection.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import live.kotlin.code.entity.SelectModel

class LeftMenuAdapter : RecyclerView.Adapter<LeftMenuAdapter.LeftMenuHolder>() {

    /**
     * Filled only by setItems, which copies references, so moveSelection changes the same
     * SelectModel objects the caller passed in.
     */
    private val items = mutableListOf<SelectModel>()
    var itemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LeftMenuHolder, position: Int) {
        val data = items[position]
        val cb = holder.rootView.findViewById<CheckBox>(R.id.thai_left_menu)
        cb.text = data.text
        cb.isChecked = data.isSelect
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftMenuHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thai_left_menu, parent, false)
        return LeftMenuHolder(view)
    }

    fun setItems(items: List<SelectModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Both indices must be in range. Passing the same index twice leaves that entry selected,
     * because the second assignment wins.
     */
    fun moveSelection(fromIndex: Int, toIndex: Int) {
        items[fromIndex].isSelect = false
        items[toIndex].isSelect = true
        notifyItemChanged(fromIndex)
        notifyItemChanged(toIndex)
    }

    inner class LeftMenuHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        init {
            itemView.setOnClickListener {
                // layoutPosition is read at tap time, not when the holder was created.
                itemClickListener?.invoke(layoutPosition)
            }
        }
    }
}
