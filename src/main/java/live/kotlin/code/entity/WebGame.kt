/*
 * Holds a web game's type code, address and screen orientation text.
 */
package live.kotlin.code.entity

data class WebGame(
    val type: Int,
    val url: String,
    val screenOrientation: String
)
