/*
 * Holds direct references to seven views of the dialog_big_spin_win layout: a root FrameLayout, an
 * ImageView and five LinearLayouts. Static inflate overloads without a component argument forward
 * to the ones that take one, supplying DataBindingUtil's default component. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.dialog_big_spin_win, and bind does the same for a
 * view that is already inflated. The fields are final and set only in the constructor, so the set
 * of views is fixed for the life of an instance.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class DialogBigSpinWinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final LinearLayout llGiftContainer1;

  @NonNull
  public final LinearLayout llGiftContainer2;

  @NonNull
  public final LinearLayout llGiftContainer3;

  @NonNull
  public final LinearLayout llGiftContainerRoot;

  /**
   * Parameter order follows the field order, not the slot order of the view lookup, so a caller
   * must match views to parameters by name.
   */
  public DialogBigSpinWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivBg, LinearLayout llGiftContainer,
      LinearLayout llGiftContainer1, LinearLayout llGiftContainer2, LinearLayout llGiftContainer3,
      LinearLayout llGiftContainerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.llGiftContainer = llGiftContainer;
    this.llGiftContainer1 = llGiftContainer1;
    this.llGiftContainer2 = llGiftContainer2;
    this.llGiftContainer3 = llGiftContainer3;
    this.llGiftContainerRoot = llGiftContainerRoot;
  }

  /**
   * With attachToRoot true the inflated tree is added to root at once; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static DialogBigSpinWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBigSpinWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBigSpinWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBigSpinWinBinding>inflateInternal(inflater, R.layout.dialog_big_spin_win, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBigSpinWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBigSpinWinBinding>inflateInternal(inflater, R.layout.dialog_big_spin_win, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_big_spin_win rather than inflating a new one.
   */
  public static DialogBigSpinWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBigSpinWinBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBigSpinWinBinding)bind(component, view, R.layout.dialog_big_spin_win);
  }
}
