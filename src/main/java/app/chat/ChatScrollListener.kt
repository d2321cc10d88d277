/*
 * Tracks the chat list's scroll state on the shared ChatListHelper. Dragging or stopping clears
 * its smoothScrolling flag, and stopping at the bottom also hides the helper's emptyView.
 */
package app.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChatScrollListener(private val tracker: ChatListHelper<Any>) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        when (scrollState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> tracker.smoothScrolling = false
            RecyclerView.SCROLL_STATE_IDLE -> {
                tracker.smoothScrolling = false
                //已经到底部,设置隐藏.
                val computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val computeVerticalScrollRange = recyclerView.computeVerticalScrollRange()
                // The list counts as at the bottom when the visible extent plus the offset covers
                // the range, for example 800 + 1200 >= 2000.
                if ((computeVerticalScrollExtent +
                            computeVerticalScrollOffset) >=
                    computeVerticalScrollRange) {
                    tracker.emptyView?.visibility = View.GONE
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
