/*
 * Declares the binding type for the login_resetpwd_fragment layout: twelve views kept as final
 * fields assigned once in the constructor, plus a LoginViewModel. Each static bind or inflate
 * method ends in ViewDataBinding.bind or inflateInternal with this layout id and casts what comes
 * back. The component-free overloads supply DataBindingUtil's default component. How a view model
 * reaches the views is decided by the subclass's setViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

public abstract class LoginResetpwdFragmentBinding extends ViewDataBinding {
    public final android.widget.Button btnLogin;
    public final TextInputEditText etCode;
    public final TextInputEditText etCpwd;
    public final TextInputEditText etPwd;
    public final TextView findPasswordTips;
    public final TextView forgetPassword;
    public final ConstraintLayout layoutRoot;
    public final com.google.android.material.textfield.TextInputLayout newPassword;
    public final com.google.android.material.textfield.TextInputLayout newPasswordConfirm;
    public final TextView newPasswordTips;
    public final TextView newPasswordTitle;
    public final com.google.android.material.textfield.TextInputLayout passwordOrVerifyBox;
    /**
     * Set by the subclass's setViewModel and read by getViewModel. It is null until the first
     * call.
     */
    protected LoginViewModel mViewModel;

    public LoginResetpwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin, TextInputEditText etCode, TextInputEditText etCpwd, TextInputEditText etPwd
        , TextView findPasswordTips, TextView forgetPassword, ConstraintLayout layoutRoot
        , TextInputLayout newPassword, TextInputLayout newPasswordConfirm, TextView newPasswordTips
        , TextView newPasswordTitle, TextInputLayout passwordOrVerifyBox) {
        // _localFieldCount is the number of observable slots the subclass plans to register. Views
        // are then kept in the parameter order, so a subclass has to pass its mapped views in that
        // same order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etCpwd = etCpwd;
        this.etPwd = etPwd;
        this.findPasswordTips = findPasswordTips;
        this.forgetPassword = forgetPassword;
        this.layoutRoot = layoutRoot;
        this.newPassword = newPassword;
        this.newPasswordConfirm = newPasswordConfirm;
        this.newPasswordTips = newPasswordTips;
        this.newPasswordTitle = newPasswordTitle;
        this.passwordOrVerifyBox = passwordOrVerifyBox;
    }
    @Deprecated
    public static LoginResetpwdFragmentBinding bind(View view, Object component) {
        // The component is passed through as an untyped Object. The cast relies on the view having
        // been inflated from login_resetpwd_fragment.
        return (LoginResetpwdFragmentBinding) ViewDataBinding.bind(component, view, R.layout.login_resetpwd_fragment);
    }
    @Deprecated
    public static LoginResetpwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LoginResetpwdFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.login_resetpwd_fragment, root, attachToRoot, component);
    }
    @Deprecated
    public static LoginResetpwdFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach the
        // returned root view.
        return (LoginResetpwdFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.login_resetpwd_fragment, null, false, component);
    }
    public static LoginResetpwdFragmentBinding inflate(LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginResetpwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginResetpwdFragmentBinding bind(View view) {
        // touches DataBindingUtil so its mapper is initialized
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Left abstract so the concrete binding chooses which views react to a new view model.
     */
    public abstract void setViewModel(LoginViewModel ViewModel);

    public LoginViewModel getViewModel() {
        // Returns the model most recently given to setViewModel, or null before any call.
        return mViewModel;
    }

}
