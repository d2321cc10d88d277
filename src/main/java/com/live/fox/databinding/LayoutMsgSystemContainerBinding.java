/*
 * Declares the data-binding handle for R.layout.layout_msg_system_container. It exposes the
 * swipe-menu list rvSystem and the pull-to-refresh container srlHome as final fields, and keeps
 * one bindable MessageViewModel whose setter a subclass must supply. The constructor stores the
 * two views it is handed and passes the observed-field count to ViewDataBinding. Every inflate
 * overload ends in inflateInternal with this layout id, and bind wraps a view already inflated
 * from it. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.live.fox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class LayoutMsgSystemContainerBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView rvSystem;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * rvSystem and srlHome come in already cast by the subclass; _localFieldCount is how many
   * observable values it tracks by index.
   */
  public LayoutMsgSystemContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeMenuRecyclerView rvSystem, SmartRefreshLayout srlHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSystem = rvSystem;
    this.srlHome = srlHome;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMsgSystemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form lets the caller supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSystemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgSystemContainerBinding>inflateInternal(inflater, R.layout.layout_msg_system_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgSystemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSystemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the inflated root is returned detached.
    return ViewDataBinding.<LayoutMsgSystemContainerBinding>inflateInternal(inflater, R.layout.layout_msg_system_container, null, false, component);
  }

  public static LayoutMsgSystemContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMsgSystemContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_msg_system_container, since the result is cast to this
    // binding type.
    return (LayoutMsgSystemContainerBinding)bind(component, view, R.layout.layout_msg_system_container);
  }
}
