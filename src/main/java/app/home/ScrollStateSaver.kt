/*
 * Each time scrolling comes to rest, stores the layout manager's state in listStates, keyed by the
 * fragment's current column type, one entry per column.
 */
package app.home

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

class ScrollStateSaver(private val fragment: HomeAggregateFragment) : RecyclerView.OnScrollListener() {
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 在滚动停止时保存滚动位置
            fragment.listStates[fragment.columnType] = fragment.liveRoomContainer?.layoutManager?.onSaveInstanceState() as Parcelable
        }
    }
}
