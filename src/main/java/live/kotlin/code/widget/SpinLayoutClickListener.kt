/*
 * For type 0, asks the BigSpinView's spinListener to start a spin with isFree, unless
 * AppUtils.isClickedWithin(1000L) reports a recent click.
 */
package live.kotlin.code.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import util.AppUtils

class SpinLayoutClickListener(
    @JvmField val layout: ConstraintLayout,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // layout must be a BigSpinView when type is 0, or this cast throws.
                val spinView = layout as BigSpinView
                if (!AppUtils.isClickedWithin(1000L)) {
                    spinView.spinListener?.onSpinStart(spinView.isFree)
                }
            }
            else -> {
                layout as SpinCustomView
            }
        }
    }
}
