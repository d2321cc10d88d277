/*
 * Holds typed references to the views of the modifyuserinfo_fragment layout, plus the two bindable
 * variables the layout's expressions can read: a LoginViewModel and a LoginPageType. Callers get
 * an instance from a static inflate method, which inflates the layout resource, or from bind,
 * which wraps a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component on to the deprecated overload that takes one. The
 * constructor stores every view once, so the public view fields are final. Concrete subclasses
 * supply the setters.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.LoginViewModel;

public abstract class ModifyuserinfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etCpwd;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextView getPhoneCode;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMinicamera;

  @NonNull
  public final NestedScrollView layoutRoot;

  @NonNull
  public final TextInputLayout passwordOrVerifyBox;

  @NonNull
  public final RadioGroup rbSex;

  @NonNull
  public final TextInputLayout registerHint;

  @NonNull
  public final RadioButton rvSex1;

  @NonNull
  public final RadioButton rvSex2;

  @NonNull
  public final TextView tvUsernameLabel;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Same rule as the view model: null until assigned, and getLoginPageType returns it as-is.
   */
  @Bindable
  protected LoginPageType mLoginPageType;

  public ModifyuserinfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextInputEditText etCode, TextInputEditText etCpwd,
      TextInputEditText etNickname, TextInputEditText etPhone, TextInputEditText etPwd,
      TextView getPhoneCode, ShapeableImageView ivHead, ImageView ivMinicamera,
      NestedScrollView layoutRoot, TextInputLayout passwordOrVerifyBox, RadioGroup rbSex,
      TextInputLayout registerHint, RadioButton rvSex1, RadioButton rvSex2,
      TextView tvUsernameLabel) {
    // The base class needs the local field count to size the observable-field tracking it keeps
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etCpwd = etCpwd;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.getPhoneCode = getPhoneCode;
    this.ivHead = ivHead;
    this.ivMinicamera = ivMinicamera;
    this.layoutRoot = layoutRoot;
    this.passwordOrVerifyBox = passwordOrVerifyBox;
    this.rbSex = rbSex;
    this.registerHint = registerHint;
    this.rvSex1 = rvSex1;
    this.rvSex2 = rvSex2;
    this.tvUsernameLabel = tvUsernameLabel;
  }

  /**
   * Abstract, so each concrete binding decides how the value is stored and when the layout is
   * refreshed; null is accepted.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLoginPageType(@Nullable LoginPageType LoginPageType);

  @Nullable
  public LoginPageType getLoginPageType() {
    return mLoginPageType;
  }

  /**
   * Chains to inflate(inflater, defaultComponent), which ends in inflateInternal with a null root
   * and attachToRoot false.
   */
  @NonNull
  public static ModifyuserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
   * and the returned root view is not added to it.
   */
  @NonNull
  public static ModifyuserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyuserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyuserinfoFragmentBinding>inflateInternal(inflater, R.layout.modifyuserinfo_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyuserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned binding's root view to a
    // hierarchy itself.
    return ViewDataBinding.<ModifyuserinfoFragmentBinding>inflateInternal(inflater, R.layout.modifyuserinfo_fragment, null, false, component);
  }

  /**
   * Use this for a view already inflated from modifyuserinfo_fragment, such as a fragment's view,
   * instead of inflating a second copy.
   */
  public static ModifyuserinfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyuserinfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding that comes back was made for this layout id.
    return (ModifyuserinfoFragmentBinding)bind(component, view, R.layout.modifyuserinfo_fragment);
  }
}
