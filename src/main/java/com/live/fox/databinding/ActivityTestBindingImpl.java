/*
 * Binds a TestViewModel to a layout made of a NestedScrollView root, a LinearLayout that holds an
 * included layout_test, and a RecyclerView. Setting the view model, or a whole-object change in
 * its observed bindData, sets a dirty bit and requests a rebind. executeBindings then reads the
 * model and re-registers the observer on bindData. It also hands the model to the included binding
 * and sets up the RecyclerView adapter from the item types and data. The included
 * LayoutTestBinding shares invalidation, pending-binding checks, the lifecycle owner and execution
 * with this binding.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.BR;
import com.live.fox.R;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all. setIncludes says the LinearLayout in slot 1 holds one include
        // of layout_test, whose binding goes in slot 3; the constructor later casts that slot to
        // LayoutTestBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_test"},
            new int[] {3},
            new int[] {R.layout.layout_test});
        // No view is found by id alone, so every slot comes from the layout tags and the include
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final LayoutTestBinding mboundView11;

    // bit 0: viewModel.bindData, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which is local id 0 in onFieldChange and
        // updateLiveDataRegistration. Slot 0 is the scroll view root and slot 2 is the
        // RecyclerView exposed as walletList.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutTestBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.scrollView.setTag(null);
        this.walletList.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings runs every branch even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 2 alone already selects every branch:
                // 0x4 lies in both the 0x7 and 0x6 masks. The included binding is invalidated as
                // well, so both redraw together.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false, so the caller can tell it
        // was not handled.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.TestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.TestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks a new view model. 0x2 passes both the 0x7 and 0x6 masks, so the list is
            // re-read and the included binding receives the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindData((livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.TestItemModel1>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindData(livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.TestItemModel1>> ViewModelBindData, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; any other field id is ignored and
        // reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own observers follow the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.TestViewModel viewModel = mViewModel;
        livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.TestItemModel1>> viewModelBindDataGet = null;
        java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.TestItemModel1> viewModelBindDataGetValue = null;
        java.util.ArrayList<adapter.ItemType> viewModelBindItemType = null;

        // Example: if only bindData changed, the flags are 0x1. 0x1 & 0x7 is non-zero, so the data
        // and item types are re-read; 0x1 & 0x6 is zero, so the included binding is not handed the
        // model again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bindData
                    viewModelBindDataGet = viewModel.getBindData();
                    // read viewModel.bindItemType
                    viewModelBindItemType = viewModel.getBindItemType();
                }


                // Runs even when the model is null, and then passes null, which drops any observer
                // left on the previous model's bindData.
                updateLiveDataRegistration(0, viewModelBindDataGet);


                if (viewModelBindDataGet != null) {
                    // read viewModel.bindData.value
                    viewModelBindDataGetValue = viewModelBindDataGet.d();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Only a new view model or a full rebind pushes the model into the included
                // layout.
                mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The RecyclerView gets the item types and the ObservableValue itself, not its read
            // value. The lifecycle owner and the item listener are passed as null here.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.setupAdapter(this.walletList, viewModelBindItemType
                , null, null
                , viewModelBindDataGet, null
                , null);
        }
        // Runs the included binding's pending work now, after it was given the view model above.
        executeBindingsOn(mboundView11);
    }
}
