/*
 * Immutable PK team snapshot; its list and its two string-keyed score maps may each be null.
 */
package com.live.fox.data.entity

data class PKTeamInfo (
    val status:Int,
    val pkTeamList:ArrayList<TeamInfo>?,
    val teamType:Int,  //1 双人PK，2 多人PK，3主播PK
    val anchorId:Long,
    val autoChange:Int, //0：无，1.单送礼更换队伍
    val msgId: String?,
    val pkNewStatusMap: Map<String, PkResultScoreData.ScoreInfo>?,
    val teamMap: Map<String, PkResultScoreData.TeamScoreInfo>?
    )
