/*
 * Gives typed access to the views of the dialog_app_custom layout as final fields: a FrameLayout
 * container and three text views for content, cancel and confirm. The class declares no data
 * variable, so it only offers access to views. Each static inflate and bind method reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_app_custom, and the
 * overloads without a component pass null down the chain.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class DialogAppCustomBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public DialogAppCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  public static DialogAppCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with a null component; that overload does
    // the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DialogAppCustomBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, through the two-argument overload.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogAppCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogAppCustomBinding>inflateInternal(inflater, R.layout.dialog_app_custom, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogAppCustomBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogAppCustomBinding>inflateInternal(inflater, R.layout.dialog_app_custom, null, false, component);
  }

  public static DialogAppCustomBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogAppCustomBinding bind(View view, Object component) {
    // Binds a view already inflated from dialog_app_custom rather than inflating a new one.
    return (DialogAppCustomBinding)bind(component, view, R.layout.dialog_app_custom);
  }
}
