/*
 * Declares the typed binding for the item_cs_fb_2_game_hot layout: an ImageView, left and right
 * LinearLayouts, and a bindable FBMatchItemModel. The static inflate and bind helpers hand this
 * layout id to ViewDataBinding's helpers and cast the result to this type. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The views are public final fields set once
 * in the constructor, and setItem is left abstract for the subclass.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.FBMatchItemModel;

public abstract class ItemCsFb2GameHotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCsHotgame;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Holds the item given to the subclass's setItem, returned as is by getItem; it is null until
   * set.
   */
  @Bindable
  protected FBMatchItemModel mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * three views come from its mapped bindings.
   */
  public ItemCsFb2GameHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCsHotgame, LinearLayout llLeft, LinearLayout llRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCsHotgame = ivCsHotgame;
    this.llLeft = llLeft;
    this.llRight = llRight;
  }

  public abstract void setItem(@Nullable FBMatchItemModel item);

  @Nullable
  public FBMatchItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCsFb2GameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCsFb2GameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the mapper returns this layout's subclass for
    // R.layout.item_cs_fb_2_game_hot.
    return (ItemCsFb2GameHotBinding)inflateInternal(inflater, R.layout.item_cs_fb_2_game_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsFb2GameHotBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCsFb2GameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root for the caller to add.
    return (ItemCsFb2GameHotBinding)inflateInternal(inflater, R.layout.item_cs_fb_2_game_hot, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout instead of inflating a new one.
   */
  public static ItemCsFb2GameHotBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsFb2GameHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the subclass the mapper builds around the view.
    return (ItemCsFb2GameHotBinding)bind(component, view, R.layout.item_cs_fb_2_game_hot);
  }
}
