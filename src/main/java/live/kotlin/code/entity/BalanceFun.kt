/*
 * Immutable entry with a required title; the other fields default to zero or empty.
 */
package live.kotlin.code.entity

data class BalanceFun(
    val title: String,
    val drawable: Int = 0,
    val jumpType: String = "",
    val icon: String = ""
)
