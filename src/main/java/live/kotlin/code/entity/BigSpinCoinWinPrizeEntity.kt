/*
 * Pairs a free-count integer with a list of prize results.
 */
package live.kotlin.code.entity

data class BigSpinCoinWinPrizeEntity(
    val freeCount:Int,
    val winList:List<BigSpinWinPrizeEntity>
)
