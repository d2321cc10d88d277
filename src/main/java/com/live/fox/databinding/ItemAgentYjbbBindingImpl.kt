/*
 * Binds one YJBBItemModel to a row made of a RelativeLayout root, a left title TextView, a right
 * value TextView and the ivva image. setItem stores the model and sets dirty bit 1, and
 * invalidateAll resets the flags to bit 2. executeBindings then takes and clears the flags under
 * the lock and, if either bit is set, copies every model field into the views in one pass. No
 * observables are registered, so changes made inside the model show only after another setItem or
 * invalidateAll.
 */
package com.live.fox.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import bindingadapters.TextBindingAdapters
import com.drake.engine.databinding.b_2
import live.kotlin.code.viewmodel.uimodel.YJBBItemModel

open class ItemAgentYjbbBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ItemAgentYjbbBinding(bindingComponent, root, 0,
    bindings[3] as ImageView?,
    bindings[0] as RelativeLayout?,
    bindings[2] as TextView?
) {
    /**
     * All bits start set, but init immediately replaces them with 2 through invalidateAll, so the
     * first pass still redraws every view.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Slot 1 is not passed to the base binding, so this class keeps its own reference to the left
     * title view.
     */
    private val mboundView1: TextView = bindings[1] as TextView

    init {
        ivva.tag = null
        mboundView1.tag = null
        rlYjbbPtfy.tag = null
        tvYjbbPtfy.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    override fun executeBindings() {
        var localItemJavaLangStringLeftTitle: String? = null
        var localItemJavaLangStringRightValue: String? = null
        var localItemShowJumpPage: Int = 0
        var localItemLeftTitleColor: Int = 0
        var localItemRightValueColor: Int = 0
        // With a null item these defaults are applied as they are: null text, colour 0 (fully
        // transparent) and visibility 0, which equals View.VISIBLE.
        var backgroundColor = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll; either one refreshes all
        // six view properties.
        if (dirtyFlags and 3L != 0L) {
            if (mItem != null) {
                backgroundColor = (mItem!!).backgroundColor
                localItemShowJumpPage = (mItem!!).showJumpPage
                localItemLeftTitleColor = (mItem!!).leftTitleColor
                localItemJavaLangStringLeftTitle = (mItem!!).leftTitle
                localItemJavaLangStringRightValue = (mItem!!).rightValue
                localItemRightValueColor = (mItem!!).rightValueColor
            }
        }
        if (dirtyFlags and 3L != 0L) {
            // showJumpPage is used directly as a visibility constant, so a value of 8 (View.GONE)
            // hides the image.
            ivva.visibility = localItemShowJumpPage
            TextBindingAdapters.setText(mboundView1, localItemJavaLangStringLeftTitle)
            mboundView1.setTextColor(localItemLeftTitleColor)
            b_2.a(backgroundColor, rlYjbbPtfy)
            TextBindingAdapters.setText(tvYjbbPtfy, localItemJavaLangStringRightValue)
            tvYjbbPtfy.setTextColor(localItemRightValueColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    /**
     * Every field reports false because this binding registers no observables.
     */
    override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setItem(item: YJBBItemModel?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(1L)
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Only variable id 1 is accepted. Any other id returns false to tell the caller the variable
     * is not part of this layout.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (1 == i) {
            setItem(obj as YJBBItemModel?)
        } else {
            return false
        }
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

}
