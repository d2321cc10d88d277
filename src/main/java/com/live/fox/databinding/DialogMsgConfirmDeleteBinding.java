/*
 * Holds the four views of the dialog_msg_confirm_delete layout, a root FrameLayout and three
 * TextViews, together with a bindable MessageViewModel slot. Creation goes through static inflate
 * or bind overloads that end in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_msg_confirm_delete. When no component is given, DataBindingUtil's default
 * component is used. The view model is written only through the abstract setViewModel, which a
 * subclass supplies, and is read back through getViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class DialogMsgConfirmDeleteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Stays null until a setter assigns it; it is protected so that the subclass's setViewModel can
   * write it.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  public DialogMsgConfirmDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, TextView tvCancel, TextView tvConfirm,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  /**
   * Returns the stored reference as is, which is null if no model has been assigned.
   */
  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogMsgConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMsgConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, leaving it to the caller to place the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMsgConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMsgConfirmDeleteBinding>inflateInternal(inflater, R.layout.dialog_msg_confirm_delete, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMsgConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMsgConfirmDeleteBinding>inflateInternal(inflater, R.layout.dialog_msg_confirm_delete, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere and only the typed view references are needed.
   */
  public static DialogMsgConfirmDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMsgConfirmDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMsgConfirmDeleteBinding)bind(component, view, R.layout.dialog_msg_confirm_delete);
  }
}
