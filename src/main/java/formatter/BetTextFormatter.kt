package formatter

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import live.kotlin.code.entity.ThaiLotteryOdds
import textformat.formatNumber
import viewhelper.ViewHelp

/**
 * Text of Thai lottery bets in the record list and the bet panel.
 */
object BetTextFormatter {

    /** The play name for a (playType, method) pair, e.g. first prize, after three, same order. */
    @JvmStatic
    fun formatType(type: Pair<String?, String?>, context: Context): CharSequence =
        ViewHelp.formatThaiLottery(type, context)

    /** The amount with "," grouping and no trailing fraction zeros. */
    @JvmStatic
    fun formatAmount(amount: Any?): String = amount.toString().formatNumber()

    /**
     * The bet tile's type line and odds: the type name (after the first-prize label when
     * withPrefix), then the odds rounded to at most the given decimals.
     */
    @JvmStatic
    fun formatOdds(odds: ThaiLotteryOdds, withPrefix: Boolean, decimals: Int): String {
        // Blank parts are dropped; when all are blank, showName is used instead.
        val name = (if (withPrefix) listOf(odds.showType, odds.showTypeName) else listOf(odds.showTypeName))
            .filter { it.isNotBlank() }.joinToString(" ")
            .ifBlank { odds.showName }
        // Half up, e.g. 9.505 at 2 decimals gives 9.51.
        val lines = BigDecimal.valueOf(odds.lines).setScale(decimals, RoundingMode.HALF_UP)
        // Zero prints as "0"; otherwise trailing zeros go and 1000.00 prints as 1000, not 1E+3.
        val linesText = if (lines.signum() == 0) "0" else lines.stripTrailingZeros().toPlainString()
        return "$name $linesText".trim()
    }
}
