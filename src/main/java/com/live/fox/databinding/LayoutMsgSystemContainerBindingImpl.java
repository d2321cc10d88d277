/*
 * Connects a MessageViewModel's system-message state to a view tree of a root LinearLayout, a
 * SmartRefreshLayout, a StateLayout and a SwipeMenuRecyclerView. Setting the view model, or a
 * change in any of five observed values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads only the
 * view-model values whose bits are set, re-registers the observed values, and pushes them to the
 * views through ViewExtensionsKt and MultiRecyclerViewAdapter. Bits 0x1 to 0x10 belong to observer
 * ids 0 to 4, 0x20 to a new view model and 0x40 to a full invalidation, so a mask such as 0x62
 * reads as "status changed, view model replaced, or everything invalidated".
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drake.statelayout.StateLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;

import livedata.ObservableValue;

import live.kotlin.code.viewmodel.CommonMsgItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import refreshlisteners.OnRefreshListener;

import adapter.ItemType;

/**
 * Inherits rvSystem, srlHome and mViewModel from LayoutMsgSystemContainerBinding, which receives
 * the two views through the super call in the private constructor.
 */
public class LayoutMsgSystemContainerBindingImpl extends LayoutMsgSystemContainerBinding  {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no id-only views; it
     * collects only the four tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The StateLayout at bindings[2]; it shows whatever state applyStateLayoutStatus derives from
     * the rv-status value.
     */
    @NonNull
    private final StateLayout mboundView2;

    /**
     * Every read and write of this field happens under synchronized(this). The all-ones start
     * value is overwritten with 0x40 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMsgSystemContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: index 0 is the root LinearLayout, 1 the refresh
        // layout, 2 the StateLayout and 3 the recycler view, the order the private constructor
        // casts by.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSystemContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five observer ids 0 to 4 that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            , (com.aitsuki.swipe.SwipeMenuRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view carried so that mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.drake.statelayout.StateLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvSystem.setTag(null);
        this.srlHome.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, so all views get their values without a separate call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any pending bits; nothing is lost,
                // because 0x40 is in every mask that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the view model, belongs to this layout; for any other id nothing changes and
        // false tells the caller the variable was not set here. An object of another type fails
        // the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MessageViewModel ViewModel) {
        // Bit 0x20 is in every read mask, so a new view model, even the same or a null one,
        // re-reads everything; with null every read stays null and the registrations below are
        // dropped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by ViewDataBinding when a value registered through updateLiveDataRegistration
        // changes; localFieldId is that registration id. An unknown id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindSystemLoadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindSystemRvStatus((ObservableValue<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBindSystemData((ObservableValue<ArrayList<CommonMsgItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelBindSystemLoadMoreEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindSystemRefreshEnable((ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Here and in the four handlers below, only fieldId 0 marks the value's bit; returning true
     * lets ViewDataBinding schedule executeBindings.
     */
    private boolean onChangeViewModelBindSystemLoadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindSystemLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemRvStatus(ObservableValue<java.lang.Integer> ViewModelBindSystemRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemData(ObservableValue<ArrayList<CommonMsgItemModel>> ViewModelBindSystemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemLoadMoreEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindSystemLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemRefreshEnable(ObservableValue<java.lang.Boolean> ViewModelBindSystemRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means any change arriving while the views
        // are updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelBindSystemLoadMoreGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindSystemLoadMoreEnable = null;
        OnRefreshListener bindLoadSystemMoreListener = null;
        ObservableValue<java.lang.Integer> ViewModelBindSystemRvStatus = null;
        java.util.ArrayList<ItemType> ViewModelBindSystemItemType = null;
        LifecycleOwner lifecycleOwnerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindSystemLoadMore = null;
        OnItemClickListener bindSystemItemClickListener = null;
        java.lang.Boolean ViewModelBindSystemLoadMoreEnableGet = null;
        java.util.ArrayList<CommonMsgItemModel> ViewModelBindSystemDataGetValue = null;
        java.lang.Boolean ViewModelBindSystemRefreshEnableGetValue = null;
        Integer ViewModelBindSystemRvStatusGet = null;
        Reference<LifecycleOwner> lifecycleOwner = null;
        ObservableValue<ArrayList<CommonMsgItemModel>> ViewModelBindSystemData = null;
        OnItemChildClickListener bindSystemChildClickListener = null;
        ObservableValue<java.lang.Boolean> ViewModelBindSystemRefreshEnable = null;
        live.kotlin.code.viewmodel.MessageViewModel ViewModel = mViewModel;

        // 0x7f is every bit; when it is zero nothing is read, and the apply steps below also see
        // no bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x79 covers load-more (0x1), load-more-enable (0x8) and refresh-enable (0x10), so a
            // change in any one of them re-reads and re-registers all three.
            if ((dirtyFlags & 0x79L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.bindSystemLoadMore
                        ViewModelBindSystemLoadMore = ViewModel.getBindSystemLoadMore();
                        // read ViewModel.bindSystemLoadMoreEnable
                        ViewModelBindSystemLoadMoreEnable = ViewModel.getBindSystemLoadMoreEnable();
                        // read ViewModel.bindSystemRefreshEnable
                        ViewModelBindSystemRefreshEnable = ViewModel.getBindSystemRefreshEnable();
                    }
                    // Registering each pass under the same id moves the observer when the view
                    // model is replaced; passing null, as happens when the view model is null,
                    // drops the old registration.
                    updateLiveDataRegistration(0, ViewModelBindSystemLoadMore);
                    updateLiveDataRegistration(3, ViewModelBindSystemLoadMoreEnable);
                    updateLiveDataRegistration(4, ViewModelBindSystemRefreshEnable);


                    // Each value is unwrapped only when its own bit, 0x20 or 0x40 is set; the
                    // views below are handed the LiveData objects themselves.
                    if ((dirtyFlags & 0x61L) != 0) {

                            if (ViewModelBindSystemLoadMore != null) {
                                // read ViewModel.bindSystemLoadMore.getValue()
                                ViewModelBindSystemLoadMoreGet = ViewModelBindSystemLoadMore.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x68L) != 0) {

                            if (ViewModelBindSystemLoadMoreEnable != null) {
                                // read ViewModel.bindSystemLoadMoreEnable.getValue()
                                ViewModelBindSystemLoadMoreEnableGet = ViewModelBindSystemLoadMoreEnable.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x70L) != 0) {

                            if (ViewModelBindSystemRefreshEnable != null) {
                                // read ViewModel.bindSystemRefreshEnable.getValue()
                                ViewModelBindSystemRefreshEnableGetValue = ViewModelBindSystemRefreshEnable.getValue();
                            }
                    }
            }

            // Example: only the status changes, so dirtyFlags is 0x2; 0x79 misses, 0x62 hits, the
            // status is re-read and applied to the StateLayout, and the 0x64, 0x60 and 0x79 apply
            // steps are skipped.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindSystemRvStatus
                        ViewModelBindSystemRvStatus = ViewModel.getBindSystemRvStatus();
                    }
                    updateLiveDataRegistration(1, ViewModelBindSystemRvStatus);


                    if (ViewModelBindSystemRvStatus != null) {
                        // read ViewModel.bindSystemRvStatus.getValue()
                        ViewModelBindSystemRvStatusGet = ViewModelBindSystemRvStatus.getValue();
                    }
            }
            // The adapter group follows the data bit 0x4; item type, listeners and lifecycle owner
            // have no observer, so they are refreshed only with the data, a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.lifecycleOwner
                        lifecycleOwner = ViewModel.getLifecycleOwner();
                        // read ViewModel.bindSystemItemClickListener
                        bindSystemItemClickListener = ViewModel.getBindSystemItemClickListener();
                        // read ViewModel.bindSystemItemType
                        ViewModelBindSystemItemType = ViewModel.getBindSystemItemType();
                        // read ViewModel.bindSystemData
                        ViewModelBindSystemData = ViewModel.getBindSystemData();
                        // read ViewModel.bindSystemChildClickListener
                        bindSystemChildClickListener = ViewModel.getBindSystemChildClickListener();
                    }
                    updateLiveDataRegistration(2, ViewModelBindSystemData);


                    // Reference.get() returns null once the reference is cleared, and setupAdapter
                    // then receives a null owner.
                    if (lifecycleOwner != null) {
                        // read ViewModel.lifecycleOwner.get()
                        lifecycleOwnerGetValue = lifecycleOwner.get();
                    }


                    if (ViewModelBindSystemData != null) {
                        // read ViewModel.bindSystemData.getValue()
                        ViewModelBindSystemDataGetValue = ViewModelBindSystemData.getValue();
                    }
            }
            // The load-more listener has no observer and is re-read only when the view model is
            // set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindLoadSystemMoreListener
                        bindLoadSystemMoreListener = ViewModel.getBindLoadSystemMoreListener();
                    }
            }
        }
        // Each apply step uses the same mask as the read that fills its arguments, so it never
        // runs with values left null by a skipped read.
        if ((dirtyFlags & 0x62L) != 0) {

            ViewExtensionsKt.applyStateLayoutStatus(this.mboundView2, ViewModelBindSystemRvStatusGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The sixth argument is null, and the data is passed as the ObservableValue rather
            // than its current list.
            MultiRecyclerViewAdapter.setupAdapter(this.rvSystem, ViewModelBindSystemItemType, lifecycleOwnerGetValue, bindSystemItemClickListener, ViewModelBindSystemData, null, bindSystemChildClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Only a load-more listener is attached; the first listener slot is left null.
            ViewExtensionsKt.bindRefreshListeners(this.srlHome, null, bindLoadSystemMoreListener);
        }
        if ((dirtyFlags & 0x79L) != 0) {

            // Any of the three refresh-related bits re-applies all three values to srlHome at
            // once, with the fourth slot left null.
            ViewExtensionsKt.bindRefreshState(this.srlHome, ViewModelBindSystemLoadMoreEnable, ViewModelBindSystemRefreshEnable, null, ViewModelBindSystemLoadMore);
        }
    }
}
