/*
 * Binds the main_bottom_tab_new layout. It exposes four tab containers, each holding a normal
 * image and a selected image, plus an open-live image, an anchor group and two background views,
 * along with a bindable MainViewModel. The static inflate and bind overloads resolve the layout
 * id, and the overloads without a component argument supply DataBindingUtil's default one. A
 * concrete subclass implements setViewModel and applies the view model's values to these views.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MainViewModel;

public abstract class MainBottomTabNewBinding extends ViewDataBinding {
  /**
   * In the implementation, ivTab1 is visible while tab position 0 is not selected and ivTab1S is
   * visible while it is. Tabs 2 to 4 pair up the same way at positions 1 to 3, and each normal
   * image and its selected image load from the view model's tabUrl with false and true
   * respectively.
   */
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab1S;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab2S;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab3S;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab4S;

  /**
   * This view is found by id only; the implementation binds no value or listener to it.
   */
  @NonNull
  public final ImageView layoutOpenLive;

  /**
   * llTab1 through llTab4 are the click targets for the four tabs. The implementation gives each
   * one a throttled listener that forwards the click to the view model's onClick.
   */
  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  /**
   * The implementation ties this group's visibility to the view model's bindAnchorShow value.
   */
  @NonNull
  public final Group mainTabAnchorGroup;

  /**
   * mainTabBg and mainTabMiddleBg are found by id only and receive no bindings.
   */
  @NonNull
  public final View mainTabBg;

  @NonNull
  public final View mainTabMiddleBg;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass reads views from its bindings
   * array, because every view here is typed only by position.
   */
  public MainBottomTabNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab1, ImageView ivTab1S, ImageView ivTab2, ImageView ivTab2S, ImageView ivTab3,
      ImageView ivTab3S, ImageView ivTab4, ImageView ivTab4S, ImageView layoutOpenLive,
      LinearLayout llTab1, LinearLayout llTab2, LinearLayout llTab3, LinearLayout llTab4,
      Group mainTabAnchorGroup, View mainTabBg, View mainTabMiddleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab1S = ivTab1S;
    this.ivTab2 = ivTab2;
    this.ivTab2S = ivTab2S;
    this.ivTab3 = ivTab3;
    this.ivTab3S = ivTab3S;
    this.ivTab4 = ivTab4;
    this.ivTab4S = ivTab4S;
    this.layoutOpenLive = layoutOpenLive;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.mainTabAnchorGroup = mainTabAnchorGroup;
    this.mainTabBg = mainTabBg;
    this.mainTabMiddleBg = mainTabMiddleBg;
  }

  /**
   * The implementation stores the model, raises its view-model dirty flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainBottomTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainBottomTabNewBinding>inflateInternal(inflater, R.layout.main_bottom_tab_new, root, attachToRoot, component);
  }

  @NonNull
  public static MainBottomTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainBottomTabNewBinding>inflateInternal(inflater, R.layout.main_bottom_tab_new, null, false, component);
  }

  public static MainBottomTabNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBottomTabNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainBottomTabNewBinding)bind(component, view, R.layout.main_bottom_tab_new);
  }
}
