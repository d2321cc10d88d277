/*
 * Declares the typed handle for the item_msg_system layout. Its fields expose the itemRoot
 * LinearLayout and the tvDelMsg and tvMarkRead text views, and mItem keeps the CommonMsgItemModel
 * being shown. The inflate methods create that layout through ViewDataBinding.inflateInternal, and
 * bind wraps an already inflated view. The component-less overloads forward
 * DataBindingUtil.getDefaultComponent(). setItem is left abstract for the subclass, which stores
 * the item and refreshes the views.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.CommonMsgItemModel;

public abstract class ItemMsgSystemBinding extends ViewDataBinding {
  public final LinearLayout itemRoot;

  public final TextView tvDelMsg;

  public final TextView tvMarkRead;

  /**
   * Holds the item last given to setItem; getItem returns null before the first call.
   */
  protected CommonMsgItemModel mItem;

  /**
   * Takes the three views already found by the subclass and keeps them as final fields, and passes
   * the observed-field count on to ViewDataBinding.
   */
  public ItemMsgSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, TextView tvDelMsg, TextView tvMarkRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.tvDelMsg = tvDelMsg;
    this.tvMarkRead = tvMarkRead;
  }

  public abstract void setItem(CommonMsgItemModel item);

  public CommonMsgItemModel getItem() {
    return mItem;
  }

  public static ItemMsgSystemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the data binding setup is loaded
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSystemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_system, root, attachToRoot, component);
  }

  public static ItemMsgSystemBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure the data binding setup is loaded
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSystemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and attachToRoot false, so the caller receives a detached root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_system, null, false, component);
  }

  public static ItemMsgSystemBinding bind(View view) {
    // reading the mapper makes sure the data binding setup is loaded
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSystemBinding bind(View view, Object component) {
    return (ItemMsgSystemBinding)bind(component, view, R.layout.item_msg_system);
  }
}
