/*
 * Gives typed access to the views of layout_recycle_view_with_refresh. The static inflate and bind
 * methods turn a LayoutInflater or an existing view into an instance. Every overload ends in a
 * ViewDataBinding call that carries R.layout.layout_recycle_view_with_refresh, so each entry point
 * yields this same type. No binding variables are declared, so an instance only holds the two
 * views stored by the constructor.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;

@SuppressWarnings("unused")
public abstract class LayoutRecycleViewWithRefreshBinding extends ViewDataBinding {
  @NonNull
  public final View includeMergeRecycleWithRefresh;

  @NonNull
  public final TabLayout moneyTabLayoutTitle;

  /**
   * Receives views that a subclass has already looked up. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its slots for observed fields.
   */
  public LayoutRecycleViewWithRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View includeMergeRecycleWithRefresh, TabLayout moneyTabLayoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeMergeRecycleWithRefresh = includeMergeRecycleWithRefresh;
    this.moneyTabLayoutTitle = moneyTabLayoutTitle;
  }

  @NonNull
  public static LayoutRecycleViewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then hands off to the four-argument form,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecycleViewWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecycleViewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecycleViewWithRefreshBinding>inflateInternal(inflater, R.layout.layout_recycle_view_with_refresh, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRecycleViewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<LayoutRecycleViewWithRefreshBinding>inflateInternal(inflater, R.layout.layout_recycle_view_with_refresh, null, false, component);
  }

  public static LayoutRecycleViewWithRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecycleViewWithRefreshBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by this layout id, so the cast holds only for a view
    // inflated from this layout.
    return (LayoutRecycleViewWithRefreshBinding)bind(component, view, R.layout.layout_recycle_view_with_refresh);
  }
}
