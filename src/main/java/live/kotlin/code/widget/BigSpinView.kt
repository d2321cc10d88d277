/*
 * Draws a prize wheel and spins it so it stops on a chosen prize. setSpinData must run first: it
 * picks the layout for the prize count (five to twelve), finds the wheel, the go button, the
 * centre label and the pulsing view, fills each slot's text and icon, and starts an endless pulse.
 * startSpin then disables the go button, works out a rotation angle from the winning prize's place
 * in the prize list and turns the wheel for three seconds. When the spin ends,
 * BigSpinAnimatorListener receives the won prizes. The centre-label setters only affect the label
 * from the latest setSpinData.
 */
package live.kotlin.code.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.BigSpinPrizeEntity
import util.ListUtils

class BigSpinView : ConstraintLayout {

    companion object {
        const val ZERO_VALUE = 0x00
    }

    var spinWheel: FrameLayout? = null
    var goView: View? = null
    var spinListener: SpinListener? = null
    /**
     * Set through setFree; this class only stores the flag for others to read.
     */
    internal var isFree: Boolean = true
    private var animGoView: View? = null
    private var freeCountText: TextView? = null

    private val scaleAnimation: Animation
    /**
     * Slot label ids indexed by prize position; setSpinData reads the first prizes.size entries,
     * so the wheel holds at most twelve prizes.
     */
    private val arcTextIds: Array<Int> = arrayOf(
        R.id.tvArc1, R.id.tvArc2, R.id.tvArc3,
        R.id.tvArc4, R.id.tvArc5, R.id.tvArc6, R.id.tvArc7, R.id.tvArc8,
        R.id.tvArc9, R.id.tvArc10, R.id.tvArc11, R.id.tvArc12
    )

    private val iconIds: Array<Int> = arrayOf(
        R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6,
        R.id.iv7, R.id.iv8, R.id.iv9, R.id.iv10, R.id.iv11, R.id.iv12
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, ZERO_VALUE)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only the layout editor preview inflates here; at run time views exist only after
        // setSpinData.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_big_spin_10, this)
        }
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.big_spin_scale)
    }

    /**
     * Loops forever by restarting from its own end action, shrinking to 0.8 then back to 1.0 in
     * 500 ms each; setSpinData cancels it before replacing the views.
     */
    fun animateScale(scaleView: View) {
        scaleView.animate()
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(500)
            .withEndAction {
                scaleView.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(500)
                    .withEndAction {
                        animateScale(scaleView)
                    }
                    .start()
            }
            .start()
    }

    fun startSpin(datas: ArrayList<BigSpinPrizeEntity>, prizeDatas: List<BigSpinPrizeEntity>) {
        val size = prizeDatas.size
        // An empty prize list returns before the go button is touched, so it stays clickable.
        if (size == 0) {
            return
        }
        // Disabled before the animation so go cannot start a second spin; nothing in this class
        // enables it again.
        goView?.isEnabled = false
        // One won prize turns the wheel to that prize's slot; several prizes use slot 0.
        val isSimpleSpin = datas.size == 1
        val singleTargetIndex = if (isSimpleSpin) {
            val spinEntity: BigSpinPrizeEntity? = ListUtils.get(0, datas) as BigSpinPrizeEntity?
            val singlePrize: Long? = spinEntity?.prizeId
            val target: BigSpinPrizeEntity? = prizeDatas.firstOrNull { item ->
                singlePrize != null && item.prizeId == singlePrize
            }
            // No match, including a null prize id, falls back to slot 0.
            if (target != null) prizeDatas.indexOf(target) else 0
        } else {
            0
        }
        // The first term uses integer division, then five full turns (1800 degrees) are added.
        // Example: with 8 slots and slot 3, 5 * 360 / 8 = 225, plus 1800 gives 2025. A multi-prize
        // spin always gives 360 + 1800 = 2160, six whole turns.
        val singlePrizeAngle: Float = (size - singleTargetIndex) * 360 / size + 180 * 10.toFloat()
        val realSingleAngle: Float = if (isSimpleSpin) {
            // A single prize backs off half a slot, also by integer division: 180 / 8 = 22, so
            // 2025 becomes 2003.
            singlePrizeAngle - 180 / size
        } else singlePrizeAngle
        // spinWheel is null until setSpinData has run, and then !! throws. Each spin starts from 0
        // degrees, not from where the last one stopped.
        val spinAnimator = ObjectAnimator.ofFloat(spinWheel!!, "rotation", 0f, realSingleAngle).apply {
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            interpolator = DecelerateInterpolator()
            addListener(BigSpinAnimatorListener(this@BigSpinView, datas))
        }
        spinAnimator.start()
    }

    fun setFree(isFree: Boolean) {
        this.isFree = isFree
    }

    fun setSpinCenterTxt(txt: String) {
        freeCountText?.text = txt
    }

    fun setSpinCenterTxtColor(color: Int) {
        freeCountText?.setTextColor(color)
    }

    fun setSpinCenterTxtSize(size: Float) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            freeCountText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }

    fun setSpinData(prizes: List<BigSpinPrizeEntity>) {
        // When a layout already exists, the pulse is cancelled to end the animateScale loop before
        // every child view is dropped.
        if (spinWheel != null) {
            spinWheel?.clearAnimation()
            animGoView?.animate()?.cancel()
            this.removeAllViews()
        }
        // Other prize counts, including fewer than five, use the ten-slot layout.
        val layoutId = when (prizes.size) {
            5 -> R.layout.view_big_spin_5
            6 -> R.layout.view_big_spin_6
            7 -> R.layout.view_big_spin_7
            8 -> R.layout.view_big_spin_8
            9 -> R.layout.view_big_spin_9
            10 -> R.layout.view_big_spin_10
            11 -> R.layout.view_big_spin_11
            12 -> R.layout.view_big_spin_12
            else -> R.layout.view_big_spin_10
        }
        LayoutInflater.from(context).inflate(layoutId, this)
        spinWheel = findViewById(R.id.flSpin)
        goView = findViewById<View?>(R.id.ivGo)
        freeCountText = findViewById<TextView?>(R.id.tvFreeCount)
        animGoView = findViewById<View>(R.id.flAnimGo)
        // Attached again on every call because each inflation creates a new go view.
        goView?.setOnClickListener(SpinLayoutClickListener(this, 0))
        val size = prizes.size
        for (i in 0 until size) {
            // 多出来的奖品赋值奖品0
            val data = if (i >= prizes.size) {
                prizes[0]
            } else {
                prizes[i]
            }
            // Slot i shows prize i's text and icon.
            val arcText = findViewById<ArcTextView>(arcTextIds[i])
            arcText.setMaxWidthBySplit(size)
            arcText.setText(data.viewContent)
            val prizeIcon = findViewById<ImageView>(iconIds[i])
            ImageLoader.load(context, data.prizeIcon, prizeIcon)
        }
        val interpolator = LinearInterpolator()
        scaleAnimation.interpolator = interpolator
        // The pulse restarts on the new view and runs until the next setSpinData cancels it.
        animGoView?.let {
            animateScale(it)
        }
    }

    fun setViewOnClickListener(listener: SpinListener) {
        spinListener = listener
    }

    /**
     * Held through setViewOnClickListener; no method in this class calls these callbacks.
     */
    interface SpinListener {
        fun onSpinStart(isFree: Boolean)
        fun onSpinFinished(prizeInfos: List<BigSpinPrizeEntity>, isFree: Boolean)
    }
}
