/*
 * Binds dailog_select_photo to a fragment. The constructor maps the view tree into five slots,
 * hands four of them to the parent's fields, clears the tags used for that mapping and requests a
 * first bind. State lives in mDirtyFlags, a bit set guarded by synchronized(this): bit 0x1 marks
 * that v changed and bit 0x2 marks a full invalidation. setV and invalidateAll set bits and
 * request a rebind. executeBindings later reads and clears the bits under the lock, then passes
 * the current fragment to b_2.b once for each of the three text views.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.databinding.b_2;

import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;

public class DailogSelectPhotoBindingImpl extends DailogSelectPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rvHead is the only view located by its id and lands in slot 4; slots 0 to 3 come from
        // the binding tags written into the layout.
        sViewsWithIds.put(com.live.fox.R.id.rvHead, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DailogSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root LinearLayout at 0, the three text views at 1 to 3 and
        // rvHead at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DailogSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping markers left on these views, so their tags are free again; the root
        // instead receives the binding itself through setRootTag.
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvPhotoAlbum.setTag(null);
        this.tvPhotograph.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass calls b_2.b even if setV is never
        // called; in that case it passes a null fragment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it drops any pending 0x1 bit; that is
                // harmless because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // 4 is the same id that setV passes to notifyPropertyChanged; for any other id nothing is
        // stored and the method returns false.
        if (4 == variableId) {
            setV((SelectPhotoDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setV(SelectPhotoDialogFragment V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change made after this point
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectPhotoDialogFragment v = this.mV;
        // Either bit triggers the three calls. For example, after setV alone dirtyFlags is 0x1,
        // and 0x1 & 0x3 is nonzero; with no bits set the method does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            b_2.b(this.tvCancel, v);
            b_2.b(this.tvPhotoAlbum, v);
            b_2.b(this.tvPhotograph, v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): v
        flag 1 (0x2L): null
    flag mapping end*/
}
