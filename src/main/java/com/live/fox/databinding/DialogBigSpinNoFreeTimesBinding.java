/*
 * Gives typed access to the views of the dialog_big_spin_no_free_times layout as final fields: an
 * outer FrameLayout, an inner LinearLayout, a close ImageView and a rules TextView. The class
 * declares no data variable, so it offers view access only. Callers get an instance through the
 * static inflate or bind methods, which pass R.layout.dialog_big_spin_no_free_times to
 * ViewDataBinding and receive the concrete subclass for that layout. The constructor sets the
 * fields once.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class DialogBigSpinNoFreeTimesBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  public final ImageView ivClose;

  public final LinearLayout llContainer;

  public final TextView tvRules;

  public DialogBigSpinNoFreeTimesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, ImageView ivClose, LinearLayout llContainer,
      TextView tvRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvRules = tvRules;
  }

  public static DialogBigSpinNoFreeTimesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the chain ends in inflateInternal with the given root and
    // attachToRoot values.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DialogBigSpinNoFreeTimesBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogBigSpinNoFreeTimesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogBigSpinNoFreeTimesBinding>inflateInternal(inflater, R.layout.dialog_big_spin_no_free_times, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogBigSpinNoFreeTimesBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogBigSpinNoFreeTimesBinding>inflateInternal(inflater, R.layout.dialog_big_spin_no_free_times, null, false, component);
  }

  public static DialogBigSpinNoFreeTimesBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogBigSpinNoFreeTimesBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DialogBigSpinNoFreeTimesBinding)bind(component, view, R.layout.dialog_big_spin_no_free_times);
  }
}
