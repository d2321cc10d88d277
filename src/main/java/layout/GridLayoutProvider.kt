/*
 * Supplies SafeGridLayoutManager instances to LayoutManagerProvider. The one built in init uses
 * the spanCount given at construction, while later ones from createLayoutManager read the current
 * spanCount.
 */
package layout

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gxg.video.widget.recycerview.layoutmanagerwrapper.SafeGridLayoutManager
import java.lang.ref.WeakReference

class GridLayoutProvider(activity: FragmentActivity, var spanCount: Int) : LayoutManagerProvider() {

    private val orientation = RecyclerView.VERTICAL
    /**
     * The default lookup gives every item a span of 1, and this one instance is shared by each
     * manager that createLayoutManager builds.
     */
    private val spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
    
    init {
        val activityRef = WeakReference(activity)
        // 初始化时立即创建LayoutManager
        layoutManagerRef = WeakReference(SafeGridLayoutManager(activity, spanCount))
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val contextRef = WeakReference(context)
        val layoutManager = SafeGridLayoutManager(context, spanCount, orientation).apply {
            setSpanSizeLookup(this@GridLayoutProvider.spanSizeLookup)
            setStackFromEnd(false)
        }
        return layoutManager
    }
}
