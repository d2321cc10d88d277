/*
 * Exposes typed references to the five views of R.layout.layout_engine_toolbar: two images, a
 * title text, a right-hand text and the enclosing ConstraintLayout. It matches
 * LayoutEngineFullToolbarBinding field for field; only the layout resource passed to the factories
 * differs. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which creates the subclass that fills the fields.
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

public abstract class LayoutEngineToolbarBinding extends ViewDataBinding {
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
   * Parameters follow field order rather than layout order; the final fields are assigned only
   * here, so each view must land in its own parameter.
   */
  public LayoutEngineToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static LayoutEngineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // A null component makes this the same as the four-argument form without a binding component.
    return inflate(inflater, root, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LayoutEngineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutEngineToolbarBinding>inflateInternal(inflater, R.layout.layout_engine_toolbar, root, attachToParent, component);
  }

  @NonNull
  public static LayoutEngineToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The null selects the Object component overload, giving a detached root with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutEngineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEngineToolbarBinding>inflateInternal(inflater, R.layout.layout_engine_toolbar, null, false, component);
  }

  public static LayoutEngineToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEngineToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so bind knows which layout the view must come from.
    return (LayoutEngineToolbarBinding)bind(component, view, R.layout.layout_engine_toolbar);
  }
}
