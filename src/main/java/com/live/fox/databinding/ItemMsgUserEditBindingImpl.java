package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.viewmodel.UserLetterItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemMsgUserEditBindingImpl extends ItemMsgUserEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ShapeableImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    private long mDirtyFlags = -1L;

    public ItemMsgUserEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMsgUserEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBindSelect((livedata.ObservableValue<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindSelect(livedata.ObservableValue<Boolean> ItemBindSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String itemInfoUnReadNumUi = null;
        java.lang.String itemInfoNickname = null;
        java.lang.Boolean itemBindSelectGet = null;
        java.lang.String itemInfoTimeUi = null;
        boolean itemInfoUnReadShow = false;
        java.lang.String itemInfoContent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemBindSelect = null;
        java.lang.String itemInfoAvatar = null;
        live.kotlin.code.entity.UserLetterInfo itemInfo = null;
        UserLetterItemModel Item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (Item != null) {
                    // read Item.info
                    itemInfo = Item.getInfo();
                }


                if (itemInfo != null) {
                    // read Item.info.nickname
                    itemInfoNickname = itemInfo.getNickname();
                    // read Item.info.timeUi
                    itemInfoTimeUi = itemInfo.getTimeUi();
                    // read Item.info.avatar
                    itemInfoAvatar = itemInfo.getAvatar();
                    // read Item.info.unReadShow
                    itemInfoUnReadShow = itemInfo.getUnReadShow();
                    // read Item.info.content
                    itemInfoContent = itemInfo.getContent();
                    // read Item.info.unReadNumUi
                    itemInfoUnReadNumUi = itemInfo.getUnReadNumUi();
                }
            }
                if (Item != null) {
                    // read Item.bindSelect
                    itemBindSelect = Item.getBindSelect();
                }
            updateLiveDataRegistration(0, itemBindSelect);


            if (itemBindSelect != null) {
                // read Item.bindSelect.getValue()
                itemBindSelectGet = itemBindSelect.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewExtensionsKt.setSelectedState(this.mboundView1, itemBindSelectGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtensionsKt.loadImage(this.mboundView2, itemInfoAvatar, null, null);
            ViewExtensionsKt.setVisibleState(this.mboundView4, itemInfoUnReadShow);
            TextBindingAdapters.setText(this.mboundView4, itemInfoUnReadNumUi);
            TextBindingAdapters.setText(this.mboundView5, itemInfoTimeUi);
            TextBindingAdapters.setText(this.mboundView6, itemInfoContent);
            TextBindingAdapters.setText(this.tvNickName, itemInfoNickname);
        }
    }
}
