/*
 * A click in column 0 highlights the game tab, but only when the host activity is a MainActivity.
 * In any other column, it returns the list to its top.
 */
package app.home

import android.view.View
import com.live.fox.ui.MainActivity

class TabClickListener(
    private val fragment: HomeAggregateFragment, 
    private val currentColumnType: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (currentColumnType) {
            0 -> {
                if (fragment.requireActivity() is MainActivity) {
                    (fragment.requireActivity() as MainActivity).highlightGameTab()
                }
            }
            
            else -> {
                // 其他情况：返回顶部
                fragment.liveRoomContainer!!.scrollToPosition(0)
                // The app bar is also expanded, with animation, so the header shows along with the
                // first item.
                fragment.appBar!!.setExpanded(true, true)
            }
        }
    }
}
