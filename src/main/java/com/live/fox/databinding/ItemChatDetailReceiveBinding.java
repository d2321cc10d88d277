/*
 * Declares the typed binding for the item_chat_detail_receive layout: a time TextView, a
 * ShapeableImageView avatar, a message TextView and a bindable UserLetterItemModel. The static
 * inflate and bind helpers pass that layout id to ViewDataBinding's generic helpers and cast the
 * result back to this type. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). Setting the item is left abstract, and the subclass fills
 * the views from it.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.UserLetterItemModel;

public abstract class ItemChatDetailReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatTime;

  @NonNull
  public final ShapeableImageView headView;

  @NonNull
  public final TextView tvText;

  /**
   * Written by the subclass's setItem and returned by getItem; it stays null until an item is set.
   */
  @Bindable
  protected UserLetterItemModel mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0 and gives the three views taken from its mapped bindings array.
   */
  public ItemChatDetailReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTime, ShapeableImageView headView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTime = chatTime;
    this.headView = headView;
    this.tvText = tvText;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable UserLetterItemModel item);

  @Nullable
  public UserLetterItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatDetailReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatDetailReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding mapper returning this layout's subclass for
    // R.layout.item_chat_detail_receive.
    return (ItemChatDetailReceiveBinding)inflateInternal(inflater, R.layout.item_chat_detail_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatDetailReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatDetailReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so the returned root is not attached; the caller adds it to a
    // container.
    return (ItemChatDetailReceiveBinding)inflateInternal(inflater, R.layout.item_chat_detail_receive, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ItemChatDetailReceiveBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatDetailReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the mapper pick the matching subclass, and the cast narrows the
    // result.
    return (ItemChatDetailReceiveBinding)bind(component, view, R.layout.item_chat_detail_receive);
  }
}
