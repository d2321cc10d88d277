/*
 * Holds typed references to the RecyclerView and TextView of layout_recycler_view_new, plus a
 * bindable LiveGameViewModel variable. The static inflate and bind overloads all route to
 * ViewDataBinding with R.layout.layout_recycler_view_new, so each entry point returns this type.
 * The model is read back through getViewModel. Storing it is left to the abstract setViewModel,
 * which a concrete subclass must supply along with any rebinding it triggers.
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

import live.kotlin.code.viewmodel.LiveGameViewModel;

@SuppressWarnings("unused")
public abstract class LayoutRecyclerViewNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView tvEmptySmall;

  @Bindable
  protected LiveGameViewModel mViewModel;

  /**
   * Receives the two views already resolved by a subclass. _localFieldCount is passed on so
   * ViewDataBinding can size its observer slots.
   */
  public LayoutRecyclerViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewList, TextView tvEmptySmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewList = recyclerViewList;
    this.tvEmptySmall = tvEmptySmall;
  }

  @NonNull
  public static LayoutRecyclerViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecyclerViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerViewNewBinding>inflateInternal(inflater, R.layout.layout_recycler_view_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller attaches the returned
    // root view.
    return ViewDataBinding.<LayoutRecyclerViewNewBinding>inflateInternal(inflater, R.layout.layout_recycler_view_new, null, false, component);
  }

  public static LayoutRecyclerViewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerViewNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by this layout id. The cast is valid only for a
    // view inflated from this layout.
    return (LayoutRecyclerViewNewBinding)bind(component, view, R.layout.layout_recycler_view_new);
  }

  public abstract void setViewModel(@Nullable LiveGameViewModel viewModel);

  @Nullable
  public LiveGameViewModel getViewModel() {
    // Returns null until a model has been stored through setViewModel.
    return mViewModel;
  }
}
