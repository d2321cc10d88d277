package live.kotlin.code.entity

/**
 * gmtCreate may be null, so callers must handle a record without a win time.
 */
data class BigSpinRecordEntity(
    val gmtCreate: Long?,    //中奖时间戳
    val goldCoin: Int,  //金币数量
    val recordId: Long, //记录id
    val rouletteType: Int,  //当前天转盘类型
    val viewContent: String,    //文案
)
