/*
 * Wraps a single text field holding the roulette rule copy.
 */
package live.kotlin.code.entity

data class BigSpinRuleEntity(
    val rouletteConfigUseText: String   //规则文案
)
