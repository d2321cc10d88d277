/*
 * Implements FragmentCsNewBinding by observing one value, the view model's bindData list, and
 * redoing the RecyclerView adapter setup whenever the view model, that list or invalidateAll marks
 * the binding dirty. setViewModel and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes the bits, reads the view-model members, re-registers bindData
 * under slot 0 and calls MultiRecyclerViewAdapter.setupAdapter.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.CsFragmentVM;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import livedata.ObservableValue;

import ui.adapter.BaseItemModel;
import ui.adapter.ItemBinder;
import adapter.ItemType;

public class FragmentCsNewBindingImpl extends FragmentCsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views: both views are found by tag and fill the two slots of the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentCsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single slot 0 handled in onFieldChange; bindings
        // slot 0 is the refresh layout and slot 1 the list.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mixRefreshLayout.setTag(null);
        this.rclCsGmae.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first pass sets up the adapter even before a view model is set,
        // with every input null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts; any other id returns false.
        if (6 == variableId) {
            setViewModel((CsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CsFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model; any one of the three bits triggers the full read in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the bindData registration made in executeBindings; no other slot is
                // registered, so other ids fall through to false.
                return onChangeViewModelBindData((ObservableValue<ArrayList<BaseItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindData(ObservableValue<ArrayList<BaseItemModel>> ViewModelBindData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the list dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a change during the pass sets new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableValue<ArrayList<BaseItemModel>> viewModelBindData = null;
        CsFragmentVM viewModel = mViewModel;
        ArrayList<ItemType> viewModelBindItemType = null;
        OnItemChildClickListener viewModelBindDetailChildItemClickListener = null;
        Reference<?> viewModelLifecycleOwnerReference = null;
        LifecycleOwner viewModelGetLifecycleOwner = null;
        ItemBinder<BaseItemModel> viewModelBindConvertListener = null;

        // 0x7 is all three flags, so every change re-reads every member; a bindData change gives
        // 0x1, 0x1 & 0x7 is nonzero, and setupAdapter runs again with the item types and listeners
        // re-read too.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bindData
                    viewModelBindData = viewModel.getBindData();
                    // read viewModel.bindItemType
                    viewModelBindItemType = viewModel.getBindItemType();
                    // read viewModel.bindConvertListener
                    viewModelBindConvertListener = viewModel.getBindConvertListener();
                    // read viewModel.bindDetailChildItemClickListener
                    viewModelBindDetailChildItemClickListener = viewModel.getBindDetailChildItemClickListener();
                    // read viewModel.getLifecycleOwner()
                    viewModelLifecycleOwnerReference = viewModel.getLifecycleOwner();
                }
                // With a null view model this passes null, which drops the observation of an
                // earlier model's list.
                updateLiveDataRegistration(0, viewModelBindData);


                if (viewModelBindData != null) {
                    // read viewModel.bindData.getValue()
                    viewModelBindData.getValue();
                }

                // A cleared reference yields a null owner, which goes to setupAdapter unchanged.
                if (viewModelLifecycleOwnerReference != null) {
                    // read viewModel.getLifecycleOwner().get()
                    viewModelGetLifecycleOwner = (LifecycleOwner) viewModelLifecycleOwnerReference.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The observable itself goes to the adapter setup, not its value; the item click
            // listener is null while the convert and child-click listeners come from the view
            // model.
            MultiRecyclerViewAdapter.setupAdapter(this.rclCsGmae, viewModelBindItemType, viewModelGetLifecycleOwner, (OnItemClickListener) null, viewModelBindData, viewModelBindConvertListener, viewModelBindDetailChildItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
