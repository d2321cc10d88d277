/*
 * Typed view holder for the activity_test layout: a NestedScrollView, a RecyclerView and a
 * TestViewModel slot. The static inflate and bind factories all pass R.layout.activity_test to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default one;
 * setViewModel is left to a subclass.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import live.kotlin.code.viewmodel.TestViewModel;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView walletList;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected TestViewModel mViewModel;

  /**
   * Both views come from the subclass already cast and are kept for the binding's lifetime.
   */
  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, RecyclerView walletList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.walletList = walletList;
  }

  public abstract void setViewModel(@Nullable TestViewModel viewModel);

  @Nullable
  public TestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot decides whether the view is added there immediately.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root view.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_test layout; the result is cast to this type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
