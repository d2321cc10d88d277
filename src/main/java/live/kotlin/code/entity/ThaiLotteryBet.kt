/*
 * Groups an expect number, a lottery type, a total amount and the bet entries.
 */
package live.kotlin.code.entity

data class ThaiLotteryBet(
    val expect: Int,
    val lotteryType: String,
    val totalAmount: Double,
    val betInfoVoList: List<ThaiLotteryBetList>
)
