package live.kotlin.code.entity

import java.io.Serializable

/**
 * Serializable needs every element of list to be serializable too, as LiveRoomGameDetail is.
 */
data class LiveRoomGameData(
        val number: Int,
        val name: String,
        val categoryId: String,
        val list: List<LiveRoomGameDetail>
) : Serializable
