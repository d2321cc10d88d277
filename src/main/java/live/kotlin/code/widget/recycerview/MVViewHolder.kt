package live.kotlin.code.widget.recycerview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The protected constructor passes the item view on to BaseViewHolder.
 */
class MVViewHolder protected constructor(view: View) : BaseViewHolder(view)
