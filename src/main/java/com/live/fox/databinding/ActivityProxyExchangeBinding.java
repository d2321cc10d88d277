/*
 * Typed view holder for the activity_proxy_exchange layout: an input field, a delete icon, two
 * text views, a button and a ProxyExchangeViewModel slot. The static inflate and bind factories
 * all pass R.layout.activity_proxy_exchange to ViewDataBinding, the short overloads adding
 * DataBindingUtil's default component; the subclass supplies setViewModel and the actual bindings.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.ProxyExchangeViewModel;

public abstract class ActivityProxyExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Button btDlduihuan;

  @NonNull
  public final EditText etDlduihuan;

  @NonNull
  public final ImageView ivDlduihuanDelete;

  @NonNull
  public final TextView tvDlduihuanAll;

  @NonNull
  public final TextView tvDlduihuanMoney;

  /**
   * Null until setViewModel runs; the subclass reads it when binding text and when forwarding
   * clicks.
   */
  @Bindable
  protected ProxyExchangeViewModel mViewModel;

  /**
   * Views are handed over already cast by the subclass and kept for the binding's lifetime;
   * _localFieldCount goes to the base class unchanged.
   */
  public ActivityProxyExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDlduihuan, EditText etDlduihuan, ImageView ivDlduihuanDelete, TextView tvDlduihuanAll,
      TextView tvDlduihuanMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDlduihuan = btDlduihuan;
    this.etDlduihuan = etDlduihuan;
    this.ivDlduihuanDelete = ivDlduihuanDelete;
    this.tvDlduihuanAll = tvDlduihuanAll;
    this.tvDlduihuanMoney = tvDlduihuanMoney;
  }

  public abstract void setViewModel(@Nullable ProxyExchangeViewModel viewModel);

  @Nullable
  public ProxyExchangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProxyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProxyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; with attachToRoot false the caller still has to add the returned view.
    return ViewDataBinding.<ActivityProxyExchangeBinding>inflateInternal(inflater, R.layout.activity_proxy_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProxyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProxyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root is unattached.
    return ViewDataBinding.<ActivityProxyExchangeBinding>inflateInternal(inflater, R.layout.activity_proxy_exchange, null, false, component);
  }

  public static ActivityProxyExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProxyExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base result is cast to this type.
    return (ActivityProxyExchangeBinding)bind(component, view, R.layout.activity_proxy_exchange);
  }
}
