/*
 * Shows chat messages in a RecyclerView with one TextView per row, read from a
 * CopyOnWriteArrayList that the caller keeps filling. Each bind chooses a bubble background from
 * the message's protocol and VIP flag, then shows the message's prebuilt spanned text. When a row
 * is attached, the highest position seen so far is stored in the room's chatHelper. That value
 * gives the count of messages past it, which is reported to a scroll callback and hides the
 * helper's emptyView once nothing is left.
 */
package app.chat

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.common.CommonScrollCallback
import com.live.fox.common.LiveRoomItemListener
import java.util.concurrent.CopyOnWriteArrayList
import live.kotlin.code.entity.ChatMessageEntity

class ChatMessageAdapter(val context: Context, private val messages: CopyOnWriteArrayList<ChatMessageEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var attachListener: OnItemViewAttachedListener? = null
    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatViewHolder) {
            holder.itemView.tag = position
            // LinkMovementMethod is required so that the ClickableSpans inside the text receive
            // taps.
            holder.messageView.movementMethod = LinkMovementMethod.getInstance()
            val messageEntity = messages[position]

            // The shadow radius is 1dp in pixels and each offset is a third of that; at density 3
            // this gives a radius of 3px and offsets of 1px.
            val density = context.resources.displayMetrics.density
            val shadow = density * 1
            holder.messageView.setShadowLayer(shadow, shadow / 3, shadow / 3, ContextCompat.getColor(context, R.color.black))

            when (messageEntity.protocol) {
                // The VIP flag only affects protocols 5, 7 and 9. Protocols 26 and 226 share one
                // background, and every other protocol gets the default.
                5, 7, 9 -> {
                    if (messageEntity.isVip){
                        holder.messageView.setBackgroundResource(R.drawable.shape_gradual_purple_pink)

                    }
                    else{
                        holder.messageView.setBackgroundResource(R.drawable.shape_black_25_radius_10_aiai)

                    }
                }
                26, 226 ->
                    holder.messageView.setBackgroundResource(R.drawable.bg_cp_bets_aiai)

                else ->
                    holder.messageView.setBackgroundResource(R.drawable.shape_black_36_radius_10_aiai)

            }

            // The spans are built beforehand on the entity, so binding does no formatting.
            holder.messageView.text = messageEntity.contextSpanned
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_live_chat, parent, false)
        return ChatViewHolder(itemView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        attachListener?.apply {
            // offsetCount only ever grows, so it holds the furthest position that has been
            // attached so far.
            val position = holder.adapterPosition
            // The registered listener must also be a LiveRoomItemListener, or this cast throws a
            // ClassCastException.
            val chatHelper = (this as LiveRoomItemListener).room.chatHelper

            if (chatHelper.offsetCount < position)
                chatHelper.offsetCount = position

            chatHelper.emptyView?.let { emptyView ->
                if (emptyView.isVisible) {

                    // With 20 messages and an offsetCount of 14, newMessage is 20 - 15 = 5. At an
                    // offsetCount of 19 it becomes 0 and the emptyView is hidden.
                    val newMessage = chatHelper.messageList.size - (chatHelper.offsetCount + 1)
                    if (newMessage <= 0)
                        emptyView.visibility = View.GONE

                    // The helper's listener must be a CommonScrollCallback, and it is only told
                    // while the emptyView is visible.
                    chatHelper.listener?.apply {
                        (this as CommonScrollCallback).onPositionChanged(newMessage)
                    }
                }
            }
        }
    }

    fun setOnItemViewAttachedListener(listener: OnItemViewAttachedListener) {
        attachListener = listener
    }

    /**
     * Declares no methods; the object passed in is cast to LiveRoomItemListener on attach.
     */
    interface OnItemViewAttachedListener

    class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageView: TextView = view.findViewById(R.id.tv_message)
    }
}
