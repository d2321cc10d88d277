/*
 * Extends the live message model with two local-only fields, marked transient so field-based
 * serialization skips them.
 */
package live.kotlin.code.entity

import android.text.SpannableStringBuilder

import androidx.annotation.Keep

import live.kotlin.code.ui.liveroom.LiveMessageModel

@Keep
class ChatMessageEntity : LiveMessageModel() {
    @Transient
    var contextSpanned: SpannableStringBuilder? = null    //转化后的内容
    @Transient
    var isVip: Boolean = false //本地标示，逻辑用户。true表示是vip等级，false是普通等级
}
