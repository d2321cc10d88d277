/*
 * Holds typed references to the views of the activity_msg layout plus a MessageViewModel slot, so
 * callers read views as fields instead of looking them up by id. Every static factory ends in
 * either ViewDataBinding.inflateInternal or the base bind with R.layout.activity_msg, and the
 * short overloads just add DataBindingUtil's default component. Fields are final and filled once
 * by the constructor; setViewModel is abstract, so the concrete subclass decides what assigning a
 * view model does.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class ActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSystem;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llNotice;

  /**
   * An included layout is exposed as its own binding, not as a View; reach its children through
   * that binding's fields, and the same holds for the system and user-letter containers below.
   */
  @NonNull
  public final LayoutMsgNoticeContainerBinding llNoticeContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llPrivate;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llSystem;

  @NonNull
  public final LayoutMsgSystemContainerBinding llSystemContainer;

  @NonNull
  public final LayoutMsgUserContainerBinding llUserLetterContainer;

  @NonNull
  public final TextView tvMarkRead;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvSystem;

  /**
   * Null until setViewModel runs; getViewModel returns it as is, so callers must handle null.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * The subclass passes the views it located in the inflated layout, in this parameter order;
   * _localFieldCount goes to the base class unchanged.
   */
  public ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSystem, LinearLayout llDelete,
      androidx.constraintlayout.widget.ConstraintLayout llNotice,
      LayoutMsgNoticeContainerBinding llNoticeContainer,
      androidx.constraintlayout.widget.ConstraintLayout llPrivate, LinearLayout llSelectAll,
      androidx.constraintlayout.widget.ConstraintLayout llSystem,
      LayoutMsgSystemContainerBinding llSystemContainer,
      LayoutMsgUserContainerBinding llUserLetterContainer, TextView tvMarkRead, TextView tvNotice,
      TextView tvPrivate, TextView tvSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSystem = btnSystem;
    this.llDelete = llDelete;
    this.llNotice = llNotice;
    this.llNoticeContainer = llNoticeContainer;
    this.llPrivate = llPrivate;
    this.llSelectAll = llSelectAll;
    this.llSystem = llSystem;
    this.llSystemContainer = llSystemContainer;
    this.llUserLetterContainer = llUserLetterContainer;
    this.tvMarkRead = tvMarkRead;
    this.tvNotice = tvNotice;
    this.tvPrivate = tvPrivate;
    this.tvSystem = tvSystem;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_msg with root as parent; with attachToRoot false the new view is
    // returned unattached and the caller adds it.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_msg layout; the result is cast to this
    // type.
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
