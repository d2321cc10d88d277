/*
 * Fills a data-binding view holder from one item of type T.
 */
package ui.adapter

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * ViewHolder Binder
 */
interface ItemBinder<T> {
    fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T)
}
