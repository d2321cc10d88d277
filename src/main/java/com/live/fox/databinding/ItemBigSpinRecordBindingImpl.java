/*
 * Binds a BigSpinRecordItemModel onto a FrameLayout that holds four TextViews: time, title, coin
 * string and the view content of the item's nested info. setItem and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under the
 * object lock, pulls the strings from the item, and pushes them through TextBindingAdapters. No
 * observable fields are watched, so changes made inside an item reach the views only after setItem
 * or invalidateAll is called again.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;

public class ItemBigSpinRecordBindingImpl extends ItemBigSpinRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemBigSpinRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 5 views. Because there are no includes and no id map, the
        // tagged views come back at indexes 0 to 4 of the array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBigSpinRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Once the view is held in a field, its lookup tag is cleared; the same is done for each
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding, so a later bind on the same root finds it.
        setRootTag(root);
        // Schedules the first pass, so the views are filled (with null text) even before any
        // setItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the initial all-ones value with 0x2L is enough, since any bit inside
                // 0x3L makes executeBindings rewrite all four views.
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
        // Only variable id 1 (the item) belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.BigSpinRecordItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable live.kotlin.code.viewmodel.BigSpinRecordItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps pending bits, e.g. 0x2 from invalidateAll plus this 0x1 gives 0x3; both
            // values pass the 0x3L mask later.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and then zeroing inside the lock means a setItem that arrives during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.BigSpinRecordItemModel item = mItem;
        java.lang.String title = null;
        java.lang.String coinStr = null;
        live.kotlin.code.entity.BigSpinRecordEntity info = null;
        java.lang.String timeUi = null;
        java.lang.String infoViewContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null, so all four views get null text rather
                // than keeping stale values.
                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                    // read item.coinStr
                    coinStr = item.getCoinStr();
                    // read item.info
                    info = item.getInfo();
                    // read item.timeUi
                    timeUi = item.getTimeUi();
                }


                // info is read only when the item gave one; otherwise infoViewContent stays null.
                if (info != null) {
                    // read info.viewContent
                    infoViewContent = info.getViewContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapters.setText(this.mboundView1, timeUi);
            TextBindingAdapters.setText(this.mboundView2, title);
            TextBindingAdapters.setText(this.mboundView3, coinStr);
            TextBindingAdapters.setText(this.mboundView4, infoViewContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
