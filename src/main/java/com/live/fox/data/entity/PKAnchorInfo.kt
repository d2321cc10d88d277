/*
 * Immutable PK record; the three trailing strings default to empty, so callers may omit them.
 */
package com.live.fox.data.entity

data class PKAnchorInfo(
    val connectBaseId: Long, //当前pk主键id，关闭pk时填入
    val connectRecordId: Long,
    val type: Int,//类型：1.直播间内pk，2.直播间外pk
    val sendLiveId: Int,//召唤pk的直播间id
    val tarLiveId: Int,//被召唤pk的直播间id
    val sendUid: Long,
    val avatar: String = "",
    val nickName: String = "",
    val pullSource: String = "",
)
