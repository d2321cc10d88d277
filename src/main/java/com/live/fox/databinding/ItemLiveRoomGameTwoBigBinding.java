/*
 * Typed handle for the item_live_room_game_two_big layout. It reuses GameFourItemModel as its item
 * type and exposes the same three views: icon ImageView, name TextView and LinearLayout container.
 * Its static factories inflate this layout id or wrap an existing view through
 * ViewDataBinding.inflateInternal or bind. The subclass returned for the id assigns the view
 * fields and implements setItem.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.GameFourItemModel;

public abstract class ItemLiveRoomGameTwoBigBinding extends ViewDataBinding {
  /**
   * The three view fields are final, set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView liveRoomGame;

  @NonNull
  public final LinearLayout llCp;

  /**
   * Holds the item last given to setItem; getItem returns it, or null if none was set.
   */
  @Bindable
  protected GameFourItemModel mItem;

  /**
   * The subclass passes these views already cast from its mapped view array, in this parameter
   * order.
   */
  public ItemLiveRoomGameTwoBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView liveRoomGame, LinearLayout llCp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.liveRoomGame = liveRoomGame;
    this.llCp = llCp;
  }

  public abstract void setItem(@Nullable GameFourItemModel item);

  @Nullable
  public GameFourItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveRoomGameTwoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameTwoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated row joins root immediately; if false, root only shapes
    // its layout params.
    return ViewDataBinding.<ItemLiveRoomGameTwoBigBinding>inflateInternal(inflater, R.layout.item_live_room_game_two_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRoomGameTwoBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameTwoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout attributes are resolved later.
    return ViewDataBinding.<ItemLiveRoomGameTwoBigBinding>inflateInternal(inflater, R.layout.item_live_room_game_two_big, null, false, component);
  }

  public static ItemLiveRoomGameTwoBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGameTwoBigBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the base bind returns a plain ViewDataBinding for this layout id.
    return (ItemLiveRoomGameTwoBigBinding)bind(component, view, R.layout.item_live_room_game_two_big);
  }
}
