/*
 * Gives typed access to the views of the dialog_big_spin_records layout as final fields: two plain
 * View tab buttons, a ClassicsHeader, a RecyclerView and two tab labels. It also holds a
 * BigSpinRecordsViewModel in mViewModel, written through the abstract setViewModel by the layout's
 * concrete subclass and read back by getViewModel. The static inflate and bind methods pass
 * R.layout.dialog_big_spin_records to ViewDataBinding, which builds that subclass. Overloads
 * without a component pass null down to the deprecated ones.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

import live.kotlin.code.viewmodel.BigSpinRecordsViewModel;

public abstract class DialogBigSpinRecordsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setting a click listener or visibility are
   * reachable through this field.
   */
  public final View coinSpinReocrdTabBtn;

  public final View freeSpinRecordTabBtn;

  public final ClassicsHeader header;

  public final RecyclerView rvNotice;

  public final TextView tvCoinTab;

  public final TextView tvFree;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  protected BigSpinRecordsViewModel mViewModel;

  public DialogBigSpinRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View coinSpinReocrdTabBtn, View freeSpinRecordTabBtn,
      ClassicsHeader header, RecyclerView rvNotice, TextView tvCoinTab, TextView tvFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinSpinReocrdTabBtn = coinSpinReocrdTabBtn;
    this.freeSpinRecordTabBtn = freeSpinRecordTabBtn;
    this.header = header;
    this.rvNotice = rvNotice;
    this.tvCoinTab = tvCoinTab;
    this.tvFree = tvFree;
  }

  /**
   * getViewModel reads mViewModel, so an implementation that does not store the model there leaves
   * getViewModel returning null.
   */
  public abstract void setViewModel(BigSpinRecordsViewModel viewModel);

  public BigSpinRecordsViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogBigSpinRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument overload, which performs the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DialogBigSpinRecordsBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent and no component.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogBigSpinRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogBigSpinRecordsBinding>inflateInternal(inflater, R.layout.dialog_big_spin_records, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogBigSpinRecordsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogBigSpinRecordsBinding>inflateInternal(inflater, R.layout.dialog_big_spin_records, null, false, component);
  }

  public static DialogBigSpinRecordsBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogBigSpinRecordsBinding bind(View view, Object component) {
    // Binds a view already inflated from dialog_big_spin_records instead of inflating a new one.
    return (DialogBigSpinRecordsBinding)bind(component, view, R.layout.dialog_big_spin_records);
  }
}
