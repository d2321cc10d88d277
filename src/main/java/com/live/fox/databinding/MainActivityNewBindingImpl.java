/*
 * Implements the main activity binding. The constructor maps the inflated tree into three slots,
 * wraps the included main_bottom_tab_new binding as a child, and schedules a first pass. Setting
 * the view model raises flag 0x1 and requests a rebind. executeBindings then takes and clears the
 * dirty flags under the lock, hands the view model to the child, and runs the child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the child as well,
 * so the bottom tab stays in step with this binding.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainActivityNewBindingImpl extends MainActivityNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: slot 0 is the root, slot 1 is the included
        // main_bottom_tab_new binding placed under the root, and slot 2 is the fl_main view found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"main_bottom_tab_new"},
            new int[] {1},
            new int[] {com.live.fox.R.layout.main_bottom_tab_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.live.fox.R.id.fl_main, 2);
    }
    // views
    @NonNull
    private final com.live.fox.databinding.MainBottomTabNewBinding mboundView1;

    public MainActivityNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-element array in that slot order;
        // the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.layoutRoot.setTag(null);
        this.mboundView1 = (com.live.fox.databinding.MainBottomTabNewBinding) bindings[1];
        // Registering the child ties it to this binding, so the child's rebinds follow this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full refresh. Together with 0x1 it forms the 0x3 mask that
                // executeBindings tests, so either flag pushes the view model to the child.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the viewModel variable id, the same id passed to notifyPropertyChanged. Any other
        // id leaves state unchanged and returns false.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so nothing is observed and no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass sets fresh flags and is handled by the next pass.
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.MainViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setViewModel(viewModel);
        }
        // Runs the child's pending bindings right away, so the bottom tab reflects the new view
        // model within this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
