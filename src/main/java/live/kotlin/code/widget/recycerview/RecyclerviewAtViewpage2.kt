/*
 * Lets a linear RecyclerView inside a pager keep drags along its own axis until it reaches an
 * edge, then hands them to the parent. A scroll listener records, each time scrolling settles,
 * whether the first and the last items are visible. onInterceptTouchEvent compares each move with
 * the point where the touch went down. It asks the parent not to intercept unless the drag pushes
 * past an edge the list has already reached. Drags across the list's axis, releases and cancels
 * all let the parent intercept again.
 */
package live.kotlin.code.widget.recycerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerviewAtViewpage2 : RecyclerView {
    /**
     * Set only on ACTION_DOWN, so move deltas are measured from where the touch started, not from
     * the previous move.
     */
    var lastX: Int = 0
    var lastY:Int = 0
    /**
     * Both flags start true, so before the first scroll settles, a drag toward either edge is
     * handed to the parent.
     */
    var atEnd:Boolean = true
    var atStart:Boolean = true
    constructor(context: Context): this(context,null)
    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The edge flags update only when scrolling stops, so during a fling they keep the
                // values from the last stop.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    when (layoutManager) {
                        is LinearLayoutManager -> {
                            (layoutManager as LinearLayoutManager?)?.also {
                                val lastVisiblePosition: Int = it.findLastVisibleItemPosition()
                                val firstVisiblePosition: Int = it.findFirstVisibleItemPosition()
                                // With 10 items and item 9 visible, 9 >= 9 makes atEnd true; the
                                // flags are updated only for a LinearLayoutManager or one of its
                                // subclasses.
                                atEnd = lastVisiblePosition >= (adapter?.itemCount ?: 0) - 1
                                atStart = firstVisiblePosition == 0
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A list with zero or one item does no edge handling; a null adapter skips this shortcut,
        // but the move checks below then do nothing.
        if (adapter != null && adapter!!.itemCount <= 1) return super.onInterceptTouchEvent(ev)
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when(ev.action){
            MotionEvent.ACTION_DOWN->{
                lastX = x
                lastY = y
                // Each gesture starts with the parent free to intercept.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE->{
                val deltaX = abs(x - lastX)
                val deltaY = abs(y - lastY)
                when(val layoutManger = layoutManager){
                    is LinearLayoutManager ->{
                        //vertical
                        if(layoutManger.orientation == LinearLayoutManager.VERTICAL){
                            if(adapter != null) {
                                // Only a mostly vertical drag is handled here; a mostly horizontal
                                // drag changes nothing in this branch.
                                if (deltaY > deltaX) {
                                    // An upward drag keeps the touch unless at the end, and a
                                    // downward drag keeps it unless at the start, so only an
                                    // edge drag reaches the parent.
                                    if (y - lastY < 0 ) {
                                        parent.requestDisallowInterceptTouchEvent(!atEnd)
                                    }
                                    else {
                                        parent.requestDisallowInterceptTouchEvent(!atStart)
                                    }
                                } else if (deltaY > deltaX) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }else{
                            if(adapter != null){
                                if (deltaX > deltaY) {
                                    // Example: the touch goes down at x=300 and moves to x=240
                                    // while y moves by 10. deltaX is 60, which beats deltaY of 10,
                                    // and x - lastX is -60, so the list keeps the touch unless
                                    // atEnd is true, in which case the parent may take it.
                                    if ((x - lastX) < 0) {
                                        parent.requestDisallowInterceptTouchEvent(!atEnd)
                                    } else {
                                        parent.requestDisallowInterceptTouchEvent(!atStart)
                                    }
                                } else if (deltaY > deltaX) {
                                    // A mostly vertical drag on a horizontal list is left to the
                                    // parent.
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP->{
                // Releasing or cancelling lets the parent intercept the next gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL->{
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
