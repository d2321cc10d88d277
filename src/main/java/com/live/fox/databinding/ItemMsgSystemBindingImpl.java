/*
 * Binds a CommonMsgItemModel's notice to the item_msg_system views, whose root is a SwipeLayout.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll resets the
 * flags to bit 0x2. executeBindings takes and clears the bits under the lock and reads item.info's
 * title, timeUi, content and status, checking for null at each level. The three strings go to
 * setText, and one status-equals-zero flag drives setVisibleState on both the plain View and
 * tvMarkRead. tvDelMsg and itemRoot are only located, never given values.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.viewmodel.CommonMsgItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemMsgSystemBindingImpl extends ItemMsgSystemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to fixed slots: tvDelMsg goes to slot 6
     * and itemRoot to slot 7, after the bound views in slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDelMsg, 6);
        sViewsWithIds.put(R.id.itemRoot, 7);
    }
    // views
    private final com.aitsuki.swipe.SwipeLayout mboundView0;
    private final android.view.View mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;

    public ItemMsgSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are needed so that index 7, the highest slot used by sViewsWithIds, fits in
        // the array mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMsgSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: itemRoot comes from slot 7 and tvDelMsg from slot 6 (both found
        // by id), and tvMarkRead from bound slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The SwipeLayout in slot 0 is the layout's root, so itemRoot is a view inside it rather
        // than the root itself.
        this.mboundView0 = (com.aitsuki.swipe.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMarkRead.setTag(null);
        setRootTag(root);
        // Makes a first bind with no item, so the texts start as null and the status flag starts
        // as true.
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
        // Id 1 is the only variable handled, the same id that setItem reports; any other id
        // returns false.
        if (1 == variableId) {
            setItem((CommonMsgItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(CommonMsgItemModel Item) {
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
            // Clearing the flags before mItem is read means an item set during this pass raises a
            // new bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        CommonMsgItemModel Item = mItem;
        java.lang.String ItemInfoTimeUi = null;
        java.lang.String ItemInfoTitle = null;
        java.lang.String ItemInfoContent = null;
        boolean itemInfoStatusInt0 = false;
        java.lang.Integer ItemInfoStatus = null;
        live.kotlin.code.entity.NoticeBean ItemInfo = null;

        // Mask 0x3 matches both the item bit and the invalidate-all bit, and all five views are
        // refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.info
                    ItemInfo = Item.getInfo();
                }


                if (ItemInfo != null) {
                    // read Item.info.title
                    ItemInfoTitle = ItemInfo.getTitle();
                    // read Item.info.timeUi
                    ItemInfoTimeUi = ItemInfo.getTimeUi();
                    // read Item.info.status
                    ItemInfoStatus = ItemInfo.getStatus();
                    // read Item.info.content
                    ItemInfoContent = ItemInfo.getContent();
                }


                // read safeUnbox(Item.info.status)
                itemInfoStatusInt0 = ViewDataBinding.safeUnbox(ItemInfoStatus) == 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For a null item, info or status, safeUnbox gives 0, so the flag is true; status 2
            // gives false. The same value is passed to tvMarkRead below, so the two views always
            // receive the same state.
            ViewExtensionsKt.setVisibleState(this.mboundView2, itemInfoStatusInt0);
            TextBindingAdapters.setText(this.mboundView3, ItemInfoTitle);
            TextBindingAdapters.setText(this.mboundView4, ItemInfoTimeUi);
            TextBindingAdapters.setText(this.mboundView5, ItemInfoContent);
            ViewExtensionsKt.setVisibleState(this.tvMarkRead, itemInfoStatusInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
