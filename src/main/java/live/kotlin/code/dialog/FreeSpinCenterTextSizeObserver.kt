/*
 * Applies each emitted float as the free spin view's center text size.
 */
package live.kotlin.code.dialog

class FreeSpinCenterTextSizeObserver(private val dialog: BigSpinDialog) : (Float) -> Unit {

    override fun invoke(size: Float) {
        dialog.binding.freeSpinView.setSpinCenterTxtSize(size)
    }
}
