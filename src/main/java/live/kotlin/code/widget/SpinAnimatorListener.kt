/*
 * Finishes a spin of a SpinView when the wheel animation ends. It applies the free-spin count from
 * the SpinWinBean, turns the label of the landed slot transparent, and shows the prize text and
 * icon. Two seconds later it runs a follow-up action. The landed slot is read from the shared
 * IntRef only at this point, so whoever starts the spin must have written it by then.
 */
package live.kotlin.code.widget

import android.animation.Animator
import android.os.Build
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.drm.n_2
import com.live.fox.R
import com.live.fox.data.entity.SpinCustomEntity
import com.live.fox.data.entity.SpinWinBean
import kotlin.jvm.internal.Ref
import live.kotlin.code.ui.main.MainActionRunnable
import app.ui.AppContextHolder2
import util.ListUtils

class SpinAnimatorListener(
	val bean: SpinWinBean,
	val view: SpinView,
	val indexRef: Ref.IntRef,
) : Animator.AnimatorListener {
	override fun onAnimationEnd(animation: Animator) {
		// A null freeCount becomes -1 and skips the update, but zero still passes the check.
		val index = bean.freeCount ?: -1
		if (index >= 0) {
			view.updateFreeCount(index)
		}
		view.spinAnimator?.cancel()
		// indexRef.element selects both this label id and the prize entry below, so it must be a
		// valid index into textIds.
		val textView = view.findViewById<TextView>(view.textIds[indexRef.element])
		textView.setTextColor(
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				n_2.c(
					AppContextHolder2.getContext().resources,
					R.color.transparent,
				)
			} else {
				// Below API 23 the color is read with Resources.getColor directly.
				AppContextHolder2.getContext().resources.getColor(R.color.transparent)
			},
		)

		view.priceText?.setText(
			(ListUtils.getOrNull(indexRef.element, view.customEntries) as SpinCustomEntity?)?.viewContent,
		)
		view.priceText?.visibility = View.VISIBLE
		view.iconView?.visibility = View.VISIBLE

		// The runnable receives the same label with 3 and is posted only when wheelLayout is
		// non-null.
		view.wheelLayout?.postDelayed(MainActionRunnable(view, textView, 3), 2000)
	}

	override fun onAnimationCancel(animation: Animator) {
	}

	override fun onAnimationRepeat(animation: Animator) {
	}

	override fun onAnimationStart(animation: Animator) {
	}
}
