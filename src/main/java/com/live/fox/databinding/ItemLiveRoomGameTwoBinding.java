/*
 * Declares the typed handle for the item_live_room_game_two layout. Its public fields hold the
 * layout's image view, text view and root LinearLayout, and mItem holds the GameFourItemModel
 * shown in them. The inflate methods build a new view tree from that layout through
 * ViewDataBinding.inflateInternal, while bind attaches to a view that was already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * component overloads. setItem is abstract, so the subclass stores the item and schedules the view
 * update, and getItem reads back what it stored.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.GameFourItemModel;

public abstract class ItemLiveRoomGameTwoBinding extends ViewDataBinding {
  public final ImageView ivImg;

  public final TextView liveRoomGame;

  public final LinearLayout llCp;

  /**
   * Holds the last item passed to setItem, and stays null until setItem is called.
   */
  protected GameFourItemModel mItem;

  /**
   * Receives views the subclass has already located and keeps them in final fields;
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  public ItemLiveRoomGameTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView liveRoomGame, LinearLayout llCp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.liveRoomGame = liveRoomGame;
    this.llCp = llCp;
  }

  public abstract void setItem(GameFourItemModel item);

  public GameFourItemModel getItem() {
    return mItem;
  }

  public static ItemLiveRoomGameTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the data binding setup is loaded
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGameTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_room_game_two, root, attachToRoot, component);
  }

  public static ItemLiveRoomGameTwoBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure the data binding setup is loaded
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGameTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the new view is not attached to any parent, so
    // the caller must add it to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_room_game_two, null, false, component);
  }

  public static ItemLiveRoomGameTwoBinding bind(View view) {
    // reading the mapper makes sure the data binding setup is loaded
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGameTwoBinding bind(View view, Object component) {
    return (ItemLiveRoomGameTwoBinding)bind(component, view, R.layout.item_live_room_game_two);
  }
}
