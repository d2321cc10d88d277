/*
 * Value whose banStatus alone is mutable; changing it changes equals and hashCode results.
 */
package com.live.fox.data.entity

data class LianMaiUserInfo(
    val avatar: String,
    val voiceRecordId: Int,
    val nickname: String,
    val roomHide: Int,
    val uid: String,
    var banStatus: Int,
    val pullSource: String,
    val sortNum: Int,
)
