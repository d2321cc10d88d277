/*
 * Keeps a MessageViewModel's user-letter list state in step with a root LinearLayout, a
 * SmartRefreshLayout, a StateLayout and a SwipeMenuRecyclerView. The view model setter and five
 * value observers each set a bit in mDirtyFlags and request a rebind; executeBindings snapshots
 * and clears the bits under the object lock, re-reads and re-registers only the values whose bits
 * are set, and hands them to the views through ViewExtensionsKt and MultiRecyclerViewAdapter. Bits
 * 0x1, 0x2, 0x4, 0x8 and 0x10 mean load-more-enable, data, load-more, refresh-enable and status,
 * matching observer ids 0 to 4; 0x20 is a new view model and 0x40 a full invalidation. This bit
 * order differs from the system-message binding, so masks cannot be copied between the two.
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

import live.kotlin.code.viewmodel.UserLetterItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import refreshlisteners.OnRefreshListener;

import adapter.ItemType;

/**
 * Relies on LayoutMsgUserContainerBinding for rvUserLetter, srlHome and the mViewModel field.
 */
public class LayoutMsgUserContainerBindingImpl extends LayoutMsgUserContainerBinding  {

    /**
     * With both tables null, mapBindings collects only the tagged views and no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The StateLayout at bindings[2]; its state follows the user-letter status value.
     */
    @NonNull
    private final StateLayout mboundView2;

    /**
     * The all-ones start is replaced by 0x40 when the constructor ends in invalidateAll; all
     * access is under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMsgUserContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array index order is 0 root, 1 refresh layout, 2 StateLayout, 3 recycler view, and
        // the private constructor casts by it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgUserContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observer id used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.aitsuki.swipe.SwipeMenuRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that let mapBindings locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.drake.statelayout.StateLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvUserLetter.setTag(null);
        this.srlHome.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Ensures the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is harmless since every mask in executeBindings
                // includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable here; any other id returns false with no change, and an object
        // that is not a MessageViewModel throws ClassCastException in the cast.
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
        // 0x20 is in every read mask, so any call, including with null or the same model, re-reads
        // all values and re-registers observers; null leaves them unregistered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindUserLetterLoadMoreEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindUserLetterData((ObservableValue<ArrayList<UserLetterItemModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelBindUserLetterLoadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBindUserLetterRefreshEnable((ObservableValue<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindUserLetterRvStatus((ObservableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the four handlers after it, this marks its bit only when fieldId is 0 and returns true
     * so a rebind is scheduled; any other fieldId is ignored.
     */
    private boolean onChangeViewModelBindUserLetterLoadMoreEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindUserLetterLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUserLetterData(ObservableValue<ArrayList<UserLetterItemModel>> ViewModelBindUserLetterData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUserLetterLoadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindUserLetterLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUserLetterRefreshEnable(ObservableValue<java.lang.Boolean> ViewModelBindUserLetterRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUserLetterRvStatus(ObservableValue<java.lang.Integer> ViewModelBindUserLetterRvStatus, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock lets changes that arrive mid-bind set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelBindUserLetterLoadMoreEnableGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindUserLetterLoadMoreEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindUserLetterLoadMore = null;
        OnRefreshListener bindLoadUserLetterMoreListener = null;
        OnItemClickListener bindUserLetterItemClickListener = null;
        java.lang.Boolean ViewModelBindUserLetterRefreshEnableGetValue = null;
        java.util.ArrayList<UserLetterItemModel> ViewModelBindUserLetterDataGetValue = null;
        Integer ViewModelBindUserLetterRvStatusGet = null;
        ArrayList<ItemType> ViewModelBindUserLetterItemType = null;
        Reference<LifecycleOwner> lifecycleOwner = null;
        java.lang.Boolean ViewModelBindUserLetterLoadMoreGet = null;
        OnItemChildClickListener bindUserLetterChildClickListener = null;
        LifecycleOwner lifecycleOwnerGetValue = null;
        ObservableValue<java.lang.Integer> ViewModelBindUserLetterRvStatus = null;
        live.kotlin.code.viewmodel.MessageViewModel ViewModel = mViewModel;
        ObservableValue<java.lang.Boolean> ViewModelBindUserLetterRefreshEnable = null;
        ObservableValue<java.util.ArrayList<UserLetterItemModel>> ViewModelBindUserLetterData = null;

        // When none of the seven bits is set, every read is skipped and every apply step below is
        // skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x6d joins load-more-enable (0x1), load-more (0x4) and refresh-enable (0x8), so any
            // of them re-reads and re-registers the three together.
            if ((dirtyFlags & 0x6dL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindUserLetterLoadMoreEnable
                        ViewModelBindUserLetterLoadMoreEnable = ViewModel.getBindUserLetterLoadMoreEnable();
                        // read ViewModel.bindUserLetterLoadMore
                        ViewModelBindUserLetterLoadMore = ViewModel.getBindUserLetterLoadMore();
                        // read ViewModel.bindUserLetterRefreshEnable
                        ViewModelBindUserLetterRefreshEnable = ViewModel.getBindUserLetterRefreshEnable();
                    }
                    // Same ids each pass: a new view model moves the observers, and a null value
                    // removes them.
                    updateLiveDataRegistration(0, ViewModelBindUserLetterLoadMoreEnable);
                    updateLiveDataRegistration(2, ViewModelBindUserLetterLoadMore);
                    updateLiveDataRegistration(3, ViewModelBindUserLetterRefreshEnable);


                    // Each getValue runs only under its own bit plus 0x20 or 0x40;
                    // bindRefreshState below receives the LiveData objects, not these unwrapped
                    // values.
                    if ((dirtyFlags & 0x61L) != 0) {

                            if (ViewModelBindUserLetterLoadMoreEnable != null) {
                                // read ViewModel.bindUserLetterLoadMoreEnable.getValue()
                                ViewModelBindUserLetterLoadMoreEnableGet = ViewModelBindUserLetterLoadMoreEnable.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (ViewModelBindUserLetterLoadMore != null) {
                                // read ViewModel.bindUserLetterLoadMore.getValue()
                                ViewModelBindUserLetterLoadMoreGet = ViewModelBindUserLetterLoadMore.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x68L) != 0) {

                            if (ViewModelBindUserLetterRefreshEnable != null) {
                                // read ViewModel.bindUserLetterRefreshEnable.getValue()
                                ViewModelBindUserLetterRefreshEnableGetValue = ViewModelBindUserLetterRefreshEnable.getValue();
                            }
                    }
            }

            // Example: only the data changes, so dirtyFlags is 0x2; 0x6d misses, this 0x62 branch
            // re-reads the list source, item type, owner and listeners, 0x60 and 0x70 miss, and
            // only setupAdapter runs below.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.bindUserLetterItemType
                        ViewModelBindUserLetterItemType = ViewModel.getBindUserLetterItemType();
                        // read ViewModel.bindUserLetterData
                        ViewModelBindUserLetterData = ViewModel.getBindUserLetterData();
                        // read ViewModel.lifecycleOwner
                        lifecycleOwner = ViewModel.getLifecycleOwner();
                        // read ViewModel.bindUserLetterItemClickListener
                        bindUserLetterItemClickListener = ViewModel.getBindUserLetterItemClickListener();
                        // read ViewModel.bindUserLetterChildClickListener
                        bindUserLetterChildClickListener = ViewModel.getBindUserLetterChildClickListener();
                    }
                    updateLiveDataRegistration(1, ViewModelBindUserLetterData);


                    if (ViewModelBindUserLetterData != null) {
                        // read ViewModel.bindUserLetterData.getValue()
                        ViewModelBindUserLetterDataGetValue = ViewModelBindUserLetterData.getValue();
                    }


                    // If the reference has been cleared, get() returns null and setupAdapter gets
                    // a null lifecycle owner.
                    if (lifecycleOwner != null) {
                        // read ViewModel.lifecycleOwner.get()
                        lifecycleOwnerGetValue = lifecycleOwner.get();
                    }
            }
            // Not observed, so a replaced load-more listener is picked up only through
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindLoadUserLetterMoreListener
                        bindLoadUserLetterMoreListener = ViewModel.getBindLoadUserLetterMoreListener();
                    }
            }
            // Status has observer id 4 and bit 0x10 here, so its mask is 0x70 rather than 0x62.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindUserLetterRvStatus
                        ViewModelBindUserLetterRvStatus = ViewModel.getBindUserLetterRvStatus();
                    }
                    updateLiveDataRegistration(4, ViewModelBindUserLetterRvStatus);


                    if (ViewModelBindUserLetterRvStatus != null) {
                        // read ViewModel.bindUserLetterRvStatus.getValue()
                        ViewModelBindUserLetterRvStatusGet = ViewModelBindUserLetterRvStatus.getValue();
                    }
            }
        }
        // Each apply mask equals the mask of the read that produced its arguments, so no step runs
        // on values a skipped read left null.
        if ((dirtyFlags & 0x70L) != 0) {

            ViewExtensionsKt.applyStateLayoutStatus(this.mboundView2, ViewModelBindUserLetterRvStatusGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The sixth argument is null and the list is passed as its ObservableValue.
            MultiRecyclerViewAdapter.setupAdapter(this.rvUserLetter, ViewModelBindUserLetterItemType, lifecycleOwnerGetValue, bindUserLetterItemClickListener, ViewModelBindUserLetterData, null, bindUserLetterChildClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Only the load-more listener is bound; the first slot stays null.
            ViewExtensionsKt.bindRefreshListeners(this.srlHome, null, bindLoadUserLetterMoreListener);
        }
        if ((dirtyFlags & 0x6dL) != 0) {

            // Any of the three refresh-related bits re-applies all three values together, with the
            // fourth slot null.
            ViewExtensionsKt.bindRefreshState(this.srlHome, ViewModelBindUserLetterLoadMoreEnable, ViewModelBindUserLetterRefreshEnable, null, ViewModelBindUserLetterLoadMore);
        }
    }
}
