/*
 * Concrete binding for the big-spin rules dialog. A static table maps view ids to slots, and the
 * constructor looks those views up once and hands them to the parent. A single dirty-flag word
 * tracks whether a rebind is pending. The layout has no variables or observed fields, so
 * executeBindings only clears that flag.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class DialogBigSpinRulesBindingImpl extends DialogBigSpinRulesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the array that mapBindings returns; slot 0 is the root FrameLayout, which
    // is why the mapped ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llContainer, 1);
    sViewsWithIds.put(R.id.tvRules, 2);
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DialogBigSpinRulesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 5 covers the root in slot 0 plus the four mapped views in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogBigSpinRulesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.live.fox.ui.view.MyWebView) bindings[3]
        );
    this.flContainer.setTag(null);
    // Tags the root with this binding after the FrameLayout's own tag is cleared, so the binding
    // can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
