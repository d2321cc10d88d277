/*
 * Declares the binding type for the login_findpwd_fragment layout: thirteen views held as final
 * fields set once in the constructor, alongside a LoginViewModel. The static bind and inflate
 * methods all route through ViewDataBinding.bind or inflateInternal with this layout id and cast
 * the result. The overloads without a component pass DataBindingUtil's default one. Applying a
 * view model is left to the subclass's setViewModel.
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

public abstract class LoginFindpwdFragmentBinding extends ViewDataBinding {
    public final android.widget.Button btnLogin;
    public final TextInputEditText etCode;
    public final TextInputEditText etCpwd;
    public final TextInputEditText etPwd;
    public final TextView findPasswordTips;
    public final ConstraintLayout layoutRoot;
    public final com.google.android.material.textfield.TextInputLayout newPassword;
    public final com.google.android.material.textfield.TextInputLayout newPasswordConfirm;
    public final TextView newPasswordTips;
    public final TextView newPasswordTitle;
    public final com.google.android.material.textfield.TextInputLayout passwordOrVerifyBox;
    public final TextView requestVerifyCode;
    public final TextView verificationCodeTips;
    /**
     * Written by the subclass's setViewModel. getViewModel returns null until that has run.
     */
    protected LoginViewModel mViewModel;

    public LoginFindpwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin, TextInputEditText etCode, TextInputEditText etCpwd, TextInputEditText etPwd
        , TextView findPasswordTips, ConstraintLayout layoutRoot, TextInputLayout newPassword
        , TextInputLayout newPasswordConfirm, TextView newPasswordTips, TextView newPasswordTitle
        , TextInputLayout passwordOrVerifyBox, TextView requestVerifyCode, TextView verificationCodeTips
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register. The views are stored afterwards in this constructor's parameter order, which a
        // subclass must follow when passing its mapped views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etCpwd = etCpwd;
        this.etPwd = etPwd;
        this.findPasswordTips = findPasswordTips;
        this.layoutRoot = layoutRoot;
        this.newPassword = newPassword;
        this.newPasswordConfirm = newPasswordConfirm;
        this.newPasswordTips = newPasswordTips;
        this.newPasswordTitle = newPasswordTitle;
        this.passwordOrVerifyBox = passwordOrVerifyBox;
        this.requestVerifyCode = requestVerifyCode;
        this.verificationCodeTips = verificationCodeTips;
    }
    @Deprecated
    public static LoginFindpwdFragmentBinding bind(View view, Object component) {
        // The component is taken as a plain Object and handed straight to ViewDataBinding.bind.
        // The cast assumes the view came from login_findpwd_fragment.
        return (LoginFindpwdFragmentBinding) ViewDataBinding.bind(component, view, R.layout.login_findpwd_fragment);
    }
    @Deprecated
    public static LoginFindpwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LoginFindpwdFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_findpwd_fragment,
                root, attachToRoot, component);
    }
    @Deprecated
    public static LoginFindpwdFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // There is no parent and attachToRoot is false, so the returned root is not attached and
        // the caller adds it to a container.
        return (LoginFindpwdFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_findpwd_fragment,
                null, false, component);
    }
    public static LoginFindpwdFragmentBinding inflate(LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginFindpwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginFindpwdFragmentBinding bind(View view) {
        // touches DataBindingUtil so its mapper is initialized
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Abstract, so the concrete binding decides which views a new view model refreshes and when.
     */
    public abstract void setViewModel(LoginViewModel ViewModel);

    public LoginViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null if none was set.
        return mViewModel;
    }

}
