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

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.viewmodel.CommonMsgItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemMsgSystemEditBindingImpl extends ItemMsgSystemEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    private long mDirtyFlags = -1L;

    public ItemMsgSystemEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMsgSystemEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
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
                setItem((CommonMsgItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CommonMsgItemModel Item) {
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
        java.lang.Boolean itemBindSelectGet = null;
        java.lang.Integer itemInfoStatus = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemBindSelect = null;
        int itemInfoStatusUnboxed = 0;
        boolean itemInfoStatusI0 = false;
        live.kotlin.code.entity.NoticeBean itemInfo = null;
        java.lang.String itemInfoTitle = null;
        CommonMsgItemModel Item = mItem;
        java.lang.String itemInfoTimeUi = null;
        java.lang.String itemInfoContent = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (Item != null) {
                    // read Item.info
                    itemInfo = Item.getInfo();
                }


                if (itemInfo != null) {
                    // read Item.info.title
                    itemInfoTitle = itemInfo.getTitle();
                    // read Item.info.timeUi
                    itemInfoTimeUi = itemInfo.getTimeUi();
                    // read Item.info.status
                    itemInfoStatus = itemInfo.getStatus();
                    // read Item.info.content
                    itemInfoContent = itemInfo.getContent();
                }


                // read safeUnbox(Item.info.status)
                itemInfoStatusUnboxed = ViewDataBinding.safeUnbox(itemInfoStatus);


                // read safeUnbox(Item.info.status) == 0
                itemInfoStatusI0 = (itemInfoStatusUnboxed) == (0);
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

            ViewExtensionsKt.setVisibleState(this.mboundView2, itemInfoStatusI0);
            TextBindingAdapters.setText(this.mboundView3, itemInfoTitle);
            TextBindingAdapters.setText(this.mboundView4, itemInfoTimeUi);
            TextBindingAdapters.setText(this.mboundView5, itemInfoContent);
        }
    }
}
