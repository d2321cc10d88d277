/*
 * Serializable game entry; every field type must also be serializable for it to serialize.
 */
package live.kotlin.code.entity

import java.io.Serializable

data class LiveRoomGameDetail(
    val id: Int,
    val parentId: Int,
    val level: Int,
    val status: Int,
    val icon: String,
    val gameId: String,
    val type: Int,
    val name: String,
    val detail: String
) : Serializable
