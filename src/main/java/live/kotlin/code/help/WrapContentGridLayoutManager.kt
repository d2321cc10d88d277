/*
 * A single-column grid layout manager that runs the normal child layout but catches
 * IndexOutOfBoundsException instead of letting it propagate.
 */
package live.kotlin.code.help

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentGridLayoutManager(context: Context?) : GridLayoutManager(context, 1) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The failed layout pass is dropped and only its message is logged, under the tag
            // CustomGridLayoutManager.
            Log.e("CustomGridLayoutManager", "Exception: " + e.message)
        }
    }
}
