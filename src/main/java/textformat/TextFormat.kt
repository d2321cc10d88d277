package textformat

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A number text with "," grouping and no trailing fraction zeros: "10000.0" gives "10,000",
 * "12.50" gives "12.5". Text that is not a number is returned unchanged.
 */
fun String.formatNumber(): String {
    // The "," grouping is stripped first, so text that is already formatted parses again.
    val number = replace(",", "").toBigDecimalOrNull() ?: return this
    // Locale.US fixes the separators, and an eleventh fraction digit rounds half-even.
    return DecimalFormat("#,##0.##########", DecimalFormatSymbols.getInstance(Locale.US)).format(number)
}
