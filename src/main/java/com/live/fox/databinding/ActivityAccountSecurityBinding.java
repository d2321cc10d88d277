/*
 * Declares the binding for the account security layout. It holds five non-null view references,
 * fixed at construction, and two bindable variables, the activity and its view model, whose
 * setters are left abstract. Static factories either inflate the layout or bind a view that is
 * already inflated. Each factory without a component argument passes DataBindingUtil's default
 * component to its deprecated overload, which calls into ViewDataBinding with
 * R.layout.activity_account_security.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.ui.main.AccountSecurityActivity;
import live.kotlin.code.viewmodel.AccountSecurityViewModel;

/**
 * Subclasses implement setV and setViewModel, so they decide how mV and mViewModel are written and
 * whether a rebind follows; the getters here only read the stored fields.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindCardVerifyPhone;

  @NonNull
  public final TextView bindGetPhoneCode;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final TextView tvAccount;

  /**
   * Read back by getV; it is null until setV stores an activity, and again after a null is stored.
   */
  @Bindable
  protected AccountSecurityActivity mV;

  @Bindable
  protected AccountSecurityViewModel mViewModel;

  /**
   * Each view is stored once into a final field, so the same views stay bound for the life of this
   * object; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindCardVerifyPhone, TextView bindGetPhoneCode, Button btnCommit,
      EditText etPhoneCode, TextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindCardVerifyPhone = bindCardVerifyPhone;
    this.bindGetPhoneCode = bindGetPhoneCode;
    this.btnCommit = btnCommit;
    this.etPhoneCode = etPhoneCode;
    this.tvAccount = tvAccount;
  }

  public abstract void setV(@Nullable AccountSecurityActivity v);

  @Nullable
  public AccountSecurityActivity getV() {
    return mV;
  }

  public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);

  @Nullable
  public AccountSecurityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // the layout parameters and the caller attaches the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the overload below inflates with a null root and attachToRoot false,
    // and the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the result of the base bind is cast to this
    // type.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
