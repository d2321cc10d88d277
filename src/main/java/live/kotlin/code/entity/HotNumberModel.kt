/*
 * Closed set of variants: a text placeholder, Thai lottery odds, or a hot-number selection list.
 */
package live.kotlin.code.entity

sealed class HotNumberModel {
    data class EmptyOdds(val emptyStr: String) : HotNumberModel()
    data class ThaiOdds(val odds: ThaiLotteryOdds) : HotNumberModel()
    data class HotNumber(val hotNumbers: List<SelectModel>) : HotNumberModel()
}
