package live.kotlin.code.entity

/**
 * Result of one spin: the won item's index plus the count still available.
 */
data class BigSpinWinPrizeEntity(
    val winCount: Int,  //中奖数额
    val winId: Long,    //中奖记录id,
    val winIndex: Int,  //中奖选中的index
    val freeCount: Int,  //可用次数
    val winViewContent: String,      //文案
    val winPrizeIcon: String    //奖品icon
)
