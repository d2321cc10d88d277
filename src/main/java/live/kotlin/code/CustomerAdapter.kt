/*
 * Shows one row per entry in items, but every row gets the same online-service string and the
 * entry text itself is never displayed. A tap reports the row's adapter position through
 * itemClickListener, which the owner assigns after construction.
 */
package live.kotlin.code

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.bw.R

class CustomerAdapter(val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.live.fox.R.layout.item_customer, parent, false)
        return CustomerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customerViewHolder = holder as CustomerViewHolder
        customerViewHolder.textView.text = customerViewHolder.textView.context.getString(R.string.service_online)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CustomerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(com.live.fox.R.id.item_customer_text)

        init {
            itemView.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the row is being removed
                // or is not yet laid out, and the listener receives that value unchanged.
                val position = adapterPosition
                itemClickListener?.invoke(position)
            }
        }
    }
}
