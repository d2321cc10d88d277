/*
 * Declares the data-binding handle for R.layout.layout_msg_notice_container. It exposes the
 * swipe-menu list rvNotice and the pull-to-refresh container srlHome as final fields, and keeps
 * one bindable MessageViewModel whose setter a subclass supplies. The constructor receives the two
 * views already cast by the subclass and forwards the observed-field count to ViewDataBinding.
 * Static inflate overloads reach inflateInternal with this layout id, and bind overloads wrap an
 * inflated view. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutMsgNoticeContainerBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView rvNotice;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * rvNotice and srlHome arrive already looked up and cast by the subclass; _localFieldCount is
   * the number of observable values it will track by index.
   */
  public LayoutMsgNoticeContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeMenuRecyclerView rvNotice, SmartRefreshLayout srlHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotice = rvNotice;
    this.srlHome = srlHome;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMsgNoticeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form lets the caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgNoticeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgNoticeContainerBinding>inflateInternal(inflater, R.layout.layout_msg_notice_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgNoticeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgNoticeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached from any hierarchy.
    return ViewDataBinding.<LayoutMsgNoticeContainerBinding>inflateInternal(inflater, R.layout.layout_msg_notice_container, null, false, component);
  }

  public static LayoutMsgNoticeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMsgNoticeContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_msg_notice_container, since the result is cast to this
    // binding type.
    return (LayoutMsgNoticeContainerBinding)bind(component, view, R.layout.layout_msg_notice_container);
  }
}
