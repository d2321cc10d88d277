/*
 * Holds PK settings: the lists of live and punishment durations in seconds, rule text, a status
 * code, and creation and update times.
 */
package com.live.fox.data.entity

data class PkNewConfig(
    val createTime: Long,
    val pkLiveSecondsList: ArrayList<PkLiveSecondsListDTO>,
    val pkPunishSecondsList: ArrayList<PkPunishSecondsListDTO>,
    val pkRule: String,
    val status: Int,
    val updateTime: Long
) {
    data class PkLiveSecondsListDTO(
        val pkLiveSeconds: Int
    )

    data class PkPunishSecondsListDTO(
        val pkPunishSeconds: Int
    )
}
