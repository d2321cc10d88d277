/*
 * Binds dialog_app_custom. The constructor maps the view tree into four slots, assigns them to the
 * parent's fields and requests a first bind. There are no variables, so executeBindings only
 * clears mDirtyFlags and a bind pass changes no view. The flags, guarded by synchronized(this),
 * let hasPendingBindings and the rebind cycle work as for any binding.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogAppCustomBindingImpl extends DialogAppCustomBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three text views are found by id in slots 1 to 3. Slot 0 is the root FrameLayout,
        // found through its layout tag, which is why mapBindings is told there are 4 slots.
        sViewsWithIds.put(com.live.fox.R.id.tvContent, 1);
        sViewsWithIds.put(com.live.fox.R.id.tvCancel, 2);
        sViewsWithIds.put(com.live.fox.R.id.tvConfirm, 3);
    }

    public DialogAppCustomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAppCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order: slot 2 is tvCancel, slot 3 is tvConfirm
        // and slot 1 is tvContent.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root carried a mapping tag, so only its tag is cleared here.
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // There is no variable to set, so nothing is stored; the result is true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
