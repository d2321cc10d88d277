/*
 * Row for one custom wheel entry: an edit field with add and delete buttons. The constructor
 * inflates the layout, then gives the add and delete buttons their click listeners, each with its
 * own code. In the editor preview it stops after inflating. setListener accepts a listener but
 * does nothing with it.
 */
package live.kotlin.code.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R
import report.DialogClickListener

class SpinCustomView : ConstraintLayout {

    companion object {
        const val ZERO_VALUE = 0
    }

    private lateinit var contentEdit: EditText

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, ZERO_VALUE)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_spin_custom, this)
        // The early return leaves contentEdit uninitialised, so in preview any read of it would
        // throw.
        if (isInEditMode) {
            return
        }
        contentEdit = findViewById(R.id.etContent)
        val addView = findViewById<ImageView>(R.id.ivAdd)
        val delView = findViewById<ImageView>(R.id.ivDel)
        // The add and delete buttons get different listener classes, with codes 1 and 11 passed
        // alongside this view.
        addView.setOnClickListener(SpinLayoutClickListener(this, 1))
        delView.setOnClickListener(DialogClickListener(this, 11))
        contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun setListener(listener: CustomSpinListener) {
        // The listener is not kept.
    }

    interface CustomSpinListener
}
