/*
 * Declares the typed handle for the item_msg_notice_et layout. It exposes the layout's root
 * LinearLayout as itemRoot and keeps a CommonMsgItemModel in mItem. The inflate methods create a
 * new view tree from that layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from it. The component-less overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.CommonMsgItemModel;

public abstract class ItemMsgNoticeEtBinding extends ViewDataBinding {
  public final LinearLayout itemRoot;

  /**
   * Set by the subclass's setItem and read by getItem; it is null until an item is set.
   */
  protected CommonMsgItemModel mItem;

  public ItemMsgNoticeEtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(CommonMsgItemModel item);

  public CommonMsgItemModel getItem() {
    return mItem;
  }

  public static ItemMsgNoticeEtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the data binding setup is loaded
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgNoticeEtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_notice_et, root, attachToRoot, component);
  }

  public static ItemMsgNoticeEtBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure the data binding setup is loaded
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgNoticeEtBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_notice_et, null, false, component);
  }

  public static ItemMsgNoticeEtBinding bind(View view) {
    // reading the mapper makes sure the data binding setup is loaded
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgNoticeEtBinding bind(View view, Object component) {
    return (ItemMsgNoticeEtBinding)bind(component, view, R.layout.item_msg_notice_et);
  }
}
