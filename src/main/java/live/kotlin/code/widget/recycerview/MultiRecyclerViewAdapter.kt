/*
 * Binds a RecyclerView to a multi-type, data-binding list adapter and keeps that adapter tied to a
 * lifecycle owner. If the view has no adapter, setupAdapter builds a MultiRecAdapter and attaches
 * its listeners, a default layout manager and the list. If the view already has one, it reuses it
 * and refreshes its owner, list and listeners. The adapter maps each ItemType's code to its
 * layout, binds each item into a data-binding row and gives each item its position. It observes
 * the owner's lifecycle and drops its weak owner reference on destroy, or on pause of a finishing
 * Activity.
 */
package live.kotlin.code.widget.recycerview

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import livedata.ObservableValue
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import layout.DefaultLayoutManager
import java.lang.ref.WeakReference
import ui.adapter.ItemBinder
import adapter.ItemType
import ui.adapter.MultiItem

/**
 * Holds no instance state; all behavior lives in its companion and its nested adapter class.
 */
class MultiRecyclerViewAdapter<T : MultiItem>  {
    companion object{
        //获取adapter
        @JvmStatic
        fun <T : MultiItem> setupAdapter(
            recyclerView: RecyclerView,
            itemTypes: ArrayList<ItemType>?,
            lifecycleOwner: LifecycleOwner?,
            itemClickListener:OnItemClickListener?,
            items: ObservableValue<*>?,
            itemBinder: ItemBinder<T>?,
            itemChildClickListener: OnItemChildClickListener?,
        ) {
            // With no adapter yet, nothing happens unless both itemTypes and items are given; the
            // list is read from items.value at this moment, so later changes reach the adapter
            // only through another call.
            if (recyclerView.adapter == null) {
                if (itemTypes != null) {
                    if (items != null) {
                        val adapter =
                            MultiRecAdapter(
                                items.value as ArrayList<T>?,
                                itemTypes,
                                itemBinder,
                                WeakReference(lifecycleOwner)
                            )
                        if (itemClickListener != null){
                            adapter.setOnItemClickListener(itemClickListener)
                        }
                        if (itemChildClickListener != null){
                            adapter.setOnItemChildClickListener(itemChildClickListener)
                        }
                        // A layout manager already set on the view is kept.
                        if (recyclerView.layoutManager == null) {
                            DefaultLayoutManager(recyclerView.context).attachTo(recyclerView)
                        }
                        recyclerView.adapter = adapter
                        if (items.value != null) {
                            adapter.setNewInstance((items.value as MutableList<T>))
                        }
                        // Removing before adding keeps exactly one registration of the adapter as
                        // an observer of this lifecycle when setup runs again.
                        lifecycleOwner?.lifecycle?.let {
                            adapter.let { adapter1 ->
                                it.removeObserver(adapter1)
                                it.addObserver(adapter1)
                            }
                        }
                    }
                }
            } else {
                try {
                    // An adapter of any other type becomes null here, and every later step uses
                    // safe calls, so such a view is left unchanged.
                    val adapter: MultiRecAdapter<T>? =
                        if (recyclerView.adapter is MultiRecAdapter<*>) {
                            recyclerView.adapter as MultiRecAdapter<T>?
                        } else {
                            null
                        }
                    // When the stored reference differs from the given owner, the adapter is
                    // registered with the new lifecycle, its reference is replaced and all rows
                    // are redrawn so their bindings get the new owner.
                    if (adapter?.lifecycleOwnerRef != lifecycleOwner) {
                        lifecycleOwner?.lifecycle?.let {
                            adapter?.let { it1 ->
                                it.removeObserver(it1)
                                it.addObserver(it1)
                            }
                        }
                        adapter?.lifecycleOwnerRef =  WeakReference(lifecycleOwner)
                        adapter?.notifyDataSetChanged()
                    }
                    adapter?.let {
                        val list = if (items != null) items.value as ArrayList<T>? else null
                        // A null list leaves the current data in place.
                        if (list != null) {
                            it.setNewInstance((items?.value as MutableList<T>))
                        }
                    }
                    // Listeners are only replaced, never cleared: passing null keeps the previous
                    // one.
                    if (itemClickListener != null){
                        adapter?.setOnItemClickListener(itemClickListener)
                    }
                    if (itemChildClickListener != null){
                        adapter?.setOnItemChildClickListener(itemChildClickListener)
                    }
                }catch (e:Exception){}
            }
        }
    }

    open class MultiRecAdapter<T : MultiItem>(
        data: ArrayList<T>?,
        itemTypes: List<ItemType>,
        val bindListener: ItemBinder<T>?,
        var lifecycleOwnerRef: WeakReference<LifecycleOwner?>?
    ) : BaseMultiItemQuickAdapter<T, BaseViewHolder>(
        data
    ), LifecycleObserver {
        /**
         * Each ItemType maps its code to a layout resource; an item's itemType must match one of
         * these codes to get a row layout.
         */
        init {
            itemTypes.forEach { addItemType(it.code, it.layoutResId) }
        }

        /** A data-binding row (root tagged "layout/...") gets a BaseDataBindingHolder. */
        override fun createBaseViewHolder(view: android.view.View): BaseViewHolder =
            if ((view.tag as? String)?.startsWith("layout/") == true) BaseDataBindingHolder<ViewDataBinding>(view)
            else BaseViewHolder(view)

        /** The holder is cast to BaseDataBindingHolder (see createBaseViewHolder). */
        final override fun convert(holder: BaseViewHolder, item: T) {
            // Rows whose holder is not a data-binding holder get no binding and no ItemBinder
            // call.
            val dataBindingViewHolder = holder as? BaseDataBindingHolder<ViewDataBinding> ?: return
            // Any exception raised while binding is swallowed, which can leave the row only partly
            // bound.
            try{
                // The item's child click ids are registered with the adapter on every bind, before
                // the holder's click listeners are set up for its type.
                val itemTypeViewClickIds: Iterable<Int>? = item.clickViewIds
                itemTypeViewClickIds?.forEach { addChildClickViewIds(it) }
                bindViewClickListener(dataBindingViewHolder, item.itemType)
                // Position and list size tell the item where it sits, for example position 0 of 5
                // for the first row.
                item.setPosition(dataBindingViewHolder.adapterPosition, this.data.size)
                // the item is bound to both binding variable ids 1 and 6
                dataBindingViewHolder.dataBinding?.setVariable(1, item)
                dataBindingViewHolder.dataBinding?.setVariable(6, item)
                // Pending bindings run before the binding's lifecycle owner is set, and the
                // ItemBinder's convert runs last, so it works on views that are already bound and
                // can change them.
                dataBindingViewHolder.dataBinding?.executePendingBindings()
                dataBindingViewHolder.dataBinding?.lifecycleOwner = lifecycleOwnerRef?.get()
                bindListener?.convert(dataBindingViewHolder, item)
            }catch (e:Exception){
            }
        }

        /**
         * Each type lookup also updates the item's position, so the position is refreshed whenever
         * RecyclerView asks for the row type, not only when the row is bound.
         */
        final override fun getItemViewType(position: Int): Int {
            (data[position] as T).setPosition(position, this.data.size)
            return super.getItemViewType(position)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        open fun onDestory() {
            // After destroy, later binds give the binding a null lifecycle owner.
            lifecycleOwnerRef = null
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            if (lifecycleOwnerRef != null) {
                // Only a finishing Activity clears the reference here; a Fragment or any other
                // owner keeps it until ON_DESTROY.
                val activity = lifecycleOwnerRef!!.get() as? Activity
                if (activity?.isFinishing == true) {
                    lifecycleOwnerRef = null
                }
            }
        }
    }
}
