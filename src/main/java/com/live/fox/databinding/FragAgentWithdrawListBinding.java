/*
 * Holds typed references to six views of the frag_agent_withdraw_list layout, plus a bindable
 * AgentRecordViewModel slot. The views include a SmartRefreshLayout with a ClassicsHeader and a
 * RecyclerView. Static inflate overloads without a component argument forward to the ones with
 * one, supplying DataBindingUtil's default component. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.frag_agent_withdraw_list, and bind wraps a view
 * that is already inflated. The view model is assigned through the abstract setViewModel, which is
 * left to a subclass, and is read through getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.AgentRecordViewModel;

public abstract class FragAgentWithdrawListBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final TextView itemRerocdTitle;

  @NonNull
  public final TextView itemWithdrawStatus;

  @NonNull
  public final TextView itemWithdrawTime;

  @NonNull
  public final RecyclerView refreshRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshRefreshLayout;

  /**
   * Starts as null; getViewModel returns it as stored, so callers must handle null.
   */
  @Bindable
  protected AgentRecordViewModel mViewModel;

  /**
   * Stores the six views as given. _localFieldCount goes straight to ViewDataBinding, where it
   * sets how many observable fields the binding can watch.
   */
  public FragAgentWithdrawListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsHeader header, TextView itemRerocdTitle,
      TextView itemWithdrawStatus, TextView itemWithdrawTime, RecyclerView refreshRecyclerView,
      SmartRefreshLayout refreshRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.itemRerocdTitle = itemRerocdTitle;
    this.itemWithdrawStatus = itemWithdrawStatus;
    this.itemWithdrawTime = itemWithdrawTime;
    this.refreshRecyclerView = refreshRecyclerView;
    this.refreshRefreshLayout = refreshRefreshLayout;
  }

  /**
   * Subclasses decide how to store the model and whether to request a rebind; this class only
   * declares the setter.
   */
  public abstract void setViewModel(@Nullable AgentRecordViewModel viewModel);

  @Nullable
  public AgentRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragAgentWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root at once; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragAgentWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAgentWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAgentWithdrawListBinding>inflateInternal(inflater, R.layout.frag_agent_withdraw_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragAgentWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragAgentWithdrawListBinding>inflateInternal(inflater, R.layout.frag_agent_withdraw_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from frag_agent_withdraw_list instead of inflating a new tree.
   */
  public static FragAgentWithdrawListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragAgentWithdrawListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragAgentWithdrawListBinding)bind(component, view, R.layout.frag_agent_withdraw_list);
  }
}
