/*
 * Binds an agent withdraw-record list screen to an AgentRecordViewModel, driving a status layout,
 * a RecyclerView and its SmartRefreshLayout from view-model observables. Setting the view model,
 * or a change in any of five observed values, only sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and re-reads only the view-model
 * members whose bits are set. It then re-registers the observables under local field ids 0 to 4
 * and pushes the results into the views through the ViewExtensionsKt and MultiRecyclerViewAdapter
 * helpers. The ids handled in onFieldChange must match the registration slots used in
 * executeBindings.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.R;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.AgentRecordViewModel;
import live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import livedata.ObservableValue;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import adapter.ItemType;

public class FragAgentWithdrawListBindingImpl extends FragAgentWithdrawListBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by tag; each id maps to its slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 come after the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.itemRerocdTitle, 4);
        sViewsWithIds.put(R.id.item_withdraw_time, 5);
        sViewsWithIds.put(R.id.item_withdraw_status, 6);
        sViewsWithIds.put(R.id.header, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.drake.statelayout.StateLayout mboundView2;

    public FragAgentWithdrawListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 to 7: four tagged views plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragAgentWithdrawListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange; the
        // header and the three title TextViews come from id-mapped slots and no binding below
        // touches them.
        super(bindingComponent, root, 5
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tagged views have their tags cleared once they are found, and setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.drake.statelayout.StateLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshRecyclerView.setTag(null);
        this.refreshRefreshLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings pushes the initial state into the views
        // even before a view model is set, with all inputs null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 6 (0x40), which every mask in executeBindings includes, so the
                // next pass re-reads and re-applies everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings, because setters and change handlers
            // only set bits and executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the view model, is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (6 == variableId) {
            setViewModel((AgentRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AgentRecordViewModel ViewModel) {
        // Flag 5 (0x20) is in every mask in executeBindings, so a new view model re-reads every
        // member; with null, every value becomes null and the views are bound with nulls.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies under the same id 6 that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 refresh state, 1
        // load-more enable, 2 record data, 3 load-more state, 4 status; true is returned only when
        // a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindRecordRefreshState((ObservableValue<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindRecordLoadMoreEnable((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindRecordData((ObservableValue<ArrayList<AgentRecordItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelBindRecordLoadMoreState((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindRvStatus((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindRecordRefreshState(ObservableValue<Boolean> ViewModelBindRecordRefreshState, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty; any other field id is
        // ignored and returns false, and the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindRecordLoadMoreEnable(MutableLiveData<Boolean> ViewModelBindRecordLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindRecordData(ObservableValue<ArrayList<AgentRecordItemModel>> ViewModelBindRecordData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindRecordLoadMoreState(MutableLiveData<Boolean> ViewModelBindRecordLoadMoreState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindRvStatus(MutableLiveData<Integer> ViewModelBindRvStatus, int fieldId) {
        // Bit 0x10 is what mask 0x70 in executeBindings tests to refresh the status layout.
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
        // Bits are taken and cleared under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableValue<Boolean> viewModelBindRecordRefreshState = null;
        LiveData<Integer> viewModelBindRvStatus = null;
        MutableLiveData<Boolean> viewModelBindRecordLoadMoreState = null;
        ArrayList<ItemType> viewModelBindItemType = null;
        Reference<?> viewModelLifecycleOwnerReference = null;
        LifecycleOwner viewModelGetLifecycleOwner = null;
        OnRefreshListener viewModelBindRecordRefreshListener = null;
        OnItemClickListener viewModelBindItemListener = null;
        OnLoadMoreListener viewModelBindRecordLoadMoreListener = null;
        MutableLiveData<Boolean> viewModelBindRecordLoadMoreEnable = null;
        AgentRecordViewModel viewModel = mViewModel;
        ObservableValue<ArrayList<AgentRecordItemModel>> viewModelBindRecordData = null;
        Integer viewModelBindRvStatusGetValue = null;

        // 0x7f is the union of all seven flags, and each block below tests a narrower mask; if
        // only bindRvStatus changed, dirtyFlags is 0x10, so 0x10 & 0x70 is nonzero while 0x6b,
        // 0x60 and 0x64 all give 0, and only the status layout is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x6b covers refresh state (0x1), load-more enable (0x2), load-more state (0x8), the
            // view model (0x20) and invalidateAll (0x40), which are the inputs of bindRefreshState
            // below.
            if ((dirtyFlags & 0x6bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindRecordRefreshState
                        viewModelBindRecordRefreshState = viewModel.getBindRecordRefreshState();
                        // read viewModel.bindRecordLoadMoreEnable
                        viewModelBindRecordLoadMoreEnable = viewModel.getBindRecordLoadMoreEnable();
                        // read viewModel.bindRecordLoadMoreState
                        viewModelBindRecordLoadMoreState = viewModel.getBindRecordLoadMoreState();
                    }
                    // Registration is redone on each pass so the slots follow the current objects;
                    // a null here, from a missing view model, drops any earlier registration in
                    // that slot.
                    updateLiveDataRegistration(0, viewModelBindRecordRefreshState);
                    updateLiveDataRegistration(1, viewModelBindRecordLoadMoreEnable);
                    updateLiveDataRegistration(3, viewModelBindRecordLoadMoreState);


                    if ((dirtyFlags & 0x61L) != 0 && viewModelBindRecordRefreshState != null) {
                        // read viewModel.bindRecordRefreshState.getValue()
                        viewModelBindRecordRefreshState.getValue();
                    }
                    if ((dirtyFlags & 0x62L) != 0 && viewModelBindRecordLoadMoreEnable != null) {
                        // read viewModel.bindRecordLoadMoreEnable.getValue()
                        viewModelBindRecordLoadMoreEnable.getValue();
                    }
                    if ((dirtyFlags & 0x68L) != 0 && viewModelBindRecordLoadMoreState != null) {
                        // read viewModel.bindRecordLoadMoreState.getValue()
                        viewModelBindRecordLoadMoreState.getValue();
                    }
            }
            // 0x60 holds only the view-model and invalidateAll bits, so the two refresh listeners
            // are re-read only when the view model itself is replaced, not when an observed value
            // changes.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindRecordLoadMoreListener
                        viewModelBindRecordLoadMoreListener = viewModel.getBindRecordLoadMoreListener();
                        // read viewModel.bindRecordRefreshListener
                        viewModelBindRecordRefreshListener = viewModel.getBindRecordRefreshListener();
                    }
            }
            // 0x64 adds the record-data bit, so a new list value redoes the adapter setup just as
            // a view-model change does.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindRecordData
                        viewModelBindRecordData = viewModel.getBindRecordData();
                        // read viewModel.bindItemType
                        viewModelBindItemType = viewModel.getBindItemType();
                        // read viewModel.bindItemListener
                        viewModelBindItemListener = viewModel.getBindItemListener();
                        // read viewModel.getLifecycleOwner()
                        viewModelLifecycleOwnerReference = viewModel.getLifecycleOwner();
                    }
                    updateLiveDataRegistration(2, viewModelBindRecordData);

                    // The view model holds its lifecycle owner through a Reference; if that has
                    // been cleared, get() returns null and the adapter is set up with a null
                    // owner.
                    if (viewModelLifecycleOwnerReference != null) {
                        // read viewModel.getLifecycleOwner().get()
                        viewModelGetLifecycleOwner = (LifecycleOwner) viewModelLifecycleOwnerReference.get();
                    }

                    if (viewModelBindRecordData != null) {
                        // read viewModel.bindRecordData.getValue()
                        viewModelBindRecordData.getValue();
                    }
            }
            // 0x70 adds the status bit; the status Integer is the observed value passed on by
            // value, and it stays null when there is no view model or the LiveData holds no value
            // yet.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindRvStatus
                        viewModelBindRvStatus = viewModel.getBindRvStatus();
                    }
                    updateLiveDataRegistration(4, viewModelBindRvStatus);


                    if (viewModelBindRvStatus != null) {
                        // read viewModel.bindRvStatus.getValue()
                        viewModelBindRvStatusGetValue = viewModelBindRvStatus.getValue();
                    }
            }
        }
        // View updates run after all reads and use the same masks as the read blocks, so each view
        // is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x70L) != 0) {
            ViewExtensionsKt.applyStateLayoutStatus(this.mboundView2, viewModelBindRvStatusGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The item click listener comes from the view model, while the convert listener and
            // the child-click listener are passed as null.
            MultiRecyclerViewAdapter.setupAdapter(this.refreshRecyclerView, viewModelBindItemType, viewModelGetLifecycleOwner, viewModelBindItemListener, viewModelBindRecordData, null, (OnItemChildClickListener) null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewExtensionsKt.bindRefreshListeners(this.refreshRefreshLayout, viewModelBindRecordRefreshListener, viewModelBindRecordLoadMoreListener);
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            // The LiveData objects themselves are handed over rather than their current values,
            // with null as the second argument.
            ViewExtensionsKt.bindRefreshState(this.refreshRefreshLayout, viewModelBindRecordLoadMoreEnable, null, viewModelBindRecordRefreshState, viewModelBindRecordLoadMoreState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindRecordRefreshState
        flag 1 (0x2L): viewModel.bindRecordLoadMoreEnable
        flag 2 (0x4L): viewModel.bindRecordData
        flag 3 (0x8L): viewModel.bindRecordLoadMoreState
        flag 4 (0x10L): viewModel.bindRvStatus
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
