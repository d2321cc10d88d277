/*
 * Abstract binding for the item_cs_game_fb_container layout, which exposes no named views and
 * keeps only the bound CsHotFBItemModel. The generated subclass implements setItem and the view
 * updates. The static inflate and bind helpers create or attach a binding for that layout and cast
 * it to this type.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel;

public abstract class ItemCsGameFbContainerBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setItem, which also schedules a rebind; it is null until then.
   */
  @Bindable
  protected CsHotFBItemModel mItem;

  public ItemCsGameFbContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count passed up tells the base class how many observable values the subclass
    // will track.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CsHotFBItemModel item);

  @Nullable
  public CsHotFBItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCsGameFbContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload with no parent and no attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemCsGameFbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemCsGameFbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCsGameFbContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_game_fb_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCsGameFbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCsGameFbContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_game_fb_container, null, false, component);
  }

  public static ItemCsGameFbContainerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemCsGameFbContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCsGameFbContainerBinding)bind(component, view, R.layout.item_cs_game_fb_container);
  }
}
