package live.kotlin.code.ui.thai_lottery

import android.view.View

/** Click listener of the toolbar views; every click goes to [click]. */
abstract class ToolbarClick : View.OnClickListener {

    abstract fun click(v: View)

    /**
     * Unlike ButtonClick, quick repeated taps are not filtered out here.
     */
    override fun onClick(v: View) = click(v)
}
