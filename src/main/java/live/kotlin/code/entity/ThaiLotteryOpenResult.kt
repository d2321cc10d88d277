package live.kotlin.code.entity

/**
 * A row of the Thai lottery results list: an empty-list placeholder or one draw
 * (thai getHistoryResult). expect starts with the draw date (yyyyMMdd); code holds the first
 * prize, the three-digit and the two-digit numbers separated by "|".
 */
sealed class ThaiLotteryOpenResult {
    /**
     * Placeholder row carrying the text shown when there are no results.
     */
    data class Empty(val text: String) : ThaiLotteryOpenResult()

    data class Result(
        val expect: String = "",
        val code: String = ""
    ) : ThaiLotteryOpenResult()
}
