/*
 * Binds a dialog with two tabbed record lists to a BigSpinRecordsViewModel. One tab's views (a
 * refresh layout, a state layout and a recycler view) show the free-record observables, the other
 * tab's views show the coin-record observables, and the tab position decides which set is visible.
 * Each of the thirteen observables the view model exposes is registered under a local id 0 to 12;
 * a change arrives in onFieldChange, sets the matching bit in mDirtyFlags and returns true so a
 * rebind is scheduled, while setViewModel and invalidateAll set bits 0x2000 and 0x4000.
 * executeBindings then takes and clears the flags under the lock, reads only the view model values
 * whose masks match, and pushes them into the views. Both tab buttons share one click path that
 * ends in the view model's onClick.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.live.fox.R;

import java.lang.ref.Reference;
import java.util.ArrayList;

import livedata.ObservableValue;

import live.kotlin.code.viewmodel.BigSpinRecordItemModel;
import live.kotlin.code.viewmodel.BigSpinRecordsViewModel;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.ClickCallback;

import adapter.ItemType;

/**
 * 大转盘领奖记录
 */
public class DialogBigSpinRecordsBindingImpl extends DialogBigSpinRecordsBinding implements ClickCallback.ClickCallbackHandler {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, each with its slot in the bindings
     * array, so mapBindings can still place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 13 are filled by id lookup and slots 0 to 10 by bound views, giving the 14
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFree, 11);
        sViewsWithIds.put(R.id.tvCoinTab, 12);
        sViewsWithIds.put(R.id.header, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the tab-0 flag through setVisibleState, together with the free-record refresh
     * layout.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Receives the tab-1 flag through setVisibleState, together with the coin-record refresh
     * layout.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Refresh layout of the free-record list. It gets the tab-0 flag, the free refresh and
     * load-more listeners, and the four free refresh-state observables.
     */
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView5;
    /**
     * State layout of the free-record list, driven by the value of bindFreeRecordRvStatus.
     */
    @NonNull
    private final com.drake.statelayout.StateLayout mboundView6;
    /**
     * Recycler view of the free records; its adapter is set up from bindFreeRecordItemType and the
     * bindFreeRecordData observable.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    /**
     * Refresh layout of the coin-record list, the coin counterpart of mboundView5, shown by the
     * tab-1 flag.
     */
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView8;
    /**
     * State layout of the coin-record list, driven by the value of bindCoinRecordRvStatus.
     */
    @NonNull
    private final com.drake.statelayout.StateLayout mboundView9;
    /**
     * Click callback with source id 1. The first binding pass installs it on freeSpinRecordTabBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Click callback with source id 2. The first binding pass installs it on coinSpinReocrdTabBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    // OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the two tab buttons (ids 1 and 2) forward to the view model
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            // viewModel
            BigSpinRecordsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Both source ids reach the same onClick, so the view model has to tell the two tabs
            // apart from the view it receives. With no view model set, a click does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.onClick(callbackArg_0);
            }
        }
    }

    /**
     * mapBindings walks the root view tree and fills a 14-slot array (indices 0 to 13). It places
     * views by the tags of bound views and by the id table in sViewsWithIds.
     */
    public DialogBigSpinRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogBigSpinRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the superclass is the number of local observable ids this binding
        // tracks, which matches cases 0 to 12 in onFieldChange. Slots 3, 1, 13, 10, 12 and 11
        // become the views the superclass exposes.
        super(bindingComponent, root, 13
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag each bound view carried for mapBindings, so the tag is unset once the
        // view is held in a field.
        this.coinSpinReocrdTabBtn.setTag(null);
        this.freeSpinRecordTabBtn.setTag(null);
        this.mboundView0 =  (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 =  (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 =  (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 =  (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 =  (com.drake.statelayout.StateLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 =  (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 =  (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 =  (com.drake.statelayout.StateLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvNotice.setTag(null);
        // Stores this binding on the root view so the root can lead back to it.
        setRootTag(root);
        // listeners
        mCallback25 = new ClickCallback(this, 1);
        // Both callbacks are final and must exist before the first binding pass that invalidateAll
        // requests, because that pass installs them on the tab buttons.
        mCallback26 = new ClickCallback(this, 2);
        // Starts with only the init bit 0x4000 set. Every mask in executeBindings includes 0x4000,
        // so the first pass reads and applies everything.
        invalidateAll();
    }

   @Override
   public void invalidateAll() {
       synchronized(this) {
               // Assigns rather than ORs: any pending bits are replaced by 0x4000 alone. That bit
               // still covers every block and also reinstalls the tab click listeners.
               mDirtyFlags = 0x4000L;
       }
       requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
       synchronized(this) {
           // Any set bit, including the 0x4000 init bit, counts as a pending binding.
           if (mDirtyFlags != 0) {
               return true;
           }
       }
       return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable)  {
       // Only variable id 6, the view model, is known here. Any other id leaves variableSet false,
       // so the caller learns that this layout has no such variable.
       boolean variableSet = true;
       // 6: viewModel
       if (6 == variableId) {
           // The cast throws ClassCastException if an object of another type is passed under id 6.
           setViewModel((BigSpinRecordsViewModel) variable);
       }
       else {
           variableSet = false;
       }
       return variableSet;
   }

    @Override
    public void setViewModel(@Nullable BigSpinRecordsViewModel ViewModel) {

        // The field is set before the flag and the rebind request, so the pass that follows reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in every read and apply mask except the 0x4000-only listener block. A
            // new view model therefore refreshes every value, and each observable is registered
            // again from the new model.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that property 6, the view model, has changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under through
        // updateLiveDataRegistration in executeBindings, and each cast matches that registration.
        // A true return is what makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindFreeRecordData((ObservableValue<java.util.ArrayList<BigSpinRecordItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelBindCoinRecordLoadMore((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindCoinRecordRefreshEnable((ObservableValue<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBindCoinRecordRvStatus((ObservableValue<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBindCoinRecordRefreshState((ObservableValue<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindFreeRecordRefreshState((ObservableValue<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBindFreeRecordRvStatus((ObservableValue<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBindCoinRecordLoadMoreEnable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBindFreeRecordRefreshEnable((ObservableValue<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBindFreeRecordLoadMoreEnable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelBindTabPos((ObservableValue<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelBindFreeRecordLoadMore((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelBindCoinRecordData((ObservableValue<java.util.ArrayList<BigSpinRecordItemModel>>) object, fieldId);
        }
        // An unknown local id changes no flag and schedules no rebind.
        return false;
    }
    /**
     * Bit 0x1 re-runs the free-list adapter setup (mask 0x6001) and the lifecycle-owner read (mask
     * 0x7001).
     */
    private boolean onChangeViewModelBindFreeRecordData(ObservableValue<java.util.ArrayList<BigSpinRecordItemModel>> ViewModelBindFreeRecordData, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id returns false and causes no rebind. The
        // same holds for every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-applies the whole coin refresh-state group (mask 0x6096) and re-reads this value
     * under 0x6002.
     */
    private boolean onChangeViewModelBindCoinRecordLoadMore(androidx.lifecycle.MutableLiveData<Boolean> ViewModelBindCoinRecordLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-applies the coin refresh-state group (mask 0x6096), since bindRefreshState takes
     * all four coin observables together.
     */
    private boolean onChangeViewModelBindCoinRecordRefreshEnable(ObservableValue<Boolean> ViewModelBindCoinRecordRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the coin status and passes it to the coin state layout (mask 0x6008).
     */
    private boolean onChangeViewModelBindCoinRecordRvStatus(ObservableValue<java.lang.Integer> ViewModelBindCoinRecordRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-applies the coin refresh-state group (mask 0x6096).
     */
    private boolean onChangeViewModelBindCoinRecordRefreshState(ObservableValue<Boolean> ViewModelBindCoinRecordRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-applies the free refresh-state group (mask 0x6b20).
     */
    private boolean onChangeViewModelBindFreeRecordRefreshState(ObservableValue<Boolean> ViewModelBindFreeRecordRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads the free status and passes it to the free state layout (mask 0x6040).
     */
    private boolean onChangeViewModelBindFreeRecordRvStatus(ObservableValue<java.lang.Integer> ViewModelBindFreeRecordRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-applies the coin refresh-state group (mask 0x6096).
     */
    private boolean onChangeViewModelBindCoinRecordLoadMoreEnable(androidx.lifecycle.MutableLiveData<Boolean> ViewModelBindCoinRecordLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-applies the free refresh-state group (mask 0x6b20).
     */
    private boolean onChangeViewModelBindFreeRecordRefreshEnable(ObservableValue<Boolean> ViewModelBindFreeRecordRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-applies the free refresh-state group (mask 0x6b20).
     */
    private boolean onChangeViewModelBindFreeRecordLoadMoreEnable(androidx.lifecycle.MutableLiveData<Boolean> ViewModelBindFreeRecordLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 recomputes the two tab flags and the four visibility calls (mask 0x6400).
     */
    private boolean onChangeViewModelBindTabPos(ObservableValue<java.lang.Integer> ViewModelBindTabPos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-applies the free refresh-state group (mask 0x6b20).
     */
    private boolean onChangeViewModelBindFreeRecordLoadMore(androidx.lifecycle.MutableLiveData<Boolean> ViewModelBindFreeRecordLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-runs the coin-list adapter setup (mask 0x7000) and the lifecycle-owner read
     * (mask 0x7001).
     */
    private boolean onChangeViewModelBindCoinRecordData(ObservableValue<java.util.ArrayList<BigSpinRecordItemModel>> ViewModelBindCoinRecordData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that lands while the views are
        // being updated sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBindTabPosInt1 = false;
        androidx.lifecycle.LifecycleOwner LifecycleOwnerRawVmForMultiRv = null;
        boolean viewModelBindTabPosInt0 = false;
        java.util.ArrayList<BigSpinRecordItemModel> ViewModelBindFreeRecordDataGetValue = null;
        OnLoadMoreListener ViewModelBindCoinRecordLoadMoreListener = null;
        Boolean ViewModelBindFreeRecordRefreshEnableGetValue = null;
        Boolean ViewModelBindCoinRecordLoadMoreEnableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindCoinRecordLoadMoreEnable = null;
        java.lang.Integer viewModelBindFreeRecordRvStatus = null;
        Boolean ViewModelBindFreeRecordRefreshStateGetValue = null;
        ObservableValue<java.lang.Boolean> ViewModelBindCoinRecordRefreshEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindCoinRecordLoadMore = null;
        // The view model is read into a local once, so a setViewModel call during the pass cannot
        // swap it halfway. With a null model every local stays null or false.
        BigSpinRecordsViewModel ViewModel = mViewModel;
        ObservableValue<java.util.ArrayList<BigSpinRecordItemModel>> ViewModelBindFreeRecordData = null;
        ObservableValue<java.util.ArrayList<BigSpinRecordItemModel>> ViewModelBindCoinRecordData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindFreeRecordLoadMoreEnable = null;
        OnRefreshListener ViewModelBindCoinRecordRefreshListener = null;
        OnLoadMoreListener ViewModelBindFreeRecordLoadMoreListener = null;
        ObservableValue<java.lang.Integer> ViewModelBindCoinRecordRvStatus = null;
        Boolean ViewModelBindCoinRecordRefreshEnableGetValue = null;
        Boolean ViewModelBindCoinRecordRefreshStateGetValue = null;
        ObservableValue<java.lang.Integer> ViewModelBindTabPos = null;
        java.util.ArrayList<BigSpinRecordItemModel> ViewModelBindCoinRecordDataGetValue = null;
        Reference LifecycleOwnerRaw = null;
        ArrayList<ItemType> viewModelBindFreeRecordItemType = null;
        ArrayList<ItemType> viewModelBindCoinRecordItemType = null;
        Boolean ViewModelBindFreeRecordLoadMoreEnableGetValue = null;
        OnRefreshListener ViewModelBindFreeRecordRefreshListener = null;
        java.lang.Integer viewModelBindCoinRecordRvStatus = null;
        java.lang.Integer ViewModelBindTabPosGetValue = null;
        Boolean ViewModelBindCoinRecordLoadMoreGetValue = null;
        Boolean ViewModelBindFreeRecordLoadMoreGetValue = null;
        ObservableValue<java.lang.Integer> ViewModelBindFreeRecordRvStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindFreeRecordLoadMore = null;
        ObservableValue<java.lang.Boolean> ViewModelBindFreeRecordRefreshState = null;
        ObservableValue<java.lang.Boolean> ViewModelBindCoinRecordRefreshState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBindTabPosGetValue = 0;
        ObservableValue<java.lang.Boolean> ViewModelBindFreeRecordRefreshEnable = null;

        // 0x7fff covers bits 0 to 14, and values are read only when one of them is set. For
        // example, after invalidateAll dirtyFlags is 0x4000, 0x4000 & 0x7fff is non-zero, and
        // every block below runs.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 = init 0x4000 | view model 0x2000 | free data 0x1.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindFreeRecordData
                        ViewModelBindFreeRecordData = ViewModel.getBindFreeRecordData();
                        // read ViewModel.bindFreeRecordItemType
                        viewModelBindFreeRecordItemType = ViewModel.getBindFreeRecordItemType();
                    }
                    // Registering under local id 0 routes later changes of this observable to
                    // onChangeViewModelBindFreeRecordData. The registration is redone whenever the
                    // block runs, so a new view model's observable takes over the id, and null is
                    // registered when the model is null.
                    updateLiveDataRegistration(0, ViewModelBindFreeRecordData);


                    if (ViewModelBindFreeRecordData != null) {
                        // read ViewModel.bindFreeRecordData.getValue()
                        ViewModelBindFreeRecordDataGetValue = ViewModelBindFreeRecordData.getValue();
                    }
            }
            // 0x6096 = 0x4000 | 0x2000 | 0x80 | 0x10 | 0x4 | 0x2. The four coin refresh
            // observables are fetched and registered together because bindRefreshState takes all
            // four at once, so a change to any one of them re-applies the whole group.
            if ((dirtyFlags & 0x6096L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindCoinRecordLoadMore
                        ViewModelBindCoinRecordLoadMore = ViewModel.getBindCoinRecordLoadMore();
                        // read ViewModel.bindCoinRecordRefreshEnable
                        ViewModelBindCoinRecordRefreshEnable = ViewModel.getBindCoinRecordRefreshEnable();
                        // read ViewModel.bindCoinRecordRefreshState
                        ViewModelBindCoinRecordRefreshState = ViewModel.getBindCoinRecordRefreshState();
                        // read ViewModel.bindCoinRecordLoadMoreEnable
                        ViewModelBindCoinRecordLoadMoreEnable = ViewModel.getBindCoinRecordLoadMoreEnable();
                    }
                    updateLiveDataRegistration(1, ViewModelBindCoinRecordLoadMore);
                    updateLiveDataRegistration(2, ViewModelBindCoinRecordRefreshEnable);
                    updateLiveDataRegistration(4, ViewModelBindCoinRecordRefreshState);
                    updateLiveDataRegistration(7, ViewModelBindCoinRecordLoadMoreEnable);


                    // Inner masks narrow each value read to its own bit plus the init and view
                    // model bits, for example 0x6002 for bindCoinRecordLoadMore.
                    if ((dirtyFlags & 0x6002L) != 0) {

                            if (ViewModelBindCoinRecordLoadMore != null) {
                                // read ViewModel.bindCoinRecordLoadMore.getValue()
                                ViewModelBindCoinRecordLoadMoreGetValue = ViewModelBindCoinRecordLoadMore.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x6004L) != 0) {

                            if (ViewModelBindCoinRecordRefreshEnable != null) {
                                // read ViewModel.bindCoinRecordRefreshEnable.getValue()
                                ViewModelBindCoinRecordRefreshEnableGetValue = ViewModelBindCoinRecordRefreshEnable.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x6010L) != 0) {

                            if (ViewModelBindCoinRecordRefreshState != null) {
                                // read ViewModel.bindCoinRecordRefreshState.getValue()
                                ViewModelBindCoinRecordRefreshStateGetValue = ViewModelBindCoinRecordRefreshState.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x6080L) != 0) {

                            if (ViewModelBindCoinRecordLoadMoreEnable != null) {
                                // read ViewModel.bindCoinRecordLoadMoreEnable.getValue()
                                ViewModelBindCoinRecordLoadMoreEnableGetValue = ViewModelBindCoinRecordLoadMoreEnable.getValue();
                            }
                    }
            }
            // 0x6008 = init, view model and the coin status bit 0x8.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindCoinRecordRvStatus
                        ViewModelBindCoinRecordRvStatus = ViewModel.getBindCoinRecordRvStatus();
                    }
                    updateLiveDataRegistration(3, ViewModelBindCoinRecordRvStatus);


                    if (ViewModelBindCoinRecordRvStatus != null) {
                        // read ViewModel.bindCoinRecordRvStatus.getValue()
                        viewModelBindCoinRecordRvStatus = ViewModelBindCoinRecordRvStatus.getValue();
                    }
            }
            // 0x6b20 = 0x4000 | 0x2000 | 0x800 | 0x200 | 0x100 | 0x20. These are the four free
            // refresh observables, grouped for the same reason as the coin group.
            if ((dirtyFlags & 0x6b20L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindFreeRecordRefreshState
                        ViewModelBindFreeRecordRefreshState = ViewModel.getBindFreeRecordRefreshState();
                        // read ViewModel.bindFreeRecordRefreshEnable
                        ViewModelBindFreeRecordRefreshEnable = ViewModel.getBindFreeRecordRefreshEnable();
                        // read ViewModel.bindFreeRecordLoadMoreEnable
                        ViewModelBindFreeRecordLoadMoreEnable = ViewModel.getBindFreeRecordLoadMoreEnable();
                        // read ViewModel.bindFreeRecordLoadMore
                        ViewModelBindFreeRecordLoadMore = ViewModel.getBindFreeRecordLoadMore();
                    }
                    updateLiveDataRegistration(5, ViewModelBindFreeRecordRefreshState);
                    updateLiveDataRegistration(8, ViewModelBindFreeRecordRefreshEnable);
                    updateLiveDataRegistration(9, ViewModelBindFreeRecordLoadMoreEnable);
                    updateLiveDataRegistration(11, ViewModelBindFreeRecordLoadMore);


                    if ((dirtyFlags & 0x6020L) != 0) {

                            if (ViewModelBindFreeRecordRefreshState != null) {
                                // read ViewModel.bindFreeRecordRefreshState.getValue()
                                ViewModelBindFreeRecordRefreshStateGetValue = ViewModelBindFreeRecordRefreshState.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x6100L) != 0) {

                            if (ViewModelBindFreeRecordRefreshEnable != null) {
                                // read ViewModel.bindFreeRecordRefreshEnable.getValue()
                                ViewModelBindFreeRecordRefreshEnableGetValue = ViewModelBindFreeRecordRefreshEnable.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x6200L) != 0) {

                            if (ViewModelBindFreeRecordLoadMoreEnable != null) {
                                // read ViewModel.bindFreeRecordLoadMoreEnable.getValue()
                                ViewModelBindFreeRecordLoadMoreEnableGetValue = ViewModelBindFreeRecordLoadMoreEnable.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x6800L) != 0) {

                            if (ViewModelBindFreeRecordLoadMore != null) {
                                // read ViewModel.bindFreeRecordLoadMore.getValue()
                                ViewModelBindFreeRecordLoadMoreGetValue = ViewModelBindFreeRecordLoadMore.getValue();
                            }
                    }
            }
            // 0x6040 = init, view model and the free status bit 0x40.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindFreeRecordRvStatus
                        ViewModelBindFreeRecordRvStatus = ViewModel.getBindFreeRecordRvStatus();
                    }
                    updateLiveDataRegistration(6, ViewModelBindFreeRecordRvStatus);


                    if (ViewModelBindFreeRecordRvStatus != null) {
                        // read ViewModel.bindFreeRecordRvStatus.getValue()
                        viewModelBindFreeRecordRvStatus = ViewModelBindFreeRecordRvStatus.getValue();
                    }
            }
            // The four listeners are plain getters, not observables. Nothing is registered for
            // them, so they are read again only when the init or view model bit (0x6000) is set.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindCoinRecordLoadMoreListener
                        ViewModelBindCoinRecordLoadMoreListener = ViewModel.getBindCoinRecordLoadMoreListener();
                        // read ViewModel.bindFreeRecordLoadMoreListener
                        ViewModelBindFreeRecordLoadMoreListener = ViewModel.getBindFreeRecordLoadMoreListener();
                        // read ViewModel.bindCoinRecordRefreshListener
                        ViewModelBindCoinRecordRefreshListener = ViewModel.getBindCoinRecordRefreshListener();
                        // read ViewModel.bindFreeRecordRefreshListener
                        ViewModelBindFreeRecordRefreshListener = ViewModel.getBindFreeRecordRefreshListener();
                    }
            }
            // 0x6400 = init, view model and the tab position bit 0x400.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindTabPos
                        ViewModelBindTabPos = ViewModel.getBindTabPos();
                    }
                    updateLiveDataRegistration(10, ViewModelBindTabPos);


                    // safeUnbox turns a null position into 0, so a missing value selects tab 0.
                    // For example, position 1 gives the tab-1 flag true and the tab-0 flag false,
                    // while position 2 or any other value makes both false.
                    if (ViewModelBindTabPos != null) {
                        // read ViewModel.bindTabPos.getValue()
                        ViewModelBindTabPosGetValue = ViewModelBindTabPos.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bindTabPos.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBindTabPosGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBindTabPosGetValue);
                    // compare (androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bindTabPos.getValue())) == (1)
                    viewModelBindTabPosInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelBindTabPosGetValue) == (1);
                    // compare (androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.bindTabPos.getValue())) == (0)
                    viewModelBindTabPosInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelBindTabPosGetValue) == (0);
            }
            // 0x7001 = 0x4000 | 0x2000 | coin data 0x1000 | free data 0x1. The lifecycle owner is
            // fetched whenever either list's adapter is about to be set up, because both
            // setupAdapter calls take it.
            if ((dirtyFlags & 0x7001L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.lifecycleOwner
                        LifecycleOwnerRaw = ViewModel.getLifecycleOwner();
                    }


                    // The owner is held behind a java.lang.ref.Reference. If that reference has
                    // been cleared, get() returns null and the adapters receive a null owner.
                    if (LifecycleOwnerRaw != null) {
                        // read ViewModel.lifecycleOwner.get()
                        LifecycleOwnerRawVmForMultiRv = (androidx.lifecycle.LifecycleOwner) LifecycleOwnerRaw.get();
                    }
            }
            // 0x7000 = init, view model and the coin data bit 0x1000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bindCoinRecordData
                        ViewModelBindCoinRecordData = ViewModel.getBindCoinRecordData();
                        // read ViewModel.bindCoinRecordItemType
                        viewModelBindCoinRecordItemType = ViewModel.getBindCoinRecordItemType();
                    }
                    updateLiveDataRegistration(12, ViewModelBindCoinRecordData);


                    if (ViewModelBindCoinRecordData != null) {
                        // read ViewModel.bindCoinRecordData.getValue()
                        ViewModelBindCoinRecordDataGetValue = ViewModelBindCoinRecordData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

            // Only the init bit installs the tab listeners, so they are set once per
            // invalidateAll, not on every model or data change. freeSpinRecordTabBtn gets source
            // id 1 and coinSpinReocrdTabBtn gets id 2.
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.coinSpinReocrdTabBtn, this.mCallback26);
            live.kotlin.code.widget.ViewExtensionsKt.setThrottledClickListener(this.freeSpinRecordTabBtn, this.mCallback25);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The tab-0 flag drives mboundView2 and the free refresh layout, and the tab-1 flag
            // drives mboundView4 and the coin refresh layout. With a position of 2, all four
            // receive false.
            live.kotlin.code.widget.ViewExtensionsKt.setVisibleState(this.mboundView2, viewModelBindTabPosInt0);
            live.kotlin.code.widget.ViewExtensionsKt.setVisibleState(this.mboundView4, viewModelBindTabPosInt1);
            live.kotlin.code.widget.ViewExtensionsKt.setVisibleState(this.mboundView5, viewModelBindTabPosInt0);
            live.kotlin.code.widget.ViewExtensionsKt.setVisibleState(this.mboundView8, viewModelBindTabPosInt1);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Free listeners go to mboundView5 and coin listeners to mboundView8. With a null view
            // model, all four listeners passed are null.
            live.kotlin.code.widget.ViewExtensionsKt.bindRefreshListeners(this.mboundView5, ViewModelBindFreeRecordRefreshListener, ViewModelBindFreeRecordLoadMoreListener);
            live.kotlin.code.widget.ViewExtensionsKt.bindRefreshListeners(this.mboundView8, ViewModelBindCoinRecordRefreshListener, ViewModelBindCoinRecordLoadMoreListener);
        }
        if ((dirtyFlags & 0x6b20L) != 0) {

            // The observables themselves, not their current values, are passed, in the order
            // load-more-enable, refresh-enable, refresh-state, load-more.
            live.kotlin.code.widget.ViewExtensionsKt.bindRefreshState(this.mboundView5, ViewModelBindFreeRecordLoadMoreEnable, ViewModelBindFreeRecordRefreshEnable, ViewModelBindFreeRecordRefreshState, ViewModelBindFreeRecordLoadMore);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // The status is the unwrapped Integer and is null when the model or its observable is
            // missing.
            live.kotlin.code.widget.ViewExtensionsKt.applyStateLayoutStatus(this.mboundView6, viewModelBindFreeRecordRvStatus);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The free-list adapter gets the item types, the lifecycle owner and the data
            // observable; the remaining three arguments are null.
            MultiRecyclerViewAdapter.setupAdapter(this.mboundView7, viewModelBindFreeRecordItemType, LifecycleOwnerRawVmForMultiRv, null, ViewModelBindFreeRecordData, null, null);
        }
        if ((dirtyFlags & 0x6096L) != 0) {

            // The coin refresh layout gets its four observables in the same order as the free one.
            live.kotlin.code.widget.ViewExtensionsKt.bindRefreshState(this.mboundView8, ViewModelBindCoinRecordLoadMoreEnable, ViewModelBindCoinRecordRefreshEnable, ViewModelBindCoinRecordRefreshState, ViewModelBindCoinRecordLoadMore);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // The coin status is null when the model or its observable is missing.
            live.kotlin.code.widget.ViewExtensionsKt.applyStateLayoutStatus(this.mboundView9, viewModelBindCoinRecordRvStatus);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // rvNotice holds the coin record list and is set up like the free list. It runs under
            // 0x7000, which falls inside the 0x7001 mask that reads the lifecycle owner, so the
            // owner is always current here.
            MultiRecyclerViewAdapter.setupAdapter(this.rvNotice, viewModelBindCoinRecordItemType, LifecycleOwnerRawVmForMultiRv, null, ViewModelBindCoinRecordData, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindFreeRecordData
        flag 1 (0x2L): bindCoinRecordLoadMore
        flag 2 (0x4L): bindCoinRecordRefreshEnable
        flag 3 (0x8L): bindCoinRecordRvStatus
        flag 4 (0x10L): bindCoinRecordRefreshState
        flag 5 (0x20L): bindFreeRecordRefreshState
        flag 6 (0x40L): bindFreeRecordRvStatus
        flag 7 (0x80L): bindCoinRecordLoadMoreEnable
        flag 8 (0x100L): bindFreeRecordRefreshEnable
        flag 9 (0x200L): bindFreeRecordLoadMoreEnable
        flag 10 (0x400L): bindTabPos
        flag 11 (0x800L): bindFreeRecordLoadMore
        flag 12 (0x1000L): bindCoinRecordData
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
