/*
 * Carries one PK session's state: ids, status codes, timings in seconds and team data. Only
 * pkTeamList, teamMap and msgId may be null.
 */
package com.live.fox.data.entity

data class PkNewStatus(
    val pkTeamList: ArrayList<TeamInfo>?,
    val connectBaseId:Long,
    val connectRecordId:Long,
    val drawShowSeconds:Long,
    val liveForEndSeconds:Long,
    val msgPriority:String,
    val pkId:Long,
    val pkStatus:Int,
    val protocol:Int,
    val punishForEndSeconds:Long,
    val reqId:Long,
    val sendRoomId:String,
    val startTime:Long,
    val teamType:Int,
    val teamMap: Map<String, PkResultScoreData.TeamScoreInfo>?,
    val msgId:String?
)
