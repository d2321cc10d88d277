/*
 * Declares the binding type for the login_bypwd_fragment layout: five views held as final fields,
 * plus a view model and a page type. Every static factory ends in ViewDataBinding.bind or
 * inflateInternal with this layout id, and the result is cast to this type. The two setters are
 * abstract, so the subclass decides how a new value reaches the views.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.LoginViewModel;

public abstract class LoginBypwdFragmentBinding extends ViewDataBinding {
    public final android.widget.Button btnLogin;
    public final com.google.android.material.textfield.TextInputEditText etPhonecode;
    public final TextView getPhoneCode;
    public final LinearLayout layoutRoot;
    public final TextView tvNum;
    /**
     * Both are written only by the subclass setters and returned unchanged by the getters. Each
     * stays null until its setter runs.
     */
    protected LoginPageType mLoginPageType;
    protected LoginViewModel mViewModel;

    public LoginBypwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin, TextInputEditText etPhonecode, TextView getPhoneCode, LinearLayout layoutRoot
        , TextView tvNum) {
        // _localFieldCount sizes the observable slots the subclass will register. The views are
        // then stored in this constructor's parameter order, which the subclass follows when
        // passing its mapped views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhonecode = etPhonecode;
        this.getPhoneCode = getPhoneCode;
        this.layoutRoot = layoutRoot;
        this.tvNum = tvNum;
    }
    @Deprecated
    public static LoginBypwdFragmentBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from login_bypwd_fragment.
        return (LoginBypwdFragmentBinding) ViewDataBinding.bind(component, view, R.layout.login_bypwd_fragment);
    }
    @Deprecated
    public static LoginBypwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LoginBypwdFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_bypwd_fragment,
                root, attachToRoot, component);
    }
    @Deprecated
    public static LoginBypwdFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // There is no parent and attachToRoot is false, so the caller has to add the returned root
        // view to a container itself.
        return (LoginBypwdFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_bypwd_fragment,
                null, false, component);
    }
    public static LoginBypwdFragmentBinding inflate(LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginBypwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginBypwdFragmentBinding bind(View view) {
        // touches DataBindingUtil so its mapper is initialized
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setLoginPageType(LoginPageType LoginPageType);

    public LoginPageType getLoginPageType() {
        // Returns whatever setLoginPageType last stored, or null if it was never called.
        return mLoginPageType;
    }

    public abstract void setViewModel(LoginViewModel ViewModel);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

}
