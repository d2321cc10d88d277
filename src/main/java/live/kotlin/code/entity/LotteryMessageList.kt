package live.kotlin.code.entity

/**
 * One entry of [LotteryMessageEntity.cpMsgList] (a lottery message pushed to a live room). No
 * caller reads its fields yet, so it declares none.
 */
class LotteryMessageList
