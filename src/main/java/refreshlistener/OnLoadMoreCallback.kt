package refreshlistener

import refreshview.PullLayout

/**
 * Load-more callback under a readable name; SmartRefreshLayout calls it through the library's
 * listener method d.
 */
interface OnLoadMoreCallback : vb.b_2 {

    fun onLoadNextPage(h: PullLayout)

    /**
     * PullLayout is an alias of rb.h_2, so the layout is passed on unchanged.
     */
    override fun d(refreshLayout: rb.h_2) {
        onLoadNextPage(refreshLayout)
    }
}
