package refreshapi

/** The SmartRefresh 2.x layout as load-more listeners receive it. */
typealias RefreshContainer = com.scwang.smart.refresh.layout.api.RefreshLayout
