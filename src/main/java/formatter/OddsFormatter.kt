package formatter

import amounts.trimZeros
import live.kotlin.code.entity.ThaiLotteryOdds
import textformat.formatNumber as groupNumber

/**
 * Text of Thai lottery odds on the bet confirmation screens.
 */
object OddsFormatter {

    /** The odds' type, type name and (when withRule) rule, joined by spaces, skipping blanks. */
    @JvmStatic
    fun typeText(odds: ThaiLotteryOdds, withRule: Boolean): String {
        // Order is type, type name, then rule; the list is mutable so the rule can be appended.
        val parts = mutableListOf(odds.showType, odds.showTypeName)
        if (withRule) parts.add(odds.showRule)
        // All parts blank gives an empty string.
        return parts.filter { it.isNotBlank() }.joinToString(" ")
    }

    /** "10000.0" gives "10,000". */
    @JvmStatic
    fun formatNumber(text: String): String = text.groupNumber()

    /** An odds value without trailing fraction zeros: "950.0" gives "950". */
    @JvmStatic
    fun format(text: String): String = text.trimZeros()
}
