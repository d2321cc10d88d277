/*
 * Fills a two-column row from a CsHotCPItemModel. A left and a right HotSonbean each supply an
 * icon and a name, while a single corner value and a single background value from the item apply
 * to the whole row. The dirty-flag cycle is the usual one: setItem and invalidateAll set bits and
 * request a rebind. executeBindings then takes and clears those bits under the lock and writes all
 * five outputs whenever bit 0x1 or 0x2 was set. The two inner LinearLayouts are located by id and
 * are not bound; the background goes to the root layout mboundView0.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.HotSonbean;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemCsGameHotCpBindingImpl extends ItemCsGameHotCpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two inner layouts are looked up by id and placed in slots 5 and 6, after the slots 0
        // to 4 used by the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cs_hotgame_left, 5);
        sViewsWithIds.put(R.id.ll_cs_hotgame_right, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCsGameHotCpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, two images and two texts (0 to 4), plus the two layouts found by id
        // (5 and 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCsGameHotCpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as follows: 1 left image, 3 right image, 5 and 6 the layouts, 2 left text, 4
        // right text. These indices must match the slots that mapBindings filled.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivCsHotgameLeft.setTag(null);
        this.ivCsHotgameRight.setTag(null);
        // The base class has no field for the root layout, so it is kept here; it is the view that
        // receives the background.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCsHotgameLeft.setTag(null);
        this.tvCsHotgameRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 still passes the 0x3 test, so the next
                // pass rewrites every view.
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
        // Only id 1, the item, is accepted. Other ids return false and leave the state untouched.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel Item) {
        // The model is stored before the flag is set, so a pass triggered by the flag reads this
        // value.
        this.mItem = Item;
        synchronized(this) {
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
            // Taking and clearing the flags together under the lock keeps a setItem made during
            // this pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel item = mItem;
        HotSonbean itemLeftData = null;
        int itemBindImageCorner = 0;
        java.lang.String itemLeftDataIcon = null;
        HotSonbean itemRightData = null;
        java.lang.String itemRightDataIcon = null;
        int itemBindBackground = 0;
        java.lang.String itemRightDataName = null;
        java.lang.String itemLeftDataName = null;

        // Example: an item with leftData set and rightData null gives the left icon and name,
        // while the right pair stays null. Both halves still get the same corner, and the root
        // still gets the background.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.leftData
                    itemLeftData = item.getLeftData();
                    // read item.bindImageCorner
                    itemBindImageCorner = item.getBindImageCorner();
                    // read item.rightData
                    itemRightData = item.getRightData();
                    // read item.bindBackground
                    itemBindBackground = item.getBindBackground();
                }


                // Each side is null-checked separately, so a missing half does not blank the
                // other.
                if (itemLeftData != null) {
                    // read item.leftData.icon
                    itemLeftDataIcon = itemLeftData.getIcon();
                    // read item.leftData.name
                    itemLeftDataName = itemLeftData.getName();
                }
                if (itemRightData != null) {
                    // read item.rightData.icon
                    itemRightDataIcon = itemRightData.getIcon();
                    // read item.rightData.name
                    itemRightDataName = itemRightData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images receive the same corner value from the item, not a per-side value.
            ViewExtensionsKt.loadImage(this.ivCsHotgameLeft, itemLeftDataIcon, null, itemBindImageCorner);
            ViewExtensionsKt.loadImage(this.ivCsHotgameRight, itemRightDataIcon, null, itemBindImageCorner);
            com.drake.engine.databinding.b_2.a(itemBindBackground, this.mboundView0);
            TextBindingAdapters.setText(this.tvCsHotgameLeft, itemLeftDataName);
            TextBindingAdapters.setText(this.tvCsHotgameRight, itemRightDataName);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
