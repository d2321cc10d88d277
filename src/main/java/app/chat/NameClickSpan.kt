/*
 * Makes chat text clickable: a tap posts the whole message as Gson JSON on the event bus under
 * code 107, and the text uses one fixed color with no underline.
 */
package app.chat

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.google.gson.Gson
import com.live.fox.data.entity.MessageEvent
import event.EventBusHelper
import live.kotlin.code.entity.ChatMessageEntity

class NameClickSpan(private val entity: ChatMessageEntity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val json: String = Gson().toJson(entity, ChatMessageEntity::class.java)
        EventBusHelper.getInstance().post(MessageEvent(107, json))
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link defaults first, and both are overridden here.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#74EEFE")
        ds.isUnderlineText = false
    }
}
