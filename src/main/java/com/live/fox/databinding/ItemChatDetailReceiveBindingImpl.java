/*
 * Fills the receive-side chat row: the time and message text come from item.info, and the avatar
 * image is loaded from item.info.avatar. setItem and invalidateAll set dirty bits and request a
 * rebind. executeBindings then clears the bits under the object lock, walks item then info,
 * treating null as absent, and writes the three views. No fields are observed, so edits inside the
 * item show up only after a new setItem or invalidateAll call.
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

public class ItemChatDetailReceiveBindingImpl extends ItemChatDetailReceiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemChatDetailReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped: the root RelativeLayout at index 0, then time, avatar and message at
    // indexes 1 to 3, which the private constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemChatDetailReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the lookup tag on each view once it is held in a field, including the root layout
    // below.
    this.chatTime.setTag(null);
    this.headView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvText.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the views are cleared even if no item is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any bit within 0x3L makes executeBindings rewrite all three views, so setting 0x2L alone
        // is enough.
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
    // Id 1 is the only variable in this layout; other ids return false.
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
      // OR keeps a pending invalidateAll bit, e.g. 0x2 becomes 0x3.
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
      // Taking a snapshot and clearing the flags under the lock lets a concurrent setItem schedule
      // a further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    live.kotlin.code.viewmodel.UserLetterItemModel item = mItem;
    java.lang.String itemInfoTimeUi = null;
    java.lang.String itemInfoAvatar = null;
    live.kotlin.code.entity.UserLetterInfo itemInfo = null;
    java.lang.String itemInfoContent = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null item, itemInfo stays null and every value passed to the views is null.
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
      // The avatar URL goes to the loadImage extension with both trailing arguments null; a null
      // URL is passed on as is.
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
