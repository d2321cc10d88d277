/*
 * Typed handle for the item_lianmai_voice_type layout that holds a LianMaiVoiceEnumUiItemModel and
 * offers static factories that inflate the layout or wrap an existing view. It exposes no view
 * fields, so callers reach the views only through the root. The subclass keeps its views private
 * and implements setItem.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel;

public abstract class ItemLianmaiVoiceTypeBinding extends ViewDataBinding {
  @Bindable
  protected LianMaiVoiceEnumUiItemModel mItem;

  /**
   * Takes no view references; only the count of local observed fields is passed up.
   */
  public ItemLianmaiVoiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LianMaiVoiceEnumUiItemModel item);

  @Nullable
  public LianMaiVoiceEnumUiItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLianmaiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which the deprecated overload instead
    // takes explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLianmaiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLianmaiVoiceTypeBinding>inflateInternal(inflater, R.layout.item_lianmai_voice_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLianmaiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLianmaiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the row detached and without parent-derived
    // layout params.
    return ViewDataBinding.<ItemLianmaiVoiceTypeBinding>inflateInternal(inflater, R.layout.item_lianmai_voice_type, null, false, component);
  }

  public static ItemLianmaiVoiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLianmaiVoiceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding looked up by this layout
    // id.
    return (ItemLianmaiVoiceTypeBinding)bind(component, view, R.layout.item_lianmai_voice_type);
  }
}
