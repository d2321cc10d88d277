/*
 * Binds a CsHotItemModel to a row made of one image, one linear layout and one text view. setItem
 * stores the model, sets dirty bit 0x1 and requests a rebind. The constructor calls invalidateAll,
 * which sets bit 0x2, so a first binding pass is scheduled even before any item is set.
 * executeBindings takes and clears mDirtyFlags under the object lock, reads the icon, name, corner
 * and background through the item, and pushes them into the three views. mDirtyFlags starts with
 * every bit set and is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.data.entity.xusdt.HotSonbean;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemCsGameHotBindingImpl extends ItemCsGameHotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemCsGameHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views of this layout into an array indexed by binding slot.
        // Both lookup tables are null because no view here is found by id and no layout is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCsGameHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no local fields, which is why onFieldChange can simply
        // return false. Slot 1 becomes the image, slot 0 the layout and slot 2 the text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The views are now held in fields, so their tags are cleared.
        this.ivCsHotgame.setTag(null);
        this.llCsHotgame.setTag(null);
        this.tvCsHotgame.setTag(null);
        // setRootTag links this binding to root, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first pass; without it the views keep their layout defaults until setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 instead of OR-ing, but nothing is lost
                // because executeBindings tests the mask 0x3, which 0x2 alone satisfies.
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
        // Id 1 is the item variable. Any other id returns false, telling the caller that this
        // layout has no such variable. A non-null value of the wrong type for id 1 fails in the
        // cast.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.CsHotItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotItemModel Item) {
        // mItem is written before the flag is set, so a pass that sees the flag also reads the new
        // model.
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
            // Copying and clearing under the same lock that setItem uses means a setItem arriving
            // during a pass sets a fresh bit and schedules another pass, rather than being wiped
            // out by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.CsHotItemModel item = mItem;
        java.lang.String itemDataIcon = null;
        int itemBindImageCorner = 0;
        java.lang.String itemDataName = null;
        int itemBindBackground = 0;
        HotSonbean itemData = null;

        // Example: straight after construction the flags are 0x2 and mItem is null, so every local
        // stays null or 0, and the views get a null icon, corner 0, background 0 and null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.bindImageCorner
                    itemBindImageCorner = item.getBindImageCorner();
                    // read item.bindBackground
                    itemBindBackground = item.getBindBackground();
                }


                // An item whose data is null still provides its corner and background; only the
                // icon and name stay null.
                if (itemData != null) {
                    // read item.data.icon
                    itemDataIcon = itemData.getIcon();
                    // read item.data.name
                    itemDataName = itemData.getName();
                }
        }
        // Uses the same mask as the read block, so the views are written exactly when fresh values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.loadImage(this.ivCsHotgame, itemDataIcon, null, itemBindImageCorner);
            com.drake.engine.databinding.b_2.a(itemBindBackground, this.llCsHotgame);
            TextBindingAdapters.setText(this.tvCsHotgame, itemDataName);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
