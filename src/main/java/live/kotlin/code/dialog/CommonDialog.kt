/*
 * Takes its DialogBuilder from the field, or from the arguments when the field is empty. onCreate
 * applies cancelability, onStart styles the window, and onViewCreated sets padding, texts and
 * button clicks. newInstance fills both the field and the arguments, so a fragment rebuilt by the
 * system still finds its builder.
 */
package live.kotlin.code.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.live.fox.R

/**
 * Title/message dialog with a left and a right button, described by a [DialogBuilder]; button
 * callbacks come from the builder's ButtonState.
 */
class CommonDialog : DialogFragment(R.layout.dialog_common_builder) {

    /** Told which button of the dialog was tapped. */
    interface ViewClickListener {
        fun onViewClick(dialog: CommonDialog, view: View)
    }

    var builder: DialogBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the system has an empty field, so the builder is read back from
        // the arguments saved by newInstance.
        if (builder == null) {
            // The typed getParcelable is taken only above API 33; API 33 itself uses the older
            // call.
            builder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(KEY_BUILDER, DialogBuilder::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(KEY_BUILDER)
            }
        }
        // With no builder the dialog stays cancelable.
        isCancelable = builder?.cancelable ?: true
    }

    override fun onStart() {
        super.onStart()
        // With no builder the window is left as is; onViewCreated has already dismissed it.
        val b = builder ?: return
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(b.gravity)
            // A width or height of 0 or less means wrap content, e.g. width 600 gives 600 px, and
            // width 0 wraps.
            setLayout(
                if (b.width > 0) b.width else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (b.height > 0) b.height else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing to show without a builder, so the dialog closes itself.
        val b = builder ?: run { dismiss(); return }
        view.setPadding(b.padding, b.padding, b.padding, b.padding)
        bindText(view.findViewById(R.id.tv_title), b.title)
        bindText(view.findViewById(R.id.tv_subtitle), b.subtitle)
        bindText(view.findViewById(R.id.tv_message), b.message)
        view.findViewById<TextView>(R.id.tv_left).apply {
            text = b.leftButtonText
            setOnClickListener { v ->
                val callback = b.callbacks.leftButtonCallback
                // With no callback the tap just closes the dialog; a callback that wants the
                // dialog gone must dismiss it itself.
                if (callback != null) callback.onViewClick(this@CommonDialog, v) else dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tv_right).apply {
            text = b.rightButtonText
            setOnClickListener { v ->
                val callback = b.callbacks.rightButtonCallback
                if (callback != null) callback.onViewClick(this@CommonDialog, v) else dismiss()
            }
        }
    }

    private fun bindText(view: TextView?, text: String?) {
        // A layout without this view is skipped.
        view ?: return
        // Null or empty text hides the view, so it takes no space.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }

    companion object {
        private const val KEY_BUILDER = "dialog builder"

        fun newInstance(builder: DialogBuilder): CommonDialog {
            val dialog = CommonDialog()
            dialog.builder = builder
            dialog.arguments = Bundle().apply { putParcelable(KEY_BUILDER, builder) }
            return dialog
        }
    }
}
