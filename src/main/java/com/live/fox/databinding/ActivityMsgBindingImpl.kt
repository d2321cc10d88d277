package com.live.fox.databinding

import bindingadapters.TextBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import callback.ClickCallback
import com.live.fox.R
import live.kotlin.code.entity.MsgUnReadInfo
import live.kotlin.code.viewmodel.MessageViewModel
import live.kotlin.code.widget.setBoldText
import live.kotlin.code.widget.setSelectedState
import live.kotlin.code.widget.setThrottledClickListener
import live.kotlin.code.widget.setVisibleState
import livedata.ObservableValue

class ActivityMsgBindingImpl : ActivityMsgBinding, ClickCallback.Listener {

    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mboundView11: TextView
    private val mboundView12: View
    private val mboundView13: FrameLayout
    private val mboundView14: LinearLayout
    private val mboundView16: ImageView
    private val mboundView3: TextView
    private val mboundView4: View
    private val mboundView7: TextView
    private val mboundView8: View
    private val mCallback27: View.OnClickListener = ClickCallback(this, 1)
    private val mCallback28: View.OnClickListener = ClickCallback(this, 2)
    private val mCallback29: View.OnClickListener = ClickCallback(this, 3)
    private val mCallback30: View.OnClickListener = ClickCallback(this, 4)
    private val mCallback31: View.OnClickListener = ClickCallback(this, 5)
    private val mCallback32: View.OnClickListener = ClickCallback(this, 6)

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        7,
        bindings[22] as Button?,
        bindings[18] as LinearLayout?,
        bindings[1] as ConstraintLayout?,
        bindings[19] as LayoutMsgNoticeContainerBinding?,
        bindings[9] as ConstraintLayout?,
        bindings[15] as LinearLayout?,
        bindings[5] as ConstraintLayout?,
        bindings[20] as LayoutMsgSystemContainerBinding?,
        bindings[21] as LayoutMsgUserContainerBinding?,
        bindings[17] as TextView?,
        bindings[2] as TextView?,
        bindings[10] as TextView?,
        bindings[6] as TextView?
    ) {
        this.llDelete.tag = null
        this.llNotice.tag = null
        setContainedBinding(this.llNoticeContainer)
        this.llPrivate.tag = null
        this.llSelectAll.tag = null
        this.llSystem.tag = null
        setContainedBinding(this.llSystemContainer)
        setContainedBinding(this.llUserLetterContainer)
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.tag = null
        this.mboundView11 = bindings[11] as TextView
        this.mboundView11.tag = null
        this.mboundView12 = bindings[12] as View
        this.mboundView12.tag = null
        this.mboundView13 = bindings[13] as FrameLayout
        this.mboundView13.tag = null
        this.mboundView14 = bindings[14] as LinearLayout
        this.mboundView14.tag = null
        this.mboundView16 = bindings[16] as ImageView
        this.mboundView16.tag = null
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.tag = null
        this.mboundView4 = bindings[4] as View
        this.mboundView4.tag = null
        this.mboundView7 = bindings[7] as TextView
        this.mboundView7.tag = null
        this.mboundView8 = bindings[8] as View
        this.mboundView8.tag = null
        this.tvMarkRead.tag = null
        this.tvNotice.tag = null
        this.tvPrivate.tag = null
        this.tvSystem.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val ref = this.mViewModel
        when (sourceId) {
            1 -> if (ref != null) {
                ref.onClick(view)
            }
            2 -> if (ref != null) {
                ref.onClick(view)
            }
            3 -> if (ref != null) {
                ref.onClick(view)
            }
            4 -> if (ref != null) {
                ref.onClick(view)
            }
            5 -> if (ref != null) {
                ref.onClick(view)
            }
            6 -> if (ref != null) {
                ref.onClick(view)
            }
            else -> return
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val ref = this.mViewModel
        var bindEditValue: Boolean? = null
        var bindSelectAllValue: Boolean? = null
        var systemTabSelected = false
        var privateTabSelected = false
        var noticeTabSelected = false
        var systemContainerVisibility = 0
        var userContainerVisibility = 0
        var noticeContainerVisibility = 0
        var noticeUnreadNumUI: String? = null
        var systemLetterUnreadNumUI: String? = null
        var userLetterUnreadNumUI: String? = null
        var noticeUnreadNumShow = false
        var systemLetterUnreadNumShow = false
        var userLetterUnreadNumShow = false
        if (dirtyFlags and 0x1f2L != 0L) {
            if (dirtyFlags and 0x182L != 0L) {
                val bindEdit = ref?.bindEdit
                updateLiveDataRegistration(1, bindEdit)
                bindEditValue = bindEdit?.value
            }
            if (dirtyFlags and 0x190L != 0L) {
                val bindSelectAll = ref?.bindSelectAll
                updateLiveDataRegistration(4, bindSelectAll)
                bindSelectAllValue = bindSelectAll?.value
            }
            val tabFlags = dirtyFlags and 0x1a0L
            if (tabFlags != 0L) {
                val bindTabPos = ref?.bindTabPos
                updateLiveDataRegistration(5, bindTabPos)
                // Tab position: 0 = notice, 1 = system, 2 = private letters
                val tabPos = ViewDataBinding.safeUnbox(bindTabPos?.value)
                systemTabSelected = tabPos == 1
                privateTabSelected = tabPos == 2
                noticeTabSelected = tabPos == 0
                if (tabFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (systemTabSelected) 4096L else 2048L)
                }
                if (dirtyFlags and 0x1a0L != 0L) {
                    dirtyFlags = dirtyFlags or (if (privateTabSelected) 1024L else 512L)
                }
                if (dirtyFlags and 0x1a0L != 0L) {
                    dirtyFlags = dirtyFlags or (if (noticeTabSelected) 16384L else 8192L)
                }
                systemContainerVisibility = if (systemTabSelected) 0 else 8
                userContainerVisibility = if (privateTabSelected) 0 else 8
                noticeContainerVisibility = if (noticeTabSelected) 0 else 8
            }
            if (dirtyFlags and 0x1c0L != 0L) {
                val bindUnReadInfo = ref?.bindUnReadInfo
                updateLiveDataRegistration(6, bindUnReadInfo)
                val msgUnReadInfo = bindUnReadInfo?.value
                if (msgUnReadInfo != null) {
                    noticeUnreadNumUI = msgUnReadInfo.noticeUnreadNumUI
                    userLetterUnreadNumShow = msgUnReadInfo.userLetterUnreadNumShow
                    noticeUnreadNumShow = msgUnReadInfo.noticeUnreadNumShow
                    systemLetterUnreadNumShow = msgUnReadInfo.systemLetterUnreadNumShow
                    userLetterUnreadNumUI = msgUnReadInfo.userLetterUnreadNumUI
                    systemLetterUnreadNumUI = msgUnReadInfo.systemLetterUnreadNumUI
                }
            }
        }
        if (dirtyFlags and 0x100L != 0L) {
            this.llDelete.setThrottledClickListener(mCallback32)
            this.llNotice.setThrottledClickListener(mCallback27)
            this.llPrivate.setThrottledClickListener(mCallback29)
            this.llSelectAll.setThrottledClickListener(mCallback30)
            this.llSystem.setThrottledClickListener(mCallback28)
            this.tvMarkRead.setThrottledClickListener(mCallback31)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            this.llNoticeContainer.root.visibility = noticeContainerVisibility
            this.llSystemContainer.root.visibility = systemContainerVisibility
            this.llUserLetterContainer.root.visibility = userContainerVisibility
            this.mboundView12.setVisibleState(privateTabSelected)
            this.mboundView4.setVisibleState(noticeTabSelected)
            this.mboundView8.setVisibleState(systemTabSelected)
            this.tvNotice.setBoldText(noticeTabSelected)
            this.tvNotice.setSelectedState(noticeTabSelected)
            this.tvPrivate.setBoldText(privateTabSelected)
            this.tvPrivate.setSelectedState(privateTabSelected)
            this.tvSystem.setBoldText(systemTabSelected)
            this.tvSystem.setSelectedState(systemTabSelected)
        }
        if (dirtyFlags and 0x180L != 0L) {
            this.llNoticeContainer.viewModel = ref
            this.llSystemContainer.viewModel = ref
            this.llUserLetterContainer.viewModel = ref
        }
        if (dirtyFlags and 0x1c0L != 0L) {
            this.mboundView11.setVisibleState(userLetterUnreadNumShow)
            TextBindingAdapters.setText(this.mboundView11, userLetterUnreadNumUI)
            this.mboundView3.setVisibleState(noticeUnreadNumShow)
            TextBindingAdapters.setText(this.mboundView3, noticeUnreadNumUI)
            this.mboundView7.setVisibleState(systemLetterUnreadNumShow)
            TextBindingAdapters.setText(this.mboundView7, systemLetterUnreadNumUI)
        }
        if (dirtyFlags and 0x182L != 0L) {
            this.mboundView14.setVisibleState(bindEditValue)
        }
        if (dirtyFlags and 0x190L != 0L) {
            this.mboundView16.setSelectedState(bindSelectAllValue)
        }
        executeBindingsOn(this.llNoticeContainer)
        executeBindingsOn(this.llSystemContainer)
        executeBindingsOn(this.llUserLetterContainer)
    }

    override fun hasPendingBindings(): Boolean {
        var z: Boolean
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                z = true
            } else {
                z = false
            }
        }
        if (z || this.llNoticeContainer.hasPendingBindings() || this.llSystemContainer.hasPendingBindings() || this.llUserLetterContainer.hasPendingBindings()) {
            z = true
        } else {
            z = false
        }
        return z
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256
        }
        this.llNoticeContainer.invalidateAll()
        this.llSystemContainer.invalidateAll()
        this.llUserLetterContainer.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observed: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLlSystemContainer(
                observed as LayoutMsgSystemContainerBinding?,
                fieldId
            )
            1 -> return onChangeViewModelBindEdit(observed as ObservableValue<Boolean>?, fieldId)
            2 -> return onChangeLlNoticeContainer(observed as LayoutMsgNoticeContainerBinding?, fieldId)
            3 -> return onChangeLlUserLetterContainer(
                observed as LayoutMsgUserContainerBinding?,
                fieldId
            )
            4 -> return onChangeViewModelBindSelectAll(observed as ObservableValue<Boolean>?, fieldId)
            5 -> return onChangeViewModelBindTabPos(observed as ObservableValue<Int>?, fieldId)
            6 -> return onChangeViewModelBindUnReadInfo(observed as ObservableValue<MsgUnReadInfo>?, fieldId)
            else -> return false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.llNoticeContainer.lifecycleOwner = lifecycleOwner
        this.llSystemContainer.lifecycleOwner = lifecycleOwner
        this.llUserLetterContainer.lifecycleOwner = lifecycleOwner
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (6 != variableId) {
            return false
        }
        val herValue = value as MessageViewModel?
        setViewModel(herValue)
        return true
    }

    override fun setViewModel(viewModel: MessageViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    private fun onChangeLlNoticeContainer(
        layoutMsgNoticeContainerBinding: LayoutMsgNoticeContainerBinding?,
        i: Int
    ): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        return true
    }

    private fun onChangeLlSystemContainer(
        layoutMsgSystemContainerBinding: LayoutMsgSystemContainerBinding?,
        i: Int
    ): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        return true
    }

    private fun onChangeLlUserLetterContainer(
        layoutMsgUserContainerBinding: LayoutMsgUserContainerBinding?,
        i: Int
    ): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        return true
    }

    private fun onChangeViewModelBindEdit(observableBool: ObservableValue<Boolean>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        return true
    }

    private fun onChangeViewModelBindSelectAll(observableBool: ObservableValue<Boolean>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        return true
    }

    private fun onChangeViewModelBindTabPos(observableInt: ObservableValue<Int>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32
        }
        return true
    }

    private fun onChangeViewModelBindUnReadInfo(
        observableUnReadInfo: ObservableValue<MsgUnReadInfo>?,
        i: Int
    ): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64
        }
        return true
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(23)
        private val sViewsWithIds: SparseIntArray

        init {
            val includedLayouts =
                arrayOf("layout_msg_notice_container", "layout_msg_system_container", "layout_msg_user_container")
            sIncludes.layouts[13] = includedLayouts
            sIncludes.indexes[13] = intArrayOf(19, 20, 21)
            sIncludes.layoutIds[13] = intArrayOf(R.layout.layout_msg_notice_container, R.layout.layout_msg_system_container, R.layout.layout_msg_user_container)
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.btnSystem, 22)
        }
    }
}
