/*
 * Abstract binding for the item_cs_game_hot layout; it exposes the ivCsHotgame image, the
 * llCsHotgame container and the tvCsHotgame text view, and it holds the bound CsHotItemModel. The
 * generated subclass supplies the views once through the constructor and also implements setItem.
 * Every static inflate overload reaches ViewDataBinding.inflateInternal with this layout, and bind
 * attaches to an existing view of it.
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
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.CsHotItemModel;

public abstract class ItemCsGameHotBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and only read by getItem, so it is null until an item is
   * set.
   */
  @Bindable
  protected CsHotItemModel mItem;

  public final ImageView ivCsHotgame;

  public final LinearLayout llCsHotgame;

  public final TextView tvCsHotgame;

  /**
   * The subclass passes in the three views from its mapping of the inflated layout, and because
   * the fields are final they stay fixed for the life of the binding.
   */
  public ItemCsGameHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCsHotgame, LinearLayout llCsHotgame, TextView tvCsHotgame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCsHotgame = ivCsHotgame;
    this.llCsHotgame = llCsHotgame;
    this.tvCsHotgame = tvCsHotgame;
  }

  public abstract void setItem(@Nullable CsHotItemModel item);

  @Nullable
  public CsHotItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCsGameHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemCsGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component falls through to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemCsGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCsGameHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_game_hot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCsGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCsGameHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_game_hot, null, false, component);
  }

  public static ItemCsGameHotBinding bind(@NonNull View view) {
    // Resolves to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCsGameHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCsGameHotBinding)bind(component, view, R.layout.item_cs_game_hot);
  }
}
