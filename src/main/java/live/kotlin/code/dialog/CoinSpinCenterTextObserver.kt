/*
 * Shows each emitted string as the coin spin view's center text.
 */
package live.kotlin.code.dialog

class CoinSpinCenterTextObserver(private val dialog: BigSpinDialog) : (String) -> Unit {

    override fun invoke(it: String) {
        dialog.binding.coinSpinView.setSpinCenterTxt(it)
    }
}
