/*
 * Immutable record with ten nullable fields; data-class equality compares all of them, nulls
 * included.
 */
package com.live.fox.data.entity

data class FBGameInfo(
    val createTime: Long?,
    val homeId: String?,
    val homeLurl: String?,
    val homeName: String?,
    val id: String?,
    val matchId: String?,
    val sportId: String?,
    val visitingId: String?,
    val visitingLurl: String?,
    val visitingName: String?
)
