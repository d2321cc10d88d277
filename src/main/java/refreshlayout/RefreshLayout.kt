package refreshlayout

/** The app's refresh layout contract, as date and load-more listeners receive it. */
typealias RefreshLayout = refresh.RefreshLayout
