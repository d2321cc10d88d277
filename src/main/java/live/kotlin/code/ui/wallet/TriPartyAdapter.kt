/*
 * Lists WalletTriParty entries with a logo, a name and a check box, and reports taps by position
 * through onItemClick. The adapter only reads the list it was given. Selection state lives in each
 * entry's isCheck, so whoever changes it must notify the adapter to redraw.
 */
package live.kotlin.code.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.live.fox.R
import live.kotlin.code.entity.WalletTriParty

class TriPartyAdapter(val triParties: List<WalletTriParty>) :
    RecyclerView.Adapter<TriPartyAdapter.TriPartyViewHolder>() {

    /**
     * Receives the adapter position of the tapped row; while this is null, taps are ignored.
     */
    var onItemClick: ((Int) -> Unit)? = null

    inner class TriPartyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val logoView: ImageView = view.findViewById(R.id.dialog_wallet_tri_party_logo)
        val nameView: TextView = view.findViewById(R.id.dialog_wallet_tri_party_txt)
        val checkBox: CheckBox = view.findViewById(R.id.dialog_wallet_tri_party_status)

        /**
         * The listener is set once per holder and reads the position at click time, so a recycled
         * holder reports its current row. The position can be RecyclerView.NO_POSITION while the
         * row is being removed.
         */
        init {
            itemView.setOnClickListener {
                onItemClick?.invoke(
                    bindingAdapterPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): TriPartyViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.item_wallet_dialog,
            parent, false
        )
        return TriPartyViewHolder(root)
    }

    override fun getItemCount(): Int {
        return triParties.size
    }

    override fun onBindViewHolder(holder: TriPartyViewHolder, position: Int) {
        val tri = triParties[position]
        holder.nameView.text = tri.name
        holder.checkBox.isChecked = tri.isCheck
        // Checked rows use colorText for the name and unchecked rows use text_sub, so the name
        // color always matches the check box.
        if (tri.isCheck) {
            holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.context, R.color.colorText))
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.context, R.color.text_sub))
        }
        // img_default is shown while the logo loads and when it fails.
        Glide.with(holder.logoView.context)
            .load(tri.logo)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .centerCrop()
            .into(holder.logoView)
    }
}
