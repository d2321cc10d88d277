/*
 * A linear layout manager, vertical by default, created from the CommonApp context, that swallows
 * IndexOutOfBoundsException during child layout.
 */
package live.kotlin.code.help

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.common.CommonApp

class WrapContentLinearLayout(context: CommonApp) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The pass is abandoned and only logged, with the same tag as the grid variant.
            Log.e("CustomGridLayoutManager", "Exception: " + e.message)
        }
    }
}
