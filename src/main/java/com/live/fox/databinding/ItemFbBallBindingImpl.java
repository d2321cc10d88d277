/*
 * Pushes a BallItemModel into the item_fb_ball views: the title text, plus a bindSelect LiveData
 * flag that drives the title's selected and bold state and the visibility of a second view.
 * invalidateAll, setItem and the LiveData callback record changes as bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which reads and clears the bits under the object lock
 * and refreshes only the views those bits touch. The constructor ends with invalidateAll, so the
 * first pass binds everything.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.TextBindingAdapters;
import livedata.ObservableValue;
import live.kotlin.code.viewmodel.uimodel.BallItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemFbBallBindingImpl extends ItemFbBallBinding {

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
  private final ConstraintLayout mboundView0;
  @NonNull
  private final View mboundView2;

  public ItemFbBallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the 3 inflated views by index: 0 is the root, 1 is the title and 2 is
    // the plain View.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFbBallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for observing item.bindSelect.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 replaces any pending bits, which loses nothing because every mask in
        // executeBindings includes 0x4.
        mDirtyFlags = 4L;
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
        setItem((BallItemModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BallItemModel Item) {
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
   * Field id 0 is the catch-all change id, so any update of the observed value sets bit 0x1.
   * Returning true lets the base class schedule a rebind.
   */
  private boolean onChangeItemBindSelect(ObservableValue<java.lang.Boolean> ItemBindSelect, int fieldId) {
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
      // Taking and clearing the bits under the lock means a change that arrives during the pass
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean itemBindSelectGet = null;
    java.lang.String itemTitle = null;
    live.kotlin.code.viewmodel.uimodel.BallItemModel item = mItem;
    LiveData<java.lang.Boolean> itemBindSelect = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // The title depends only on the item, so it is read on 0x2 or 0x4 and not on a bare
        // bindSelect change.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
          // read item.getTitle()
          itemTitle = item.getTitle();
        }
        if (item != null) {
          // read item.getBindSelect()
          itemBindSelect = item.getBindSelect();
        }
        // Moves the slot-0 observer to the new item's LiveData. With null, the earlier
        // subscription is dropped, so a replaced item no longer triggers rebinds.
        updateLiveDataRegistration(0, itemBindSelect);


        if (itemBindSelect != null) {
          // read item.bindSelect.getValue()
          itemBindSelectGet = itemBindSelect.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: when only bindSelect changed, the flags are 0x1. Since 0x1 & 0x7 is nonzero these
      // three calls run, while 0x1 & 0x6 is 0, so the title text is left alone. A null item passes
      // null to all three.
      ViewExtensionsKt.setVisibleState(this.mboundView2, itemBindSelectGet);
      ViewExtensionsKt.setSelectedState(this.tvTitle, itemBindSelectGet);
      ViewExtensionsKt.setBoldText(this.tvTitle, itemBindSelectGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextBindingAdapters.setText(this.tvTitle, itemTitle);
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
