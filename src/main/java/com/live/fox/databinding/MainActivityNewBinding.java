/*
 * Binds the main_activity_new layout. It holds the layout's content FrameLayout and root
 * RelativeLayout as final fields, and keeps a bindable MainViewModel that subclasses set through
 * setViewModel. It also offers static inflate and bind entry points. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one,
 * and those overloads resolve the layout through R.layout.main_activity_new.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MainViewModel;

public abstract class MainActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final RelativeLayout layoutRoot;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable values the subclass tracks. The
   * two views are the ones already found in the inflated tree.
   */
  public MainActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, RelativeLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.layoutRoot = layoutRoot;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityNewBinding>inflateInternal(inflater, R.layout.main_activity_new, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to anything and
    // receives no layout params from a parent.
    return ViewDataBinding.<MainActivityNewBinding>inflateInternal(inflater, R.layout.main_activity_new, null, false, component);
  }

  public static MainActivityNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated main_activity_new layout for the cast to
    // this binding type to hold.
    return (MainActivityNewBinding)bind(component, view, R.layout.main_activity_new);
  }
}
