/*
 * Sealed list rows: either a title text or a bet item with a mutable amount.
 */
package live.kotlin.code.entity

sealed class BetConfirmModel() {
    data class BetConfirmTitle(var text: String = "") : BetConfirmModel()
    data class BetConfirmItem(
        var betAmount: Double,
        val betInfo: ThaiBetModel.ThaiBetNumberData
    ) : BetConfirmModel()
}
