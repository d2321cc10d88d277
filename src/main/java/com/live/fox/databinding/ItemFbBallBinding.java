/*
 * Typed handle for the item_fb_ball layout: it exposes the title TextView, keeps the bound
 * BallItemModel, and offers static factories that either inflate the layout or wrap a view that is
 * already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, and these return the concrete subclass for that id. setItem is abstract, so that subclass
 * decides how a new item marks views for rebinding.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.BallItemModel;

public abstract class ItemFbBallBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the subclass's setItem; getItem returns it as stored, and it is null until an item
   * is set.
   */
  @Bindable
  protected BallItemModel mItem;

  public ItemFbBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable BallItemModel item);

  @Nullable
  public BallItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFbBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set for the whole
    // app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFbBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFbBallBinding>inflateInternal(inflater, R.layout.item_fb_ball, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFbBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFbBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ItemFbBallBinding>inflateInternal(inflater, R.layout.item_fb_ball, null, false, component);
  }

  public static ItemFbBallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFbBallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFbBallBinding)bind(component, view, R.layout.item_fb_ball);
  }
}
