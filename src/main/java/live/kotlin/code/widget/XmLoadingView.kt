/*
 * Centered popup that shows the loading_kprogresshud_hud layout with an optional text label. o()
 * finds the label and posts updateLabel. q() clears initial, after which each label update runs a
 * fade and bounds transition lasting animationDuration. A null or empty message passes false to
 * g_2.m for the label; any other message passes true and is set as its text.
 */
package live.kotlin.code.widget

import android.annotation.SuppressLint
import android.content.Context
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.widget.TextView
import com.live.fox.R
import com.lxj.xpopup.core.CenterPopupView

class XmLoadingView(context: Context) : CenterPopupView(context) {

    @JvmField
    var labelView: TextView? = null

    @JvmField
    var message: CharSequence? = null

    @JvmField
    var initial = true

    public override fun getImplLayoutId() = R.layout.loading_kprogresshud_hud

    @SuppressLint("ObsoleteSdkInt")
    public override fun o() {
        labelView = popupImplView.findViewById<TextView>(R.id.label)
        // Posting runs updateLabel later on the view's message queue instead of inside o().
        post { updateLabel(this) }
    }

    public override fun q() {
        initial = false
    }

    companion object {

        private fun updateLabel(view: XmLoadingView) {
            // 非首次显示时为文字变化加过渡动画
            if (!view.initial) {
                val transition = TransitionSet()
                    .setDuration(view.animationDuration.toLong())
                    .addTransition(Fade())
                    .addTransition(ChangeBounds())
                TransitionManager.beginDelayedTransition(view.t, transition)
            }
            val labelView = view.labelView ?: return
            val message = view.message
            if (message == null || message.isEmpty()) {
                com.lxj.xpopup.util.g_2.m(labelView, false)
            } else {
                com.lxj.xpopup.util.g_2.m(labelView, true)
                labelView.text = message
            }
        }
    }
}
