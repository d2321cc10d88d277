package com.live.fox.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Floating ball that can be dragged inside its parent and snaps to the nearer side when released;
 * a tap goes to [onBallClickListener].
 */
class MoveBallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Tap on the ball, or on one of the buttons it shows. */
    interface OnBallClickListener : View.OnClickListener

    var onBallClickListener: OnBallClickListener? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var moved = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a View parent, the default touch handling is used.
        val container = parent as? View ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a running snap so the drag starts from where the ball is now.
                animate().cancel()
                // Raw screen coordinates, because coordinates inside the view would shift as the
                // view moves.
                downRawX = event.rawX
                downRawY = event.rawY
                startX = x
                startY = y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Once past the touch slop, the gesture stays a drag until the next down. Smaller
                // jitter still counts as a tap.
                if (!moved && dx * dx + dy * dy > touchSlop * touchSlop) moved = true
                if (moved) {
                    // The ball stays fully inside its parent.
                    x = (startX + dx).coerceIn(0f, (container.width - width).coerceAtLeast(0).toFloat())
                    y = (startY + dy).coerceIn(0f, (container.height - height).coerceAtLeast(0).toFloat())
                }
            }
            MotionEvent.ACTION_UP -> {
                if (moved) snapToEdge(container) else performClick()
            }
        }
        // Consumes the whole gesture so the move and up events keep coming.
        return true
    }

    override fun performClick(): Boolean {
        // super sends the accessibility click event and runs any plain OnClickListener.
        super.performClick()
        onBallClickListener?.onClick(this)
        return true
    }

    private fun snapToEdge(container: View) {
        // The centre decides the side: left of the middle goes to 0, otherwise to the right edge.
        val target = if (x + width / 2f > container.width / 2f) (container.width - width).toFloat() else 0f
        animate().x(target).setDuration(300).start()
    }
}
