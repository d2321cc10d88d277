/*
 * Gives typed access to the scroll view and submit text view of layout_test, and carries a
 * bindable TestViewModel variable. Each static inflate and bind overload ends in a ViewDataBinding
 * call with R.layout.layout_test. Callers can therefore start from a LayoutInflater or from an
 * existing view and get this type back. The model setter is abstract and is supplied by a concrete
 * subclass.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.TestViewModel;

@SuppressWarnings("unused")
public abstract class LayoutTestBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView walletSubmit;

  /**
   * Protected so that a subclass's setViewModel can write it. getViewModel returns it as is.
   */
  @Bindable
  protected TestViewModel mViewModel;

  /**
   * Stores the views resolved by a subclass. _localFieldCount is handed to ViewDataBinding to size
   * its observer slots.
   */
  public LayoutTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, TextView walletSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.walletSubmit = walletSubmit;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and then delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTestBinding>inflateInternal(inflater, R.layout.layout_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the result, so adding the root view is up to
    // the caller.
    return ViewDataBinding.<LayoutTestBinding>inflateInternal(inflater, R.layout.layout_test, null, false, component);
  }

  public static LayoutTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.layout_test. The cast is valid only for a view inflated
    // from that layout.
    return (LayoutTestBinding)bind(component, view, R.layout.layout_test);
  }

  public abstract void setViewModel(@Nullable TestViewModel viewModel);

  @Nullable
  public TestViewModel getViewModel() {
    // Null until a model has been stored.
    return mViewModel;
  }
}
