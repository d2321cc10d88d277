/*
 * Applies each emitted float as the coin spin view's center text size.
 */
package live.kotlin.code.dialog

class CoinSpinCenterTextSizeObserver(private val dialog: BigSpinDialog) : (Float) -> Unit {

    override fun invoke(size: Float) {
        dialog.binding.coinSpinView.setSpinCenterTxtSize(size)
    }
}
