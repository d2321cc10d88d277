/*
 * Turns a Thai lottery play type and method code into a label in the app's language. It looks up
 * string resources and joins them with spaces. Type TJ prefixes the first-prize label, while EWHS
 * and EWHE have their own labels. Any pair not matched falls back to the raw codes.
 */
package viewhelper

import android.content.Context
import com.live.bw.R

/**
 * Display names of the Thai lottery plays, from the play type and method the server sends.
 */
object ViewHelp {

    /** For example ("TJ", "HS-SXYZ") gives "first prize, after three, same order" in the app's language. */
    @JvmStatic
    fun formatThaiLottery(type: Pair<String?, String?>, context: Context): CharSequence {
        val (playType, method) = type
        // Local helper that keeps the many resource lookups short.
        fun s(id: Int) = context.getString(id)
        val name: String? = when (playType) {
            "TJ" -> {
                val play = when (method) {
                    "SXYZ" -> s(R.string.thai_same_order)
                    "HMXT" -> s(R.string.thai_no_order_required)
                    "HS-SXYZ" -> s(R.string.thai_after_three) + " " + s(R.string.thai_same_order)
                    "HS-HMXT" -> s(R.string.thai_after_three) + " " + s(R.string.thai_no_order_required)
                    "HS-HMYZ" -> s(R.string.thai_after_three) + " " + s(R.string.thai_first_after_three_not_seam)
                    "HS-FX" -> s(R.string.thai_after_three) + " " + s(R.string.thai_first_after_three_check)
                    "HE-SXYZ" -> s(R.string.thai_first_after_two) + " " + s(R.string.thai_same_order)
                    "HY" -> s(R.string.thai_first_after_one)
                    else -> null
                }
                // An unknown TJ method stays null here, so the raw-code fallback is used instead
                // of a bare first-prize label.
                if (play == null) null else s(R.string.thai_first_prize) + " " + play
            }
            "EWHS" -> if (method == "HS-SXYZ") s(R.string.thai_extra_after_three) + " " + s(R.string.thai_same_order) else null
            "EWHE" -> when (method) {
                "HE-SXYZ" -> s(R.string.thai_extra_after_two) + " " + s(R.string.thai_same_order)
                "HY" -> s(R.string.thai_first_after_two_one)
                else -> null
            }
            else -> null
        }
        // In the fallback a null code prints as the word null: ("XX", null) gives "XX null". A
        // StringBuilder is returned to satisfy the CharSequence return type.
        return StringBuilder(name ?: "$playType $method")
    }
}
