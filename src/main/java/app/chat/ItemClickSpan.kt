/*
 * Makes chat text clickable: a tap posts the message's Gson JSON on the event bus under code 106.
 * The text color comes from the given FunctionItem, or is white when there is no item.
 */
package app.chat

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.google.gson.Gson
import com.live.fox.data.entity.FunctionItem
import com.live.fox.data.entity.MessageEvent
import event.EventBusHelper
import live.kotlin.code.entity.ChatMessageEntity

class ItemClickSpan(private val entity: ChatMessageEntity,private val item: FunctionItem?) : ClickableSpan() {
    override fun onClick(widget: View) {
        val json: String = Gson().toJson(entity, ChatMessageEntity::class.java)
        EventBusHelper.getInstance().post(MessageEvent(106, json))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if(item==null){
            ds.color = Color.parseColor("#ffffff")
        }else{
            // colorRes goes to Color.parseColor, so it must be a valid color string such as
            // #RRGGBB. Otherwise an IllegalArgumentException is thrown while drawing.
            ds.color = Color.parseColor(item.colorRes)
        }
        ds.isUnderlineText = false
    }
}
