/*
 * Binds dialog_big_spin_no_free_times. The constructor fills four slots from the view tree, hands
 * them to the parent in its parameter order and requests a first bind. The class has no variables,
 * so mDirtyFlags, guarded by synchronized(this), only tracks whether a bind pass is pending.
 * executeBindings just clears those flags.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogBigSpinNoFreeTimesBindingImpl extends DialogBigSpinNoFreeTimesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // llContainer, tvRules and ivClose are found by id in slots 1 to 3; slot 0 is the root
        // FrameLayout, reached through its layout tag.
        sViewsWithIds.put(com.live.fox.R.id.llContainer, 1);
        sViewsWithIds.put(com.live.fox.R.id.tvRules, 2);
        sViewsWithIds.put(com.live.fox.R.id.ivClose, 3);
    }

    public DialogBigSpinNoFreeTimesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBigSpinNoFreeTimesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order: slot 3 is ivClose, slot 1 is
        // llContainer and slot 2 is tvRules.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.flContainer.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules a pass, so a new binding reports pending work until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, because the only flag marks a full invalidation.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and ignored, since the class holds no variable to receive it.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
