package refreshview

import com.scwang.smartrefresh.layout.api.RefreshLayout

/** The SmartRefreshLayout 1.x layout as load-more callbacks receive it. */
typealias PullLayout = RefreshLayout
