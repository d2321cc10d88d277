/*
 * Gives a RecyclerView a layout manager, reusing the weakly cached one only while it is
 * unattached, and otherwise building a new one through createLayoutManager that replaces the
 * cache.
 */
package layout

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class LayoutManagerProvider {
    var layoutManagerRef: WeakReference<RecyclerView.LayoutManager>? = null

    abstract fun createLayoutManager(context: Context): RecyclerView.LayoutManager

    fun attachTo(recyclerView: RecyclerView) {
        try {
            val recyclerViewRef = WeakReference(recyclerView)
            if (layoutManagerRef?.get() == null) {
                // 如果没有LayoutManager，创建一个新的
                layoutManagerRef = WeakReference(createLayoutManager(recyclerView.context))
                recyclerView.layoutManager = layoutManagerRef?.get()
            } else {
                // 如果已经有LayoutManager，检查是否已经关联到RecyclerView
                val recyclerViewField = RecyclerView.LayoutManager::class.java.getDeclaredField("mRecyclerView")
                recyclerViewField.isAccessible = true
                
                // A non-null mRecyclerView means the manager is attached, even when it is attached
                // to this same view. RecyclerView rejects a manager attached to another view, so a
                // new one is made.
                if (recyclerViewField.get(layoutManagerRef?.get()) != null) {
                    // 如果LayoutManager已经关联到RecyclerView，创建一个新的
                    layoutManagerRef = WeakReference(createLayoutManager(recyclerView.context))
                    recyclerView.layoutManager = layoutManagerRef?.get()
                } else {
                    // 如果没有关联到RecyclerView，可以重用
                    recyclerView.layoutManager = layoutManagerRef?.get()
                }
            }
        } catch (e: Exception) {
            // 如果反射失败，创建一个新的LayoutManager
            layoutManagerRef = WeakReference(createLayoutManager(recyclerView.context))
            // Any exception above, such as the field lookup failing, falls back to a fresh
            // manager.
            recyclerView.layoutManager = layoutManagerRef?.get()
        }
    }
}
