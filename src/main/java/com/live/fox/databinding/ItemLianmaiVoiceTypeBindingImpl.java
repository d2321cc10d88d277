/*
 * Binds a LianMaiVoiceEnumUiItemModel to a FrameLayout row. A text view shows the item's info
 * title, resolved from a string resource id, and an image view's visibility follows the item's
 * bindSelect LiveData. Changes set bits in mDirtyFlags through the LiveData callback, setItem and
 * invalidateAll: 0x1 for bindSelect, 0x2 for the item and 0x4 for everything. requestRebind later
 * runs executeBindings, which takes and clears the bits under the lock and updates only the views
 * whose inputs changed.
 */
package com.live.fox.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.AppContextHolder;
import bindingadapters.TextBindingAdapters;
import livedata.ObservableValue;
import live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemLianmaiVoiceTypeBindingImpl extends ItemLianmaiVoiceTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;

  public ItemLianmaiVoiceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 views come back by index: 0 is the frame, 1 is the text and 2 is the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLianmaiVoiceTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0 observes item.bindSelect.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any other bits, which is fine because 0x4 lies inside both masks
        // used in executeBindings.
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
        setItem((LianMaiVoiceEnumUiItemModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LianMaiVoiceEnumUiItemModel Item) {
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
        return onChangeItemBindSelect((ObservableValue<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Any value change of the observed LiveData arrives as field id 0 and sets bit 0x1; other ids
   * are ignored and return false.
   */
  private boolean onChangeItemBindSelect(
      ObservableValue<java.lang.Boolean> ItemBindSelect, int fieldId) {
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
      // Clearing inside the lock keeps a change made during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String typeTitleCommonHelperGetStringKtCommonGetStringItemInfoGetTitle = null;
    LianMaiVoiceEnumUiItemModel item = mItem;
    java.lang.Boolean itemBindSelectGet = null;
    int itemInfoTitle = 0;
    LiveData<java.lang.Boolean> itemBindSelect = null;
    live.kotlin.code.constant.LianMaiVoiceEnum itemInfo = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (item != null) {
          // read item.getBindSelect()
          itemBindSelect = item.getBindSelect();
        }
        // Points the slot-0 observer at the current item's LiveData, or removes it when there is
        // no item.
        updateLiveDataRegistration(0, itemBindSelect);


        if (itemBindSelect != null) {
          // read item.bindSelect.getValue()
          itemBindSelectGet = itemBindSelect.getValue();
        }

        // The title depends only on the item, so a bare bindSelect change (0x1) skips the resource
        // lookup.
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
              // read item.getInfo()
              itemInfo = item.getInfo();
            }


            if (itemInfo != null) {
              // read item.info.title
              itemInfoTitle = itemInfo.getTitle();
            }


            // resolve the title resource through the application context, empty if unavailable
            Context context = AppContextHolder.getContext();
            // Zero is never a valid Android resource id, so here it means no title. With no info
            // or no context, the text falls back to an empty string. Example: if info is null,
            // itemInfoTitle stays 0 and the text view is set to "".
            if (context != null && itemInfoTitle != 0) {
              typeTitleCommonHelperGetStringKtCommonGetStringItemInfoGetTitle = context.getString(itemInfoTitle);
            }
            if (typeTitleCommonHelperGetStringKtCommonGetStringItemInfoGetTitle == null) {
              typeTitleCommonHelperGetStringKtCommonGetStringItemInfoGetTitle = "";
            }
        }
    }
    // The title string is still null when only 0x1 is set, but this mask excludes 0x1, so that
    // null is never written.
    if ((dirtyFlags & 0x6L) != 0) {

      TextBindingAdapters.setText(this.mboundView1, typeTitleCommonHelperGetStringKtCommonGetStringItemInfoGetTitle);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // A null item or a LiveData with no value passes null to setVisibleState.
      ViewExtensionsKt.setVisibleState(this.mboundView2, itemBindSelectGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.bindSelect
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
