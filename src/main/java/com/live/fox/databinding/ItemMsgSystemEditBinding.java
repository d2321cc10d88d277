/*
 * Declares the typed handle for the item_msg_system_edit layout, which exposes no view fields and
 * only stores a CommonMsgItemModel in mItem. The inflate methods create that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent(). setItem is abstract, so the
 * subclass decides how a stored item reaches the layout.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.CommonMsgItemModel;

public abstract class ItemMsgSystemEditBinding extends ViewDataBinding {
  /**
   * Holds the last item passed to setItem and is returned by getItem; it is null before any item
   * is set.
   */
  protected CommonMsgItemModel mItem;

  /**
   * Takes no view parameters, because the layout exposes no views through this class; only the
   * component, the root and the observed-field count reach ViewDataBinding.
   */
  public ItemMsgSystemEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(CommonMsgItemModel item);

  public CommonMsgItemModel getItem() {
    return mItem;
  }

  public static ItemMsgSystemEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the data binding setup is loaded
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSystemEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_system_edit, root, attachToRoot, component);
  }

  public static ItemMsgSystemEditBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure the data binding setup is loaded
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSystemEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a root that the caller must attach to a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_system_edit, null, false, component);
  }

  public static ItemMsgSystemEditBinding bind(View view) {
    // reading the mapper makes sure the data binding setup is loaded
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSystemEditBinding bind(View view, Object component) {
    // The view must come from item_msg_system_edit, because the result of bind is cast straight to
    // this type.
    return (ItemMsgSystemEditBinding)bind(component, view, R.layout.item_msg_system_edit);
  }
}
