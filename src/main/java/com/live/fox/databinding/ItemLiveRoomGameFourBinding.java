/*
 * Typed handle for the item_live_room_game_four layout. It publishes the icon ImageView, the name
 * TextView and the LinearLayout container, keeps the bound GameFourItemModel, and provides static
 * factories that inflate the layout or wrap an existing view. Every factory resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id. The subclass returned for that id
 * fills the public view fields and implements setItem.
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

public abstract class ItemLiveRoomGameFourBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they keep pointing at the
   * same views for the binding's whole life.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView liveRoomGame;

  @NonNull
  public final LinearLayout llCp;

  @Bindable
  protected GameFourItemModel mItem;

  /**
   * The subclass passes these views already cast from its mapped view array.
   */
  public ItemLiveRoomGameFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemLiveRoomGameFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the row is added to root at once; if false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemLiveRoomGameFourBinding>inflateInternal(inflater, R.layout.item_live_room_game_four, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRoomGameFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not resolved until the view is added
    // somewhere.
    return ViewDataBinding.<ItemLiveRoomGameFourBinding>inflateInternal(inflater, R.layout.item_live_room_game_four, null, false, component);
  }

  public static ItemLiveRoomGameFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGameFourBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the base bind returns a plain ViewDataBinding for the given layout id.
    return (ItemLiveRoomGameFourBinding)bind(component, view, R.layout.item_live_room_game_four);
  }
}
