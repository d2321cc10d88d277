/*
 * Wraps a ViewPager2 and sorts out which view handles a drag: the pager or a scrolling parent. On
 * a down event it stops the parent from intercepting. As the finger moves, it releases the parent
 * when the drag runs across the pager's axis, or when it pushes past the first or last page. Up
 * and cancel always release the parent. It never intercepts events itself; it only sets the
 * parent's disallow flag.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Always true, so every down event stops the parent from intercepting.
     */
    private val allowIntercept = true
    var viewPager: ViewPager2? = null
    private var downX = 0
    private var downY = 0

    /**
     * Takes the first direct child that is a ViewPager2 and throws if there is none.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // 找到嵌套里的Pager2
        val count = getChildCount()
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Skips the handling when user input is off or the adapter has at most one item. A null
        // adapter counts as not skipped.
        val shouldSkip =
            if (viewPager!!.isUserInputEnabled) viewPager?.adapter?.itemCount?.let { it <= 1 } ?: false else true
        if (shouldSkip) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()

                // Stops the parent from intercepting until a move shows where the drag is going.
                parent.requestDisallowInterceptTouchEvent(!allowIntercept)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                val xDelta = abs(x - downX)
                val yDelta = abs(y - downY)
                // Vertical pager: at page 0 a downward drag releases the parent. On the last page
                // an upward drag releases it. Example: 5 items, page 4, y - downY = -30 gives
                // disallow false. Any other mostly vertical drag keeps the pager in control.
                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    if (viewPager?.adapter != null) {
                        val currentItem = viewPager?.currentItem
                        val itemCount = viewPager!!.adapter!!.itemCount
                        if (yDelta > xDelta) {
                            if (currentItem != null && currentItem == 0 && y - downY > 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(
                                    !(currentItem != null && currentItem == itemCount - 1 && y - downY < 0))
                            }
                        } else {
                            // A mostly sideways drag in a vertical pager belongs to the parent;
                            // equal deltas leave the flag unchanged.
                            if (xDelta > yDelta) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }

                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (viewPager?.adapter != null) {
                        if (xDelta > yDelta) {
                            val currentItem = viewPager?.currentItem
                            val itemCount = viewPager!!.adapter!!.itemCount
                            if (currentItem != null && currentItem == 0 && x - downX > 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(!(currentItem != null && currentItem == itemCount - 1 && x - downX < 0))
                            }
                        } else {
                            if (yDelta > xDelta) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }

                }
            }

            // The gesture has ended, so the parent may intercept again.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)

            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        // The parent's flag is the only effect; this view lets the base class decide interception.
        return super.onInterceptTouchEvent(ev)
    }
}
