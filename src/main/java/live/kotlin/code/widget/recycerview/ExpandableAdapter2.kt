/*
 * Extends ExpandableAdapter with a partial-update bind path and a fuller release. When payloads
 * are present, the first payload is bound as the row's item instead of looking the row up. On
 * release it also drops pending Handler messages and unregisters itself from the owner's
 * lifecycle.
 */
package live.kotlin.code.widget.recycerview

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import d8.ExpandableItem
import util.ListUtils
import adapter.ItemType
import java.lang.ref.WeakReference

class ExpandableAdapter2(
	dataList: ArrayList<ExpandableItem>,
	lifecycleOwnerRef: WeakReference<LifecycleOwner>?,
	layouts: List<ItemType>,
	view: RecyclerView,
) : ExpandableAdapter(dataList, lifecycleOwnerRef, layouts) {
	/**
	 * Handler() uses the constructing thread's Looper, so the adapter must be built on a thread
	 * that has one.
	 */
	val uiHandler = Handler()

	init {
		androidx.recyclerview.widget.DefaultItemAnimator()
	}

	override fun releaseLifecycleOwner(lifecycleOwner: LifecycleOwner) {
		super.releaseLifecycleOwner(lifecycleOwner)
		this.lifecycleOwnerRef = null
		uiHandler.removeCallbacksAndMessages(null)
		lifecycleOwner.lifecycle.removeObserver(this)
	}

	/**
	 * 粗略实现局部更新
	 */
	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		val h = holder as ItemViewHolder
		val item = if (payloads.isEmpty()) {
			items?.let { ListUtils.getOrNull(position, it) as ExpandableItem? }
		} else {
			// A payload that is not an ExpandableItem gives null, and the row is not rebound.
			payloads[0] as? ExpandableItem
		}
		if (item != null) {
			bindItem(h, position, item)
		}
	}
}
