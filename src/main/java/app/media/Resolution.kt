/*
 * Holds an immutable width and height with value equality, and prints them as "width-height".
 */
package app.media

import java.util.regex.Pattern

class Resolution(val width: Int, val height: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resolution) return false
        val that = other
        return width == that.width && height == that.height
    }

    override fun hashCode(): Int {
        var result = width
        // For 1920 by 1080 this gives 1920 * 31 + 1080 = 60600, so equal sizes share a hash.
        result = 31 * result + height
        return result
    }

    // Int.MAX_VALUE marks an open end and is printed as an empty part
    override fun toString(): String {
        val widthText = if (width == Int.MAX_VALUE) "" else width.toString()
        val heightText = if (height == Int.MAX_VALUE) "" else height.toString()
        // A null locale applies no localization, so Resolution(1280, Int.MAX_VALUE) prints
        // "1280-".
        return kotlin.String.format(null, "%s-%s", widthText, heightText)
    }

    companion object {
        const val ZERO: Int = 0

        private val WIDTH_HEIGHT_SEPARATOR: Pattern by lazy { Pattern.compile("[-/ ]") }
    }
}
