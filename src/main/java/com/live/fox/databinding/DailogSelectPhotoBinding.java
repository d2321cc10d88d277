/*
 * Gives typed access to the views of the dailog_select_photo layout, a list and three text views,
 * as final fields, and holds a SelectPhotoDialogFragment in mV that a subclass sets through the
 * abstract setV. Callers enter through the static inflate and bind methods. Each one routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dailog_select_photo, which
 * builds the concrete subclass for that layout. The view fields are filled once in the
 * constructor, and only the fragment variable changes afterwards.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;

public abstract class DailogSelectPhotoBinding extends ViewDataBinding {
  public final RecyclerView rvHead;

  public final TextView tvCancel;

  public final TextView tvPhotoAlbum;

  public final TextView tvPhotograph;

  /**
   * Read by the subclass during a bind pass and written only through setV, so getV returns null
   * until setV has been called.
   */
  protected SelectPhotoDialogFragment mV;

  public DailogSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHead, TextView tvCancel, TextView tvPhotoAlbum, TextView tvPhotograph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHead = rvHead;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvPhotograph = tvPhotograph;
  }

  /**
   * An implementation must store the fragment in mV for getV to return it, and it should schedule
   * a rebind so the text views pick up the new value.
   */
  public abstract void setV(SelectPhotoDialogFragment v);

  public SelectPhotoDialogFragment getV() {
    return mV;
  }

  public static DailogSelectPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes a null component down to the four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DailogSelectPhotoBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the two-argument overload below.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DailogSelectPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DailogSelectPhotoBinding>inflateInternal(inflater, R.layout.dailog_select_photo, root, attachToRoot, component);
  }

  @Deprecated
  public static DailogSelectPhotoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DailogSelectPhotoBinding>inflateInternal(inflater, R.layout.dailog_select_photo, null, false, component);
  }

  public static DailogSelectPhotoBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DailogSelectPhotoBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DailogSelectPhotoBinding)bind(component, view, R.layout.dailog_select_photo);
  }
}
