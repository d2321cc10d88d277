/*
 * Shows hot numbers as check boxes whose checked state is copied from each SelectModel's isSelect.
 * Taps report the position and the number's text through onItemSelectListener. The adapter never
 * writes isSelect, so a rebind restores each box from the model.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import live.kotlin.code.entity.SelectModel

class HotNumberAdapter(val selectList: List<SelectModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var onItemSelectListener: ((Int, String) -> Unit)? = null

    override fun getItemCount(): Int = selectList.size

    inner class HotNumberViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        init {
            // The listener is set once per holder and reads adapterPosition when tapped, so it
            // always refers to whichever item the holder is showing at that moment.
            itemView.setOnClickListener {
                onItemSelectListener?.invoke(adapterPosition, selectList[adapterPosition].text)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hot_number, parent, false)
        return HotNumberViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HotNumberViewHolder
        val item = selectList[position]
        holder.rootView.findViewById<CheckBox>(R.id.item_thai_hot_number).run {
            text = item.text
            isChecked = item.isSelect
        }
    }
}
