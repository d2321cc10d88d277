package live.kotlin.code.ui.thai_lottery

import android.view.View
import util.AppUtils

/** Click listener of the action buttons; repeated quick taps are dropped before [click]. */
abstract class ButtonClick : View.OnClickListener {

    abstract fun click(v: View)

    override fun onClick(v: View) {
        // Taps that AppUtils.isFastClick() reports as too quick never reach click.
        if (AppUtils.isFastClick()) return
        click(v)
    }
}
