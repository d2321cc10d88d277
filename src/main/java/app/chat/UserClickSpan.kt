/*
 * Makes chat text clickable: a tap copies userId into uid, then posts the message as Gson JSON on
 * the event bus under code 108. The text uses one fixed color with no underline.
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

class UserClickSpan (private val entity: ChatMessageEntity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The entity itself is changed, so after a tap its uid stays equal to userId, and the JSON
        // carries that value.
        entity.uid = entity.userId
        val json: String = Gson().toJson(entity, ChatMessageEntity::class.java)
        EventBusHelper.getInstance().post(MessageEvent(108, json))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#74EEFE")
        ds.isUnderlineText = false
    }
}
