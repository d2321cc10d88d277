/*
 * Exposes typed references to a toolbar layout's five views: two images, a title text, a
 * right-hand text and the enclosing ConstraintLayout. It also offers static factories that either
 * inflate R.layout.layout_engine_full_toolbar or attach to an already inflated view. Each inflate
 * and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. Those calls create the concrete subclass, which fills the fields through the
 * constructor.
 */
package com.drake.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.R;

public abstract class LayoutEngineFullToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIvRight;

  @NonNull
  public final ImageView actionLeft;

  @NonNull
  public final TextView actionRight;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ConstraintLayout actionbar;

  /**
   * Views arrive in field order, not layout order, so a subclass must pass each one into its
   * matching parameter; the fields are final and set only here.
   */
  public LayoutEngineFullToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIvRight, ImageView actionLeft, TextView actionRight, TextView actionTitle,
      ConstraintLayout actionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIvRight = actionIvRight;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.actionTitle = actionTitle;
    this.actionbar = actionbar;
  }

  @NonNull
  public static LayoutEngineFullToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with a null component, so the result is the same as calling the four-argument form
    // without a binding component.
    return inflate(inflater, root, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LayoutEngineFullToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutEngineFullToolbarBinding>inflateInternal(inflater, R.layout.layout_engine_full_toolbar, root, attachToParent, component);
  }

  @NonNull
  public static LayoutEngineFullToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The null resolves to the Object component overload, which inflates with no parent and
    // attachToParent false, so the returned root is detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutEngineFullToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEngineFullToolbarBinding>inflateInternal(inflater, R.layout.layout_engine_full_toolbar, null, false, component);
  }

  public static LayoutEngineFullToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEngineFullToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells bind which layout the given view must come from.
    return (LayoutEngineFullToolbarBinding)bind(component, view, R.layout.layout_engine_full_toolbar);
  }
}
