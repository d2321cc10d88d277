/*
 * Immutable value of seven fields, where only voiceBaseId may be null.
 */
package com.live.fox.data.entity

data class LianMaiBase(
    val applyType: Int,
    val isVoice: Int,
    val num: Int,
    val price: Int,
    val voiceingNum: Int,
    val voiceBaseId: Long?,
    val voiceFeeKeepTime: Int,
)
