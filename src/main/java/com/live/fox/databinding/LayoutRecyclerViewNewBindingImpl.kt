/*
 * Binds a LiveGameViewModel to a ConstraintLayout that holds a RecyclerView and an empty-state
 * TextView. The view model is stored by setViewModel, and three of its observables are registered
 * as local fields 0 to 2: the grid layout manager, the empty flag and the item list. A change to
 * one of them reaches onFieldChange, which sets only that field's dirty bit. executeBindings then
 * clears the flags and re-reads and reapplies only the groups whose masks match. Bit 8 (a new view
 * model) and bit 16 (invalidateAll) are included in every mask, so either one refreshes all three
 * groups.
 */
package com.live.fox.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import adapter.ItemType
import live.kotlin.code.viewmodel.LiveGameViewModel
import live.kotlin.code.viewmodel.uimodel.GameFourItemModel
import live.kotlin.code.widget.pagegride.PagerGridLayoutManager
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter
import live.kotlin.code.widget.setVisibleState
import livedata.ObservableValue
import layout.DefaultLayoutManager
import layout.SpanGridLayoutManager as GridLayoutConfig

open class LayoutRecyclerViewNewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : LayoutRecyclerViewNewBinding(bindingComponent, root, 3,
    bindings[1] as RecyclerView?,
    bindings[2] as TextView?)
{

    /**
     * Bits: 1 grid layout manager, 2 empty flag, 4 item list, 8 view model, 16 invalidateAll. The
     * initial -1 is replaced by 16 in init.
     */
    private var mDirtyFlags = -1L

    private val mboundView0: ConstraintLayout = bindings[0] as ConstraintLayout

    init {
        mboundView0.tag = null
        recyclerViewList.tag = null
        tvEmptySmall.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
    )

    override fun executeBindings() {
        // These stay null when the view model or its observables are null, and the null values are
        // then passed on to the views.
        var viewModelBindItemType: ArrayList<ItemType>? = null
        var itemClickListener: OnItemClickListener? = null
        var viewModelBindData: ObservableValue<ArrayList<GameFourItemModel>>? = null
        var viewModelBindEmptyShow: Boolean? = null
        var lifecycleOwner: LifecycleOwner? = null
        var viewModelBindGridLayoutManager2: GridLayoutConfig? = null

        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Mask 31 is the union of every bit. Each inner mask is one field bit plus 8 and 16; for
        // example, an empty-flag change sets 2, which matches only mask 26.
        if ((dirtyFlags and 31L) != 0L) {

            if ((dirtyFlags and 25L) != 0L) {

                    val liveDataBindGridLayoutManager2 = mViewModel?.bindGridLayoutManager2
                    // Registering under local id 0 moves the observer to the current observable,
                    // so its later changes arrive in onFieldChange with index 0.
                    updateLiveDataRegistration(0, liveDataBindGridLayoutManager2)

                    if (liveDataBindGridLayoutManager2 != null) {
                        viewModelBindGridLayoutManager2 = liveDataBindGridLayoutManager2.value
                    }
            }
            if ((dirtyFlags and 28L) != 0L) {

                    val liveDataBindData = mViewModel?.bindData
                    updateLiveDataRegistration(2, liveDataBindData)

                    // Item types, the click listener and the lifecycle owner are not observed;
                    // they are re-read only when the list group (mask 28) runs.
                    if (mViewModel != null) {
                        viewModelBindItemType = mViewModel?.bindItemType;
                        itemClickListener = mViewModel?.bindItemClickListener;
                        lifecycleOwner = mViewModel?.lifecycleOwner?.get() as LifecycleOwner?
                    }

                    // The observable itself is passed on, not its current value, so setupAdapter
                    // receives the live list holder.
                    viewModelBindData = liveDataBindData
            }

            if ((dirtyFlags and 26L) != 0L) {

                    val liveDataBindEmptyShow = mViewModel?.bindEmptyShow
                    updateLiveDataRegistration(1, liveDataBindEmptyShow)

                    if (liveDataBindEmptyShow != null) {
                        viewModelBindEmptyShow = liveDataBindEmptyShow.value;
                    }
            }
        }

        // The adapter is set up again each time the list, the view model or invalidateAll marks
        // mask 28.
        if ((dirtyFlags and 28L) != 0L) {

            recyclerViewList.let {
                MultiRecyclerViewAdapter.setupAdapter<GameFourItemModel>(
                    it,
                    viewModelBindItemType,
                    lifecycleOwner,
                    itemClickListener,
                    viewModelBindData,
                    null,
                    null
                )
            }

        }
        if ((dirtyFlags and 25L) != 0L) {

            recyclerViewList.let {
                // A null layout manager, including the case of no view model, falls back to a
                // DefaultLayoutManager attached to the same RecyclerView.
                if (viewModelBindGridLayoutManager2 != null) {
                    it.layoutManager = viewModelBindGridLayoutManager2
                    val layoutManager = it.layoutManager
                    val isPagerLayout: Boolean = layoutManager is PagerGridLayoutManager
                } else {
                    val manager = DefaultLayoutManager(it.context)
                    manager.attachTo(it)
                }
            }
        }

        if ((dirtyFlags and 26L) != 0L) {

            // A null empty flag is passed to setVisibleState unchanged.
            tvEmptySmall.setVisibleState(viewModelBindEmptyShow)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting 16 alone is enough, because every group mask includes bit 16.
            mDirtyFlags = 16L
        }

        requestRebind()
    }

    /**
     * index is the local field id used in updateLiveDataRegistration, so 0, 1 and 2 must match the
     * registrations in executeBindings.
     */
    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        return when (index) {
            0 -> onChangeViewModelBindGridLayoutManager2(
                obj as ObservableValue<GridLayoutConfig>?,
                fieldId
            )
            1 -> onChangeViewModelBindEmptyShow(
                obj as ObservableValue<Boolean>?,
                fieldId
            )
            2 -> onChangeViewModelBindData(
                obj as ObservableValue<ArrayList<GameFourItemModel>>?,
                fieldId
            )
            else -> false
        }
    }

    private fun onChangeViewModelBindGridLayoutManager2(liveDataBindGridLayoutManager2: ObservableValue<GridLayoutConfig>?,
                                                        i: Int): Boolean
    {
        // Only fieldId 0 marks the field dirty; any other id returns false and schedules nothing.
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBindEmptyShow(liveDataBindEmptyShow: ObservableValue<Boolean>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBindData(liveDataBindData: ObservableValue<ArrayList<GameFourItemModel>>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 6 is accepted; any other id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (6 == i) {
            setViewModel(obj as LiveGameViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Bit 8 marks all three groups dirty, so they re-read their observables and re-register on the
     * new view model's observables in the next pass.
     */
    override fun setViewModel(liveGameViewModel: LiveGameViewModel?) {
        mViewModel = liveGameViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(8L)
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

}
