/*
 * Immutable record of five values: three ids, avatar and nickname.
 */
package com.live.fox.data.entity

data class ConnectData(
    val anchorId: Long,
    val avatar: String,
    val connectBaseId: Long,
    val connectRecordId: Long,
    val nickname: String
)
