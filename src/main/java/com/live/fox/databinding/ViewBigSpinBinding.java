/*
 * Holds typed references to the views of the view_big_spin layout and one bindable variable, a
 * BigSpinViewModel, that the layout's expressions can read. The layout includes two BigSpinView
 * instances, two tab views and two pop-up views, each exposed as its own final field. Instances
 * come from the static inflate methods, which inflate R.layout.view_big_spin, or from bind, which
 * wraps an existing view. Overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.BigSpinViewModel;
import live.kotlin.code.widget.BigSpinCoinsPopView;
import live.kotlin.code.widget.BigSpinTimesPopView;
import live.kotlin.code.widget.BigSpinView;

/**
 * Abstract, so the setter for the view model must be supplied by a concrete subclass.
 */
public abstract class ViewBigSpinBinding extends ViewDataBinding {
  @NonNull
  public final BigSpinCoinsPopView bigSpinCoinsPopView;

  @NonNull
  public final BigSpinTimesPopView bigSpinTimesPopView;

  /**
   * Typed as a plain View, so only View members are available here, unlike the typed spin and
   * pop-up fields.
   */
  @NonNull
  public final View coinSpinTabBtn;

  @NonNull
  public final BigSpinView coinSpinView;

  @NonNull
  public final View freeSpinTabBtn;

  @NonNull
  public final BigSpinView freeSpinView;

  @NonNull
  public final ImageView ivAnimSwitch;

  @NonNull
  public final ImageView ivBottomSettings;

  @NonNull
  public final ImageView ivLightAnim;

  @NonNull
  public final ImageView ivLogoTh;

  @NonNull
  public final ImageView ivLogoVi;

  @NonNull
  public final ImageView ivRecords;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final View timesPopMask;

  /**
   * Kept as a separate field from timesPopMask because the layout holds two distinct views with
   * these ids.
   */
  @NonNull
  public final View timesPopMask1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinTab;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTimes;

  @Bindable
  protected BigSpinViewModel mViewModel;

  public ViewBigSpinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BigSpinCoinsPopView bigSpinCoinsPopView, BigSpinTimesPopView bigSpinTimesPopView,
      View coinSpinTabBtn, BigSpinView coinSpinView, View freeSpinTabBtn, BigSpinView freeSpinView,
      ImageView ivAnimSwitch, ImageView ivBottomSettings, ImageView ivLightAnim, ImageView ivLogoTh,
      ImageView ivLogoVi, ImageView ivRecords, ImageView ivRules, LinearLayout llCharge,
      View timesPopMask, View timesPopMask1, TextView tvBalance, TextView tvCoin, TextView tvCoinTab,
      TextView tvFree, TextView tvTab, TextView tvTimes) {
    // The local field count lets the base class size its tracking of observable fields for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigSpinCoinsPopView = bigSpinCoinsPopView;
    this.bigSpinTimesPopView = bigSpinTimesPopView;
    this.coinSpinTabBtn = coinSpinTabBtn;
    this.coinSpinView = coinSpinView;
    this.freeSpinTabBtn = freeSpinTabBtn;
    this.freeSpinView = freeSpinView;
    this.ivAnimSwitch = ivAnimSwitch;
    this.ivBottomSettings = ivBottomSettings;
    this.ivLightAnim = ivLightAnim;
    this.ivLogoTh = ivLogoTh;
    this.ivLogoVi = ivLogoVi;
    this.ivRecords = ivRecords;
    this.ivRules = ivRules;
    this.llCharge = llCharge;
    this.timesPopMask = timesPopMask;
    this.timesPopMask1 = timesPopMask1;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvCoinTab = tvCoinTab;
    this.tvFree = tvFree;
    this.tvTab = tvTab;
    this.tvTimes = tvTimes;
  }

  /**
   * Abstract; the concrete binding decides how a new view model reaches the layout, and null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable BigSpinViewModel viewModel);

  @Nullable
  public BigSpinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflate(inflater, defaultComponent) and then inflateInternal with a null root
    // and attachToRoot false, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBigSpinBinding>inflateInternal(inflater, R.layout.view_big_spin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the root view detached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ViewBigSpinBinding>inflateInternal(inflater, R.layout.view_big_spin, null, false, component);
  }

  public static ViewBigSpinBinding bind(@NonNull View view) {
    // For a view already inflated from view_big_spin, this wraps it instead of inflating a new
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBigSpinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding that comes back was made for the view_big_spin layout
    // id.
    return (ViewBigSpinBinding)bind(component, view, R.layout.view_big_spin);
  }
}
