/*
 * Fills the item_live_room_game_two_big row from a GameFourItemModel: the game detail's icon goes
 * to the image and its name to the text. No model field is observed, so only setItem (0x1) and
 * invalidateAll (0x2) can mark the binding dirty. When either bit is set, executeBindings rewrites
 * both views.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;
import live.kotlin.code.viewmodel.uimodel.GameFourItemModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ItemLiveRoomGameTwoBigBindingImpl extends ItemLiveRoomGameTwoBigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemLiveRoomGameTwoBigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 mapped views come back by index; index 0 becomes the container, 1 the image and 2 the
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLiveRoomGameTwoBigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields are registered, so changes inside the item are not seen until setItem or
    // invalidateAll runs again.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.ivImg.setTag(null);
    this.liveRoomGame.setTag(null);
    this.llCp.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass runs even if no item was given; in that case both views get
    // null.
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
        setItem((GameFourItemModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GameFourItemModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so there is never a change to report.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock keeps a setItem made mid-pass as bit 0x1 for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    live.kotlin.code.entity.LiveRoomGameDetail gameDetail = null;
    java.lang.String itemGameDetailName = null;
    java.lang.String itemGameDetailIcon = null;
    live.kotlin.code.viewmodel.uimodel.GameFourItemModel item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.getGameDetail()
          gameDetail = item.getGameDetail();
        }


        // A missing item or detail leaves both strings null, and the nulls are still handed to the
        // views below.
        if (gameDetail != null) {
          // read item.gameDetail.icon
          itemGameDetailIcon = gameDetail.getIcon();
          // read item.gameDetail.name
          itemGameDetailName = gameDetail.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: invalidateAll leaves flags 0x2, and 0x2 & 0x3 = 2, so both calls run; flags 0
      // would skip them.
      ViewExtensionsKt.loadImage(this.ivImg, itemGameDetailIcon, null, null);
      TextBindingAdapters.setText(this.liveRoomGame, itemGameDetailName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
