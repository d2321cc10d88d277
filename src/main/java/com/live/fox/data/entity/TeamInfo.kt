/*
 * Carries one anchor's live and team standing, with red and blue team ids defaulting to 1 and 2.
 */
package com.live.fox.data.entity

data class TeamInfo(
    val liveId: Long,
    val anchorId: Long,
    val anchorAvatar: String,
    val anchorNickname: String,
    val anchorRank: Int?,
    val anchorScore: Int?,
    val gmtBegin: Int,
    val isFollow: Boolean,
    val pullSource: String,
    val teamId: Int,
    val sortNum: Int,
    val result: Int?,
    val teamRank: Int,
    val teamScore: Int,
    val banStatus: Int,
  var redTeamId: Int? = 1,
    var blueTeamId: Int? = 2
) {
    fun getNickName(): String {
        return anchorNickname
    }

    /**
     * msgId is declared in the body, so equals, hashCode, toString and copy ignore it and copies
     * restart at "-1".
     */
    var msgId = "-1"
}
