/*
 * Immutable holder for one PK score result, with per-anchor entries in pkNewStatusMap and per-team
 * totals in teamMap, both keyed by strings.
 */
package com.live.fox.data.entity

data class PkResultScoreData(
    val drawFlag: Int?,
    val protocol: Int,
    val liveId: Long,
    val status: Int,
    val pkId: Long,
    val anchorId: Long,
    val drawShowSeconds: Long?,
    val pkPunishSeconds: Long?,
    val teamId: Int,
    val teamType: Int,
    val pkNewStatusMap: Map<String, ScoreInfo>,
    val teamMap: Map<String, TeamScoreInfo>
) {
    /**
     * Per-anchor entry whose liveId is Int while the outer liveId is Long; result and anchorRank
     * may be null.
     */
    data class ScoreInfo(
        val liveId: Int,
        val anchorId: Long,
        val anchorScore: Int,
        val anchorAvatar: String,
        val teamId: Int,
        val teamScore: Int,
        val result: Int?,
        val anchorRank: Int?,
        val teamRank: Int
    )

    data class TeamScoreInfo(
        val gmtBegin: Long,
        val teamId: Int,
        val teamRank: Int,
        val teamScore: Int
    )
}
