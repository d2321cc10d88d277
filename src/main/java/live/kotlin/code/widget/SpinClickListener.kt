/*
 * Sets spinView to GONE on each click, since hideOnClick is fixed at false and the guard always
 * passes.
 */
package live.kotlin.code.widget

import android.view.View

class SpinClickListener(
    @JvmField val spinView: SpinView
) : View.OnClickListener {

    @JvmField
    val hideOnClick: Boolean = false

    override fun onClick(v: View) {
        with(spinView) {
            if (!hideOnClick) visibility = View.GONE
        }
    }
}
