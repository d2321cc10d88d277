/*
 * Binds the withdrawal-record title row by writing the item's leftTitle into the amount text view.
 * Status and time are found by id but are not set here. Bit 0x1 marks a new item and 0x2 an
 * invalidate. executeBindings clears both and rebinds when either is set. Nothing is observed, so
 * only setItem and invalidateAll cause work.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;

import bindingadapters.TextBindingAdapters;

public class ItemAgentWithdrawRecordTitleBindingImpl extends ItemAgentWithdrawRecordTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Status and time have id entries at slots 2 and 3; the root (slot 0) and the amount view
        // (slot 1) have none.
        sViewsWithIds.put(R.id.item_withdraw_time, 2);
        sViewsWithIds.put(R.id.item_withdraw_status, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAgentWithdrawRecordTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 through 3, the highest being the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAgentWithdrawRecordTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable is registered in executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views driven by expressions get their tags cleared; status and time keep
        // theirs.
        this.itemWithdrawAmount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and it lies inside the 0x3 mask that executeBindings
                // checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item; any other id is reported as not set.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is enough to pass the 0x3 mask, so a new item always rewrites the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel item = mItem;
        java.lang.String itemLeftTitle = null;

        // Mask 0x3 covers both a new item (0x1) and an invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // A null item leaves the title null, and that null is passed on to
                    // setTextValue.
                    itemLeftTitle = item.getLeftTitle();
                }


                TextBindingAdapters.setTextValue(this.itemWithdrawAmount, itemLeftTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
