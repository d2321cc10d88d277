/*
 * Value of fourteen fields, where voiceingNum and existNum default to zero when omitted.
 */
package com.live.fox.data.entity

/**
 * Defaults come before isVoice and userId, so skipping them needs named arguments.
 */
data class LianMainInfoData(
    val anchorId: String,
    val applyType: Int,
    val gmtCreate: String,
    val gmtEnd: String,
    val id: Long,
    val liveId: String,
    val num: Int,
    val price: Int,

    val status: String,
    val voiceLiveSeconds: String,

    val voiceingNum: Int = 0,
    val existNum: Int = 0,
    val isVoice: Int,
    val userId: Long
)
