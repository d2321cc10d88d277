package live.kotlin.code.widget.recycerview

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The protected constructor passes null as the item view to BaseViewHolder.
 */
class MVViewHolder protected constructor() : BaseViewHolder(null)
