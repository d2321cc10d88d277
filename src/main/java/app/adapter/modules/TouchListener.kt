/*
 * Routes touch events to one of four screens chosen by an integer type, and casts the stored
 * target to the matching class on every event. Type 0 starts dragging the touched item of a
 * draggable module. Type 1 treats a short tap in the live room as a request to close the gift
 * panel, the keyboard and the recommend list. Type 2 hides the chat keyboard, and any other type
 * pauses a banner's auto-scroll while it is touched. A target that does not match its type throws
 * ClassCastException on the first touch.
 */
package app.adapter.modules

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.live.fox.common.LiveRoomControlFragment
import com.live.fox.ui.honelive.ChatActivity
import com.live.fox.utils.ClickEventHelper
import com.live.fox.utils.LogUtils2
import kotlin.math.abs
import live.kotlin.code.widget.ActivityBannerEntryView

class TouchListener(private val target: Any, private val type: Int) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> // BaseDraggableModule
            {
                // The module's toggle-view listener: a down touch starts dragging the item.
                val module = target as BaseDraggableModule
                // Only a down touch is handled, and only while long-press dragging is off; every
                // other case falls through to return false and leaves the event unconsumed.
                if (event.action == MotionEvent.ACTION_DOWN && !module.isDragOnLongPressEnabled) {
                    if (module.isDragEnabled) {
                        // The view holder is read from the view's tag under the adapter's support
                        // id, so a missing tag or a tag that is not a ViewHolder makes this cast
                        // throw.
                        module.itemTouchHelper.startDrag(
                            v.getTag(com.chad.library.R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder,
                        )
                    }
                    // Returns true even when dragging is disabled, so the down touch is consumed
                    // either way.
                    return true
                }
                return false
            }
            1 -> {
                // LiveRoomControlFragment
                val fragment = target as LiveRoomControlFragment
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The down position is stored on the fragment because the up event arrives in
                    // a later call and must measure movement against it.
                    fragment.touchDownX = event.x
                    fragment.touchDownY = event.y
                }

                // The tap check needs a view with a nonzero id. For example, down at (100, 200)
                // and up at (104, 197) moves 4 and 3 pixels, both at most 5, so it counts as a
                // tap.
                if (event.action == MotionEvent.ACTION_UP && v.id != 0) {
                    // counts as a tap when the finger moved at most 5px since ACTION_DOWN
                    if (abs(fragment.touchDownX - event.x) <= 5f &&
                        abs(fragment.touchDownY - event.y) <= 5f
                    ) {
                        fragment.giftPanelView?.let {
                            if (it.isShowing) it.hide()
                        }
                        if (ClickEventHelper.isSoftInputVisible(fragment.requireActivity())) {
                            ClickEventHelper.hideSoftInput(fragment.requireActivity())
                        }
                        fragment.hideRecommendList()
                    }
                }
                // The event is never consumed here, so the touched view still handles it normally.
                return false
            }
            2 -> {
                // ChatActivity
                val activity = target as ChatActivity
                // The keyboard is hidden on any touch action, not only on down or up.
                if (ClickEventHelper.isSoftInputVisible(activity)) {
                    LogUtils2.log("onTouch ")
                    ClickEventHelper.hideSoftInput(activity)
                }
                return false
            }
            else -> {
                // ActivityBannerEntryView
                val view = target as ActivityBannerEntryView
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Down and move cancel the pending auto-scroll task on the view's handler,
                        // so the banner does not scroll under the finger; up schedules it again
                        // through restartAutoScroll.
                        view.handler.removeCallbacks(view.autoScrollTask)
                        return false
                    }
                    MotionEvent.ACTION_UP -> {
                        view.restartAutoScroll()
                        return false
                    }
                    else -> return false
                }
            }
        }
    }
}
