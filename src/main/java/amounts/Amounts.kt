package amounts

/**
 * Drops trailing fraction zeros from a number text: "1000.0" gives "1000", "12.50" gives "12.5".
 * Text that is not a number is returned unchanged.
 */
fun String.trimZeros(): String {
    val number = toBigDecimalOrNull() ?: return this
    // Any zero gives "0", e.g. "0.00" or "-0.0"; "1E+3" gives "1000".
    return if (number.signum() == 0) "0" else number.stripTrailingZeros().toPlainString()
}
