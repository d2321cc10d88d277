/*
 * When the spin animation ends, prizes and spinView.isFree go to spinListener at once. If goView
 * is still set, one second later goView is cleared and spinView is hidden. Start, repeat and
 * cancel events are ignored.
 */
package live.kotlin.code.widget

import android.animation.Animator
import android.view.View
import live.kotlin.code.entity.BigSpinPrizeEntity

class BigSpinAnimatorListener(
    @JvmField val spinView: BigSpinView,
    prizes: ArrayList<BigSpinPrizeEntity>
) : Animator.AnimatorListener {

    @JvmField
    val prizes: List<BigSpinPrizeEntity> = prizes

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        spinView.goView?.let {
            it.postDelayed({
                spinView.goView = null
                spinView.visibility = View.GONE
            }, 1000L)
        }
        spinView.spinListener?.onSpinFinished(prizes, spinView.isFree)
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
