package com.live.fox.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.data.entity.Gift

/**
 * Gift panel of a live room: the gifts with their prices, the viewer's balance and a send button
 * that hands the chosen gift to [sendListener]. Its owner receives panel events through [Callback].
 */
class GiftPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The adapter reads this list directly, so every change to it needs a notify call afterwards.
     */
    val gifts = ArrayList<Gift>()
    /** Index of the chosen gift, -1 for none. */
    var selected = -1
    var sendListener: ((Gift) -> Unit)? = null
    private val balanceView: TextView
    private val giftList: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gift_panel, this)
        balanceView = findViewById(R.id.tv_gift_balance)
        giftList = findViewById(R.id.rv_gifts)
        giftList.layoutManager = GridLayoutManager(context, 4)
        giftList.adapter = GiftAdapter()
        findViewById<View>(R.id.tv_gift_send).setOnClickListener {
            // The index check covers -1 and a choice left over from an older, longer list.
            if (selected in gifts.indices) sendListener?.invoke(gifts[selected])
        }
        // Hidden until show() is called.
        visibility = GONE
    }

    /** True while the panel is on screen. */
    val isShowing: Boolean
        get() = visibility == VISIBLE

    /** Shows the panel with these gifts; the first is chosen. */
    fun show(list: List<Gift>, balance: Double) {
        gifts.clear()
        gifts.addAll(list)
        // With no gifts nothing is chosen, so the send button does nothing.
        selected = if (gifts.isEmpty()) -1 else 0
        giftList.adapter?.notifyDataSetChanged()
        setBalance(balance)
        visibility = VISIBLE
    }

    fun setBalance(balance: Double) {
        // The balance is cut to a whole number before formatting: 12.9 is shown as 12.
        balanceView.text = context.getString(R.string.live_gift_balance, balance.toLong())
    }

    fun hide() {
        visibility = GONE
    }

    /** Implemented by the owner of the panel. */
    interface Callback

    private inner class GiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gift, parent, false)) {}

        override fun getItemCount(): Int = gifts.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gift = gifts[position]
            holder.itemView.findViewById<TextView>(R.id.tv_gift_name).text = gift.gname
            holder.itemView.findViewById<TextView>(R.id.tv_gift_price).text = gift.goldCoin.toString()
            holder.itemView.isSelected = position == selected
            holder.itemView.setOnClickListener {
                // The holder's current position is read at tap time, not the bound one. It can be
                // NO_POSITION (-1), which means nothing chosen.
                selected = holder.bindingAdapterPosition
                // A full refresh clears the highlight on the gift chosen before.
                notifyDataSetChanged()
            }
        }
    }
}
