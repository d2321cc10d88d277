/*
 * Shows each emitted string as the free spin view's center text.
 */
package live.kotlin.code.dialog

class FreeSpinCenterTextObserver(private val dialog: BigSpinDialog) : (String) -> Unit {

    override fun invoke(it: String) {
        dialog.binding.freeSpinView.setSpinCenterTxt(it)
    }
}
