/*
 * Supplies SafeLinearLayoutManager instances to LayoutManagerProvider. One is built in init and
 * held only weakly, so it can be collected before attachTo uses it. New ones come from
 * createLayoutManager when attachTo cannot reuse the cached one.
 */
package layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gxg.video.widget.recycerview.layoutmanagerwrapper.SafeLinearLayoutManager
import java.lang.ref.WeakReference

class DefaultLayoutManager(context: Context) : LayoutManagerProvider() {

    private val orientation = RecyclerView.VERTICAL
    
    init {
        val contextRef = WeakReference(context)
        // 初始化时立即创建LayoutManager
        layoutManagerRef = WeakReference(SafeLinearLayoutManager(context))
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val contextRef = WeakReference(context)
        // Vertical, with stack-from-end off so items fill from the top.
        val layoutManager: LinearLayoutManager = SafeLinearLayoutManager(context, orientation).apply {
            setStackFromEnd(false)
        }
        return layoutManager
    }
}
