package live.kotlin.code.entity

/**
 * One number of a Thai lottery bet request (thai lotteryBet): amount per note, amount for all
 * notes, the number, its play and the special position (0 = none).
 */
data class ThaiLotteryBetList(
    val betAmount: Double,
    val totalAmount: Double,
    val betNumber: String,
    val betType: Int,
    val lotteryType: String,
    val method: String,
    val notes: Int,
    val playType: String,
    val specialPosition: Int
)
