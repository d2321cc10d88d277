/*
 * Groups a list of lottery messages with a protocol number and the sending room id.
 */
package live.kotlin.code.entity

data class LotteryMessageEntity(
    val cpMsgList: List<LotteryMessageList>,
    val protocol: Long,
    val sendRoomId: String
)
