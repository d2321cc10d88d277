/*
 * Holds direct references to the five views of the dialog_big_spin_rules layout and offers static
 * ways to get an instance, either by inflating that layout or by binding a view that is already
 * inflated. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_big_spin_rules. Overloads without a component argument fill in DataBindingUtil's
 * default component. The constructor only stores the views it is handed, so the caller decides
 * which view lands in which field.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.view.MyWebView;

public abstract class DialogBigSpinRulesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final MyWebView webView;

  /**
   * Takes the views ready-made and keeps them in final fields marked NonNull, so they must be
   * passed in this parameter order and cannot be swapped later.
   */
  public DialogBigSpinRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivClose, FrameLayout llContainer, TextView tvRules,
      MyWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvRules = tvRules;
    this.webView = webView;
  }

  @NonNull
  public static DialogBigSpinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBigSpinRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBigSpinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBigSpinRulesBinding>inflateInternal(inflater, R.layout.dialog_big_spin_rules, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBigSpinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBigSpinRulesBinding>inflateInternal(inflater, R.layout.dialog_big_spin_rules, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_big_spin_rules instead of inflating a new tree.
   */
  public static DialogBigSpinRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBigSpinRulesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBigSpinRulesBinding)bind(component, view, R.layout.dialog_big_spin_rules);
  }
}
