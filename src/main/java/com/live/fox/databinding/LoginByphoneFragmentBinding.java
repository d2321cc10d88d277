/*
 * Gives typed access to login_byphone_fragment's phone-login form: a button, three text inputs, a
 * code text view, a root layout, a text input layout, a tips text view and a tab layout. The
 * static inflate overloads and bind overloads all end in ViewDataBinding with
 * R.layout.login_byphone_fragment, so each returns this type. The view references are fixed by the
 * constructor. The model can be changed at any time through the abstract setViewModel, which a
 * concrete subclass implements.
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

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

/**
 * Abstract binding for login_byphone_fragment. It has nine views with ids and a LoginViewModel
 * variable, the same model type LoginActivityBinding uses.
 */
@SuppressWarnings("unused")
public abstract class LoginByphoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextView getPhoneCode;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextInputLayout registerHint;

  @NonNull
  public final TextView registerTips;

  @NonNull
  public final TabLayout registerType;

  /**
   * Protected so a subclass's setViewModel can assign it. It stays null until then.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Assigns the nine views in the order they are passed in, so a subclass must pass its resolved
   * views in exactly this order. _localFieldCount sizes ViewDataBinding's observer slots.
   */
  public LoginByphoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextInputEditText etCode, TextInputEditText etNickname,
      TextInputEditText etPhone, TextView getPhoneCode, LinearLayout layoutRoot,
      TextInputLayout registerHint, TextView registerTips, TabLayout registerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.getPhoneCode = getPhoneCode;
    this.layoutRoot = layoutRoot;
    this.registerHint = registerHint;
    this.registerTips = registerTips;
    this.registerType = registerType;
  }

  @NonNull
  public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload,
    // which performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginByphoneFragmentBinding>inflateInternal(inflater, R.layout.login_byphone_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is not attached anywhere
    // yet, and the caller must add it to a container.
    return ViewDataBinding.<LoginByphoneFragmentBinding>inflateInternal(inflater, R.layout.login_byphone_fragment, null, false, component);
  }

  public static LoginByphoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginByphoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from this layout id. The cast is valid only for a
    // view inflated from login_byphone_fragment.
    return (LoginByphoneFragmentBinding)bind(component, view, R.layout.login_byphone_fragment);
  }

  /**
   * Implemented by a concrete subclass, which decides whether setting the model marks bindings
   * dirty.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns the model last stored by setViewModel, or null if none has been set.
    return mViewModel;
  }
}
