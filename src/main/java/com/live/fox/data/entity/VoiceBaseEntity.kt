/*
 * Serializable voice-room settings whose fields may all be null.
 */
package com.live.fox.data.entity

import java.io.Serializable

data class VoiceBaseEntity(
    val applyType: Int?,
    val isVoice: Int?,
    val num: Int?,//房间内麦克风数量
    val price: String?,//开麦费用
    val voiceingNum: Int?//连麦房间内麦克风数量

) : Serializable {

    /**
     * A null isVoice, or any value other than 1, gives false.
     */
    fun isVoiceRoom() = isVoice == 1
}
