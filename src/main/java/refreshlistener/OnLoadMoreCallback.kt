package refreshlistener

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import refreshview.PullLayout

/**
 * Load-more callback under a readable name; SmartRefreshLayout calls it through the library's
 * onLoadMore.
 */
interface OnLoadMoreCallback : OnLoadMoreListener {

    fun onLoadNextPage(h: PullLayout)

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // PullLayout is an alias of RefreshLayout, so the layout is passed on unchanged.
        onLoadNextPage(refreshLayout)
    }
}
