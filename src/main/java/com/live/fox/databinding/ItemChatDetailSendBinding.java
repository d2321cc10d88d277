/*
 * Declares the typed binding for the item_chat_detail_send layout, with the same view set as the
 * receive row: a time TextView, a ShapeableImageView avatar, a message TextView and a bindable
 * UserLetterItemModel. The inflate and bind helpers hand this layout id to ViewDataBinding and
 * cast the result back to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass implements setItem and writes the views.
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

public abstract class ItemChatDetailSendBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatTime;

  @NonNull
  public final ShapeableImageView headView;

  @NonNull
  public final TextView tvText;

  /**
   * Holds the item last given to setItem, and is null until one is set; getItem returns it
   * unchanged.
   */
  @Bindable
  protected UserLetterItemModel mItem;

  /**
   * The subclass passes 0 observable fields and the three views it cast from its mapped bindings
   * array.
   */
  public ItemChatDetailSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTime, ShapeableImageView headView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTime = chatTime;
    this.headView = headView;
    this.tvText = tvText;
  }

  /**
   * Implemented by the subclass, which also marks the item dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable UserLetterItemModel item);

  @Nullable
  public UserLetterItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatDetailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatDetailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the mapper creating this layout's subclass for
    // R.layout.item_chat_detail_send.
    return (ItemChatDetailSendBinding)inflateInternal(inflater, R.layout.item_chat_detail_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatDetailSendBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatDetailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return (ItemChatDetailSendBinding)inflateInternal(inflater, R.layout.item_chat_detail_send, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ItemChatDetailSendBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatDetailSendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the mapper which subclass to build around the given view.
    return (ItemChatDetailSendBinding)bind(component, view, R.layout.item_chat_detail_send);
  }
}
