/*
 * Holds one anchor's profile and PK state: identity, levels, badges, voice flag, and whether PK is
 * accepted.
 */
package com.live.fox.data.entity

data class AnchorPkStatus(
    val avatar: String,
    val badgeList: ArrayList<Int>,
    val isVoice: Int,
    val nickname: String,
    val pkAccept: Boolean,
    val pkStatus: Int,
    val sex: Int,
    val uid: Long,
    val userLevel: Int,
    val vipLevel: Int
)
