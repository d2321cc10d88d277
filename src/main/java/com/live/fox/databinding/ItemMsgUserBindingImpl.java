package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aitsuki.swipe.SwipeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.viewmodel.UserLetterItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemMsgUserBindingImpl extends ItemMsgUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDelMsg, 7);
        sViewsWithIds.put(R.id.itemRoot, 8);
    }
    @NonNull
    private final SwipeLayout mboundView0;
    @NonNull
    private final ShapeableImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    private long mDirtyFlags = -1L;

    public ItemMsgUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMsgUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvMarkRead.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setItem((UserLetterItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UserLetterItemModel Item) {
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
            mDirtyFlags = 0;
        }
        boolean itemInfoStatusI0 = false;
        boolean itemInfoUnReadShow = false;
        java.lang.String itemInfoNickname = null;
        java.lang.Integer itemInfoStatus = null;
        int itemInfoStatusUnboxed = 0;
        live.kotlin.code.entity.UserLetterInfo itemInfo = null;
        java.lang.String itemInfoAvatar = null;
        java.lang.String itemInfoUnReadNumUi = null;
        java.lang.String itemInfoTimeUi = null;
        UserLetterItemModel Item = mItem;
        java.lang.String itemInfoContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.info
                    itemInfo = Item.getInfo();
                }


                if (itemInfo != null) {
                    // read Item.info.nickname
                    itemInfoNickname = itemInfo.getNickname();
                    // read Item.info.timeUi
                    itemInfoTimeUi = itemInfo.getTimeUi();
                    // read Item.info.status
                    itemInfoStatus = itemInfo.getStatus();
                    // read Item.info.avatar
                    itemInfoAvatar = itemInfo.getAvatar();
                    // read Item.info.unReadShow
                    itemInfoUnReadShow = itemInfo.getUnReadShow();
                    // read Item.info.content
                    itemInfoContent = itemInfo.getContent();
                    // read Item.info.unReadNumUi
                    itemInfoUnReadNumUi = itemInfo.getUnReadNumUi();
                }


                // read safeUnbox(Item.info.status)
                itemInfoStatusUnboxed = ViewDataBinding.safeUnbox(itemInfoStatus);


                // read safeUnbox(Item.info.status) == 0
                itemInfoStatusI0 = (itemInfoStatusUnboxed) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.loadImage(this.mboundView2, itemInfoAvatar, null, null);
            ViewExtensionsKt.setVisibleState(this.mboundView4, itemInfoUnReadShow);
            TextBindingAdapters.setText(this.mboundView4, itemInfoUnReadNumUi);
            TextBindingAdapters.setText(this.mboundView5, itemInfoTimeUi);
            TextBindingAdapters.setText(this.mboundView6, itemInfoContent);
            ViewExtensionsKt.setVisibleState(this.tvMarkRead, itemInfoStatusI0);
            TextBindingAdapters.setText(this.tvNickName, itemInfoNickname);
        }
    }
}
