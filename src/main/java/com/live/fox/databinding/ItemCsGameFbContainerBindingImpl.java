/*
 * Binds a container row that holds two RecyclerViews to a CsHotFBItemModel: the first lists ball
 * items and the second lists match items, each through MultiRecyclerViewAdapter.setupAdapter. The
 * model's two list holders are ObservableValue instances that the binding watches as local fields
 * 0 and 1, so onFieldChange sets a per-list dirty bit when either value changes. executeBindings
 * reads mDirtyFlags, which is shared under synchronized(this), and refreshes only the list whose
 * bit is set, while a new item or invalidateAll refreshes both. On every pass it also resolves the
 * lifecycle owner through the item's parent reference and hands it to the adapters.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.uimodel.BallItemModel;
import live.kotlin.code.viewmodel.uimodel.FBMatchItemModel;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import adapter.ItemType;
import livedata.ObservableValue;

public class ItemCsGameFbContainerBindingImpl extends ItemCsGameFbContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds is null because no id-only views are mapped; the three slots are the root and
     * the two lists.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ItemCsGameFbContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCsGameFbContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks the ball-items ObservableValue and slot 1 tracks the
        // match-items one.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; the four bits in use are 0x1 for a ball list
                // change, 0x2 for a match list change, 0x4 for a replaced item and 0x8 for
                // invalidate.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // A new item marks both lists, since 0x4 is part of both the 0xd mask and the 0xe
            // mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches what updateLiveDataRegistration registered for this slot in
                // executeBindings.
                return onChangeItemBindFbBallItems((ObservableValue<ArrayList<BallItemModel>>) object, fieldId);
            case 1 :
                return onChangeItemBindFbMatchItems((ObservableValue<ArrayList<FBMatchItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindFbBallItems(ObservableValue<ArrayList<BallItemModel>> ItemBindFbBallItems, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which lets the base class schedule a
            // rebind; any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemBindFbMatchItems(ObservableValue<ArrayList<FBMatchItemModel>> ItemBindFbMatchItems, int fieldId) {
        switch (fieldId) {
            // The match-list counterpart of the handler above, setting bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a list change that arrives
            // mid-pass sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.bindFbBallItems.getValue()
        ArrayList<BallItemModel> itemBindFbBallItemsGetValue = null;
        // item
        live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel item = mItem;
        // item.bindMatchItemClickListener
        OnItemChildClickListener itemBindFbMatchItemClickListener = null;
        // item.bindFbMatchItems
        ObservableValue<ArrayList<FBMatchItemModel>> itemBindFbMatchItems = null;
        // item.parent.lifecycleOwner.get()
        LifecycleOwner lifecycleOwnerRefGet = null;
        // item.bindFbMatchItems.getValue()
        ArrayList<FBMatchItemModel> itemBindFbMatchItemsGetValue = null;
        // item.bindBallItemType
        ArrayList<ItemType> itemBindBallItemType = null;
        // item.bindBallItemClickListener
        OnItemClickListener itemBindBallItemClickListener = null;
        // item.bindFbBallItems
        ObservableValue<ArrayList<BallItemModel>> itemBindFbBallItems = null;
        // item.parent.lifecycleOwner
        Reference itemParentLifecycleOwnerRef = null;
        // item.parent
        live.kotlin.code.base.BaseViewModel itemParent = null;
        // item.bindFbMatchItemType
        ArrayList<ItemType> itemBindFbMatchItemType = null;

        // 0xf means any of the four bits is set; the lifecycle owner further down is read whenever
        // anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1 | 0x4 | 0x8, so the ball list is re-read when it changed, when the item
            // changed or when everything is invalidated, but not for a match-list change alone;
            // for example, flags 0x2 give 0x2 & 0xd = 0, and the ball adapter is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.bindBallItemType
                    itemBindBallItemType = item.getBindBallItemType();
                    // read item.bindFbBallItems
                    itemBindFbBallItems = item.getBindFbBallItems();
                    // read item.bindBallItemClickListener
                    itemBindBallItemClickListener = item.getBindBallItemClickListener();
                }
                // Points slot 0 at the current ball ObservableValue so that its later changes
                // reach onFieldChange; with a null item, null is passed here.
                updateLiveDataRegistration(0, itemBindFbBallItems);


                if (itemBindFbBallItems != null) {
                    // read item.bindFbBallItems.getValue()
                    itemBindFbBallItemsGetValue = itemBindFbBallItems.getValue();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the match-list counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.bindMatchItemClickListener
                    itemBindFbMatchItemClickListener = item.getBindMatchItemClickListener();
                    // read item.bindFbMatchItems
                    itemBindFbMatchItems = item.getBindFbMatchItems();
                    // read item.bindFbMatchItemType
                    itemBindFbMatchItemType = item.getBindFbMatchItemType();
                }
                // The same registration for the match list, in slot 1.
                updateLiveDataRegistration(1, itemBindFbMatchItems);


                if (itemBindFbMatchItems != null) {
                    // read item.bindFbMatchItems.getValue()
                    itemBindFbMatchItemsGetValue = itemBindFbMatchItems.getValue();
                }
            }

                // A null item, parent or reference, or a reference that returns null, leaves the
                // lifecycle owner null for both adapters.
                if (item != null) {
                    // read item.parent
                    itemParent = item.getParent();
                }


                if (itemParent != null) {
                    // read item.parent.lifecycleOwner
                    itemParentLifecycleOwnerRef = itemParent.getLifecycleOwner();
                }


                if (itemParentLifecycleOwnerRef != null) {
                    // read item.parent.lifecycleOwner.get()
                    lifecycleOwnerRefGet = (LifecycleOwner) itemParentLifecycleOwnerRef.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The ball list receives its item types, the lifecycle owner, the item click listener
            // and the ObservableValue itself, with null for the last two arguments.
            MultiRecyclerViewAdapter.setupAdapter(this.mboundView1, itemBindBallItemType, lifecycleOwnerRefGet, itemBindBallItemClickListener, itemBindFbBallItems, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The match list receives its item types and the owner, null in the item-click
            // position, the match ObservableValue, and the child click listener in the last
            // position.
            MultiRecyclerViewAdapter.setupAdapter(this.mboundView2, itemBindFbMatchItemType, lifecycleOwnerRefGet, null, itemBindFbMatchItems, null, itemBindFbMatchItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
