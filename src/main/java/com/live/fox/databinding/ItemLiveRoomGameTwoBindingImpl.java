/*
 * Fills the item_live_room_game_two views from a GameFourItemModel. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll resets the flags to bit 0x2. When the
 * rebind runs, executeBindings takes and clears the bits under the object lock. It then reads
 * item.gameDetail's icon and name, checking for null at each step, and hands them to loadImage for
 * ivImg and to setText for liveRoomGame. mDirtyFlags is the only state the setters share with the
 * binding pass.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.viewmodel.uimodel.GameFourItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemLiveRoomGameTwoBindingImpl extends ItemLiveRoomGameTwoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemLiveRoomGameTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has three bound views, so mapBindings fills a three-slot array, and the next
        // constructor casts those slots in the order the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveRoomGameTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ivImg.setTag(null);
        this.liveRoomGame.setTag(null);
        this.llCp.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views get values even if setItem is never called; with
        // no item, both the icon and the name passed on are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the only variable this binding accepts, and it is also the id that setItem
        // reports through notifyPropertyChanged; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((GameFourItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(GameFourItemModel Item) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags before mItem is read means a setItem that arrives during the pass
            // sets a fresh bit and triggers its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        GameFourItemModel Item = mItem;
        java.lang.String ItemGameDetailName = null;
        java.lang.String ItemGameDetailIcon = null;
        live.kotlin.code.entity.LiveRoomGameDetail ItemGameDetail = null;

        // Mask 0x3 covers both the item bit and the invalidate-all bit, so either one reloads both
        // views; when neither is set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.gameDetail
                    ItemGameDetail = Item.getGameDetail();
                }


                if (ItemGameDetail != null) {
                    // read Item.gameDetail.name
                    ItemGameDetailName = ItemGameDetail.getName();
                    // read Item.gameDetail.icon
                    ItemGameDetailIcon = ItemGameDetail.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.loadImage(this.ivImg, ItemGameDetailIcon, null, null);
            TextBindingAdapters.setText(this.liveRoomGame, ItemGameDetailName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
