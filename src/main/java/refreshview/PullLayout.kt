package refreshview

/** The SmartRefreshLayout 1.x layout as load-more callbacks receive it. */
typealias PullLayout = rb.h_2
