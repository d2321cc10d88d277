/*
 * Shows a tree of ExpandableItem objects in a RecyclerView by flattening it, depth first, into one
 * list where each expanded item is followed by its sub-items. The itemType of each row selects a
 * layout from the ItemType list given at construction. onCreateViewHolder inflates that layout
 * through data binding, and bindItem pushes the item into the binding. As a LifecycleObserver it
 * forwards pause and resume to every row item. On destroy, or on pause while the hosting activity
 * finishes, it calls onDestroy on each row once, guarded by released.
 */
package live.kotlin.code.widget.recycerview

import android.content.Context
import android.content.MutableContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import d8.ExpandableItem
import report.DialogClickListener
import util.ListUtils
import adapter.ItemType
import java.lang.ref.WeakReference

open class ExpandableAdapter (dataList: ArrayList<ExpandableItem>, lifecycleOwnerRef: WeakReference<LifecycleOwner>?, layouts:List<ItemType>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleObserver {

	fun setOnItemClickListener(itemClickListener: OnItemClickListener2) {}

	fun setOnItemChildClickListener(childClickListener: OnItemChildClickListener2) {}

	/**
	 * Holds the flattened rows, so adapter positions index into this list rather than into the
	 * tree passed in.
	 */
	@Volatile
	var items: ArrayList<ExpandableItem>? = null

	/**
	 * Held weakly so the adapter does not keep the owner alive; after release, new bindings get a
	 * null lifecycle owner.
	 */
	var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

	val layoutIds = HashMap<Int, Int>()
	/**
	 * Set once by releaseLifecycleOwner so that item onDestroy runs at most once.
	 */
	var released = false

	init {
		items = ArrayList()
		this.lifecycleOwnerRef = lifecycleOwnerRef
		for (itemLayout in layouts) {
			// A later ItemType with the same itemType overwrites the earlier layout.
			layoutIds[itemLayout.itemType] = itemLayout.layoutId
		}
		// For example, [A expanded with a1 and a2, B collapsed] becomes [A, a1, a2, B].
		items = ItemFlattener.flatten(dataList)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	open fun onPause(lifecycleOwner: LifecycleOwner) {
		val ref = WeakReference(lifecycleOwner)
		items?.let {
			for (item in it) {
				item.onPause()
			}
		}
		// Only a FragmentActivity or a Fragment's activity can be checked; other owners, or a
		// fragment with no activity, are released only on ON_DESTROY.
		val activity = if (lifecycleOwner is FragmentActivity) {
			lifecycleOwner
		} else if (lifecycleOwner is Fragment) {
			lifecycleOwner.activity
		} else {
			null
		}
		if (activity != null && activity.isFinishing) {
			releaseLifecycleOwner(lifecycleOwner)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	open fun onResume(lifecycleOwner: LifecycleOwner) {
		val ref = WeakReference(lifecycleOwner)
		items?.let {
			for (item in it) {
				item.onResume()
			}
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	open fun onDestory(lifecycleOwner: LifecycleOwner) {
		releaseLifecycleOwner(lifecycleOwner)
	}

	object ItemFlattener {
		fun flatten(items: ArrayList<ExpandableItem>?): ArrayList<ExpandableItem> {
			if (items == null) return ArrayList()
			val flattenedItems = ArrayList<ExpandableItem>()
			val size = items.size
			for (i in 0 until size) {
				flattenedItems.add(items[i])
				// prepare runs on every visited item, but the sub-items of a collapsed item are
				// neither prepared nor added.
				items[i].prepare()
				if (items[i].isExpanded) {
					// A null list from subItems() yields an empty list through the check at the
					// top.
					flattenedItems.addAll(flatten(items[i].subItems()))
				}
			}
			return flattenedItems
		}
	}

	open fun releaseLifecycleOwner(lifecycleOwner: LifecycleOwner) {
		// Both ON_PAUSE of a finishing activity and ON_DESTROY reach here, so the second call
		// returns early.
		if (released) {
			return
		}
		released = true
		this.lifecycleOwnerRef = null
		items?.let {
			for (item in it) {
				item.onDestroy()
			}
		}
	}

	final override fun getItemCount(): Int = items?.size ?: 0

	final override fun getItemViewType(position: Int): Int {
		// A null lookup result falls back to type 0, which then needs a layout or
		// onCreateViewHolder throws.
		val item = ListUtils.getOrNull(position, items) as ExpandableItem?
		return item?.itemType ?: 0
	}

	final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
	}

	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as ItemViewHolder
		val item = items?.let { ListUtils.getOrNull(position, it) as ExpandableItem? }
		if (item != null) {
			bindItem(holder, position, item)
		}
	}

	/**
	 * Clears the holder listeners, attaches a DialogClickListener to each child listed in
	 * clickViewIds, runs the item's prebind, position and bind hooks, then hands the item to the
	 * binding.
	 */
	fun bindItem(holder: ItemViewHolder, position: Int, item: ExpandableItem) {
		try {
			//解决复用问题
			holder.setOnItemClickListener(null)
			holder.setItemChildClickListener(null)

			val ids = item.clickViewIds
			ids?.forEach {
				// An id missing from this layout gives null and is skipped.
				val view = holder.itemView.findViewById<View>(it.toInt())
				view?.setOnClickListener(DialogClickListener(holder, 13))
			}

			item.onPreBind()
			// Gets both the row index and the row count, e.g. position 2 of 5 rows.
			item.setPosition(position, items?.size ?: 0)
			item.onBind()
			holder.getBinding()?.setLifecycleOwner(lifecycleOwnerRef?.get())
			// 将条目绑定到两个数据绑定变量
			holder.getBinding()?.setVariable(1, item)
			holder.getBinding()?.setVariable(6, item)
			// Applies the variables immediately instead of on the next frame, so a reused row
			// shows the new item before layout.
			holder.getBinding()?.executePendingBindings()
		} catch (e: Exception) {
		}
	}

	class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		init {
			itemView.setOnClickListener(com.chad.library.adapter.base.a_2(25, this, itemView))
		}

		var bindingRef: WeakReference<ViewDataBinding>? = null

		/**
		 * Recreates the binding from itemView when the weak reference has been cleared;
		 * DataBindingUtil.bind returns an existing binding for the view if there is one.
		 */
		fun getBinding(): ViewDataBinding? {
			if (bindingRef?.get() == null) {
				bindingRef = WeakReference(DataBindingUtil.bind<ViewDataBinding>(itemView))
			}
			return bindingRef?.get()
		}

		fun setOnItemClickListener(listener: OnItemClickListener2?) {
		}

		fun setItemChildClickListener(listener: OnItemChildClickListener2?) {
		}

		companion object {
			const val DEFAULT_FLAG = 0
		}
	}

	interface OnItemClickListener2 {

	}

	interface OnItemChildClickListener2 {

	}

	final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val owner = lifecycleOwnerRef?.get()
		// A FragmentActivity owner is itself a Context and is used for inflation, while a Fragment
		// owner is not, so the parent's context is used instead.
		val context = if(owner is Context) {
			owner
		} else {
			parent.context
		}

		val layoutId = layoutIds[viewType]
		if (layoutId == null) {
			throw RuntimeException("not found itemType $viewType in $layoutIds")
		}
		val ctx = MutableContextWrapper(context)
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ctx), layoutId, parent, false, null)
		binding.lifecycleOwner = lifecycleOwnerRef?.get()
		val itemView = binding.root
		val holder = ItemViewHolder(itemView)
		// Only a weak reference is kept; getBinding rebuilds the binding if it is collected.
		holder.bindingRef = WeakReference(binding)
		binding.executePendingBindings()
		return holder
	}

	final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
	}
}
