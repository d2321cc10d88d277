/*
 * Exposes five views of login_activity and two bindable variables, a View and a LoginViewModel.
 * The static inflate and bind overloads all end in ViewDataBinding with R.layout.login_activity,
 * so every path returns this type. The getters read the protected fields directly. The setters are
 * abstract, so a concrete subclass decides whether setting a variable triggers a rebind. The field
 * layoutRoot and the title view are also reachable through these fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

@SuppressWarnings("unused")
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout loginFrameLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the abstract setView. Protected so the subclass can assign it.
   */
  @Bindable
  protected View mView;

  /**
   * Holds the model whose title text the subclass binds into tvTitle.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Stores the five resolved views in order. _localFieldCount tells ViewDataBinding how many
   * observable fields it tracks, and the concrete subclass passes 1.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogin, ImageView layoutBack, ConstraintLayout layoutRoot,
      FrameLayout loginFrameLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogin = ivLogin;
    this.layoutBack = layoutBack;
    this.layoutRoot = layoutRoot;
    this.loginFrameLayout = loginFrameLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller places the returned root
    // view itself.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is chosen by R.layout.login_activity. The cast holds only for a view
    // inflated from that layout.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }

  /**
   * Abstract so the subclass can decide whether setting the view marks anything dirty.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    // Returns the last value passed to setView, or null if none has been set.
    return mView;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Null until setViewModel has stored a model.
    return mViewModel;
  }
}
