package live.kotlin.code.entity

/**
 * The last Thai lottery draw (thai getThaiLotteryLastResult): issue (starts with yyyyMMdd) and
 * code "firstPrize|lastThree|lastTwo".
 */
data class ThaiLotteryResult(
    val expect: String? = null,
    val code: String? = null
)
