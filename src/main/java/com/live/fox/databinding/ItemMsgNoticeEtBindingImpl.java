/*
 * Shows a CommonMsgItemModel's notice in the item_msg_notice_et views. setItem stores the item,
 * marks dirty bit 0x1 and requests a rebind, and invalidateAll resets the flags to bit 0x2.
 * executeBindings copies and clears those bits under the lock. It then reads item.info's title,
 * timeUi, content and status, with a null check at each level. The three strings go to setText on
 * the three TextViews, and a status-equals-zero flag goes to setVisibleState on the plain View.
 * The unnamed views live only in private fields of this class, so they change only through this
 * binding pass.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.viewmodel.CommonMsgItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemMsgNoticeEtBindingImpl extends ItemMsgNoticeEtBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.view.View mboundView1;
    /**
     * The unnamed views are held only here, cast from mapBindings slots 1 to 4; slot 0 is the
     * root, passed to the base class as itemRoot.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public ItemMsgNoticeEtBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views, the root plus four children, so mapBindings fills slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMsgNoticeEtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs a first bind with no item, so the title, time and content start as null and the
        // status flag starts as true.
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
        // Only id 1 is accepted, matching the id that setItem passes to notifyPropertyChanged;
        // other ids leave the item untouched and return false.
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
            // Taking and zeroing the flags in one synchronized block means a setItem made during
            // this pass sets a new bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonMsgItemModel Item = mItem;
        java.lang.String ItemInfoTimeUi = null;
        java.lang.String ItemInfoTitle = null;
        java.lang.String ItemInfoContent = null;
        boolean itemInfoStatusInt0 = false;
        java.lang.Integer ItemInfoStatus = null;
        live.kotlin.code.entity.NoticeBean ItemInfo = null;

        // Either the item bit 0x1 or the invalidate-all bit 0x2 falls inside mask 0x3, so both
        // cause all four views to be refreshed.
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

            // The flag is true when status is 0, and also when item, info or status is null,
            // because safeUnbox turns a null Integer into 0; for example, status 1 gives false.
            ViewExtensionsKt.setVisibleState(this.mboundView1, itemInfoStatusInt0);
            TextBindingAdapters.setText(this.mboundView2, ItemInfoTitle);
            TextBindingAdapters.setText(this.mboundView3, ItemInfoTimeUi);
            TextBindingAdapters.setText(this.mboundView4, ItemInfoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
