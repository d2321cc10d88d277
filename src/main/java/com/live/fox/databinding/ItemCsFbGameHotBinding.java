/*
 * Abstract binding for the single hot-match layout item_cs_fb_game_hot; it holds the bound
 * FBMatchItemModel and the llSingle LinearLayout, while the generated subclass supplies setItem
 * and the view updates. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and bind casts the binding the library attaches to an already inflated view.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.FBMatchItemModel;

public abstract class ItemCsFbGameHotBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setItem, which also flags a rebind; getItem simply returns
   * it and is null until an item is set.
   */
  @Bindable
  protected FBMatchItemModel mItem;

  public final LinearLayout llSingle;

  public ItemCsFbGameHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSingle = llSingle;
  }

  public abstract void setItem(@Nullable FBMatchItemModel item);

  @Nullable
  public FBMatchItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCsFbGameHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload with a null root, so the inflated view is never attached
    // to a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemCsFbGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemCsFbGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCsFbGameHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_fb_game_hot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCsFbGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCsFbGameHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_fb_game_hot, null, false, component);
  }

  public static ItemCsFbGameHotBinding bind(@NonNull View view) {
    // Resolves to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCsFbGameHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCsFbGameHotBinding)bind(component, view, R.layout.item_cs_fb_game_hot);
  }
}
