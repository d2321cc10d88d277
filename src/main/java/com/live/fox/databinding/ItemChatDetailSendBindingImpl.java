/*
 * Fills the send-side chat row: the time and message text come from item.info, and the avatar is
 * loaded from item.info.avatar. setItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits under the object lock, walks item then info with
 * null checks, and writes the three views. No observable fields are tracked, so changes inside an
 * item appear only after a new setItem or invalidateAll call.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemChatDetailSendBindingImpl extends ItemChatDetailSendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemChatDetailSendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The root RelativeLayout is mapped at index 0, and the time, avatar and message views at
    // indexes 1 to 3, which is the order the private constructor casts them in.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemChatDetailSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Lookup tags are cleared once each view is stored in a field.
    this.chatTime.setTag(null);
    this.headView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvText.setTag(null);
    setRootTag(root);
    // Runs a first pass so the views start from null values even without an item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L falls inside the 0x3L mask, so it forces a full rewrite of the views.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 (the item) is the only one handled; other ids report false.
    if (1 == variableId) {
      setItem((live.kotlin.code.viewmodel.UserLetterItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable live.kotlin.code.viewmodel.UserLetterItemModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR merges with pending bits, e.g. 0x2 from invalidateAll becomes 0x3.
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
      // Zeroing the flags inside the lock means a setItem made during this pass sets a new bit and
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    live.kotlin.code.viewmodel.UserLetterItemModel item = mItem;
    java.lang.String itemInfoTimeUi = null;
    java.lang.String itemInfoAvatar = null;
    live.kotlin.code.entity.UserLetterInfo itemInfo = null;
    java.lang.String itemInfoContent = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null item leaves itemInfo null, so the time, avatar and message all receive null.
      if (item != null) {
        // read item.info
        itemInfo = item.getInfo();
      }


      if (itemInfo != null) {
        // read item.info.timeUi
        itemInfoTimeUi = itemInfo.getTimeUi();
        // read item.info.avatar
        itemInfoAvatar = itemInfo.getAvatar();
        // read item.info.content
        itemInfoContent = itemInfo.getContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextBindingAdapters.setText(this.chatTime, itemInfoTimeUi);
      // Both trailing loadImage arguments are null; the avatar string is passed as read, including
      // null.
      ViewExtensionsKt.loadImage(this.headView, itemInfoAvatar, null, null);
      TextBindingAdapters.setText(this.tvText, itemInfoContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
