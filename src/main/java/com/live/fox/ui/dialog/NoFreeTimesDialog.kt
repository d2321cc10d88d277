/*
 * Builds the no-free-spins notice. onCreateView fills the rules text and wires the close icon.
 * Tapping outside the dialog also cancels it. Once the window exists, onResume stretches it to
 * full screen, centers it, clears its background and dims behind it at 0.4.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.live.fox.R
import com.live.fox.common.QueueDialogFragment
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Queued full-screen notice shown when no free spins remain; rules text is kept in the arguments,
 * so a recreated dialog shows it too, and may be null.
 */
class NoFreeTimesDialog(): QueueDialogFragment() ,CancelAdapt{

    constructor(rules: String?) : this() {
        arguments = Bundle().apply { putString("rules", rules) }
    }

    /**
     * The getter is read from the arguments each time; it is null when the key is absent, and a
     * null text leaves the TextView empty.
     */
    private val rules: String? get() = arguments?.getString("rules")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val it = super.onCreateDialog(savedInstanceState)
        it.setCanceledOnTouchOutside(true)
        return it
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_big_spin_no_free_times, container, false)
        root.findViewById<TextView>(R.id.tvRules).text = rules
        root.findViewById<View>(R.id.ivClose).setOnClickListener {
          dismissAllowingStateLoss()
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if the fragment has no dialog or window at resume time.
        dialog!!.window!!.let { window->
            window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setDimAmount(0.4f)
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation)
                // Writing the attributes back is what applies the new width and height.
                window.attributes = this
            }
        }
    }
}
