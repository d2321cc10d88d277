/*
 * Shows a header row from a CsHotTitleItemModel. The item's HotGameBean supplies img and name,
 * which go into ivgg and tvItemHotgame. hotGameTvMore and ivMmgg are found by id and held in
 * fields, but executeBindings never writes to them. State lives in mDirtyFlags: setItem sets 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the bits under the lock before
 * reading the model.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.HotGameBean;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemCsGameTopBindingImpl extends ItemCsGameTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // hotGameTvMore and ivMmgg are looked up by id into slots 3 and 4, after the bound views
        // in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_game_tv_more, 3);
        sViewsWithIds.put(R.id.iv_mmgg, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemCsGameTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, ivgg and tvItemHotgame (0 to 2), plus the two views found by id (3
        // and 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCsGameTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is hotGameTvMore, 4 is ivMmgg, 1 is ivgg and 2 is tvItemHotgame; the order must
        // follow the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the bound views (ivgg, the root and tvItemHotgame) have their tags cleared; the two
        // views found by id are left as they are.
        this.ivgg.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemHotgame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 passes the 0x3 test, so the next pass rewrites both bound views.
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
        // Id 1 is the item; any other id returns false.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel Item) {
        // The model is stored before its flag is raised.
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
            // Flags are copied and cleared in one locked step, so a concurrent setItem sets a new
            // bit instead of being cleared by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel item = mItem;
        java.lang.String itemDataImg = null;
        java.lang.String itemDataName = null;
        HotGameBean itemData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with no item set, itemData stays null, so ivgg gets a null image string
                // and tvItemHotgame gets null text.
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }


                if (itemData != null) {
                    // read item.data.img
                    itemDataImg = itemData.img;
                    // read item.data.name
                    itemDataName = itemData.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both trailing arguments are null here, whereas the hot rows pass null and a corner
            // int.
            ViewExtensionsKt.loadImage(this.ivgg, itemDataImg, null, null);
            TextBindingAdapters.setText(this.tvItemHotgame, itemDataName);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
