/*
 * A floating button that can be dragged inside its parent view. A press records where the finger
 * sits inside the view and reads the parent's size. Each move places the view under the finger,
 * kept inside the parent's bounds. On release, a short press with no movement goes to the close
 * listener, and anything else slides the view sideways with snapToEdge. The snap animation sets
 * toEdgeAniming while it runs, which blocks taps and further snaps. rightAligned and useInitialX
 * are one-shot flags used by the first move after they are set.
 */
package com.live.fox.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.live.fox.R
import com.live.fox.utils.LogUtils2
import display.ScreenUtils
import kotlin.math.abs

class LiveGameCloseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Time of the last ACTION_DOWN, used to tell a tap (under 200 ms) from a drag.
     */
    private var pressTime: Long = 0
    /**
     * Snap target on the left side; nothing in this class changes it from 0.
     */
    private var leftEdgeX: Int = 0
    private var touchDownY: Float = 0.toFloat()
    private var touchDownX: Float = 0.toFloat()
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f
    private var maxY: Int = 0
    private var maxX: Int = 0
    private var rightAligned: Boolean = false
    private var useInitialX: Boolean = false
    private var closeClickListener: OnCloseClickListener? = null
    private var toEdgeAniming: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_game_close, this, true)
    }

    interface OnCloseClickListener {
        fun onClick(view: View)
    }

    fun setExtend(b: Boolean) {

    }

    fun setFFF(b: Boolean) {
        useInitialX = b
    }

    fun setOnCloseClick(listener: OnCloseClickListener?) {
        closeClickListener = listener
    }

    fun setRightEx(b: Boolean) {
        rightAligned = b
    }

    fun setToEdgeAniming(b: Boolean) {
        toEdgeAniming = b
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event!!.action
        var rtn = true
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils2.log("ACTION_DOWN")
                clearAnimation()
                // Finger offset inside the view, so on a move the new x is rawX minus this offset
                // and the grip point stays under the finger.
                touchDownX = event.x
                touchDownY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
                (parent as? View)?.let { maxX = it.width; maxY = it.height }
                pressTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                LogUtils2.log("ACTION_MOVE")
                // When rightAligned is set, the first move starts with the view at the parent's
                // right edge; the flag is then cleared, so later moves ignore it.
                if (rightAligned) {
                    x = (maxX - width).toFloat()
                }
                rightAligned = false

                // With useInitialX set, the first move is measured from the right edge instead of
                // the finger: maxX 1080, width 100 and touchDownX 30 give 950.
                var mNewX: Float = if (useInitialX) {
                    useInitialX = false
                    (maxX - width).toFloat() - touchDownX
                } else {
                    event.rawX - touchDownX
                }
                var mNewY: Float = event.rawY - touchDownY
                //检查边界
                if (mNewX < 0f) {
                    mNewX = 0f
                } else if (mNewX + width > maxX) {
                    mNewX = (maxX - width).toFloat()
                }

                if (mNewY < 0f) {
                    mNewY = 0f
                } else if (mNewY + height > maxY) {
                    mNewY = (maxY - height).toFloat()
                }
                y = mNewY
                x = mNewX
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                LogUtils2.log("ACTION_UP")
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                // A tap means the finger stayed within the touch slop on both axes and was
                // released within 200 ms; a tap during a snap animation is dropped, and every
                // other release snaps.
                val moved = abs(event.rawX - downRawX) > slop || abs(event.rawY - downRawY) > slop
                if (!moved && System.currentTimeMillis() - pressTime < 200) {
                    if (!toEdgeAniming) {
                        closeClickListener?.onClick(this)
                    }
                } else {
                    snapToEdge()
                }

            }

            else -> rtn = super.onTouchEvent(event)
        }
        // DOWN, MOVE and UP all return true, so the view keeps receiving the rest of the gesture.
        return rtn

    }

    /**
     * The view's centre is compared with half the screen width, not the parent's. On the right,
     * translationX animates to maxX minus twice the width (maxX 1080, width 100 gives 880); on the
     * left, it animates to leftEdgeX.
     */
    fun snapToEdge() {
        val centerX = x + width / 2
        LogUtils2.log("MoveBallView : ScreenWidth/2 = ${ScreenUtils.getScreenWidth(context) / 2}")
        LogUtils2.log("MoveBallView : centerX = $centerX")
        val mAnimator: ObjectAnimator
        if (centerX > ScreenUtils.getScreenWidth(context) / 2) {
            mAnimator = ObjectAnimator.ofFloat(this, "translationX", x, maxX - width * 2.0f)
                .setDuration(500)
        } else {
            mAnimator =
                ObjectAnimator.ofFloat(this, "translationX", x, leftEdgeX.toFloat()).setDuration(500)
        }
        mAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                LogUtils2.log("动画开始")
                setToEdgeAniming(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                LogUtils2.log("动画结束")
                setToEdgeAniming(false)
            }
        })
        // No new animation starts while an earlier snap is still running, but the touch offsets
        // are reset in both cases.
        if (!toEdgeAniming) {
            mAnimator.start()
        }
        touchDownY = 0f
        touchDownX = 0f
    }

}
