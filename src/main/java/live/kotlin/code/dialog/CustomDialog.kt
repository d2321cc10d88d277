/*
 * Builder fills a Params and build() wraps it in a CustomDialog. onCreate inflates layoutId, sets
 * cancelability, and gives each listed id a ClickDispatcher of type 14 that receives this dialog.
 * Params are read only in onCreate, so they must be set before the dialog is first shown.
 */
package live.kotlin.code.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.live.fox.R
import com.live.fox.ui.live.ClickDispatcher

/**
 * Dialog around a caller-given layout; taps on the listed views go to [Params.clickListener].
 */
class CustomDialog(context: Context, val builder: Builder) : AppCompatDialog(context, R.style.CommonDialog) {

    /** Told which view of the dialog was tapped. */
    interface ViewClickListener {
        fun onViewClick(dialog: CustomDialog, view: View)
    }

    class Params {
        /**
         * Stays 0 until setLayout is called; 0 names no layout.
         */
        var layoutId = 0
        /**
         * Empty by default, so no view gets a click handler.
         */
        var clickIds: IntArray = IntArray(0)
        var clickListener: ViewClickListener? = null
        var cancelable = true
    }

    class Builder(private val context: Context) {
        val params = Params()

        fun setLayout(layoutId: Int) = apply { params.layoutId = layoutId }

        fun setClickViews(vararg ids: Int) = apply { params.clickIds = ids }

        fun setOnViewClickListener(listener: ViewClickListener?) = apply { params.clickListener = listener }

        fun setCancelable(cancelable: Boolean) = apply { params.cancelable = cancelable }

        fun build() = CustomDialog(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(builder.params.layoutId)
        setCancelable(builder.params.cancelable)
        for (id in builder.params.clickIds) {
            // Ids not found in the layout are skipped.
            findViewById<View>(id)?.setOnClickListener(ClickDispatcher(this, 14))
        }
    }
}
