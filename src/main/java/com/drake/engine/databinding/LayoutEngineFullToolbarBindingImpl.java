/*
 * Fills the full toolbar binding's view fields by scanning the inflated tree once. It tracks
 * whether a rebind is pending with a single dirty flag, guarded by the instance lock. The layout
 * binds no variables or expressions, so a rebind touches no views and only clears the flag.
 */
package com.drake.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.R;

public class LayoutEngineFullToolbarBindingImpl extends LayoutEngineFullToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the five-entry bindings array; slot 0 holds the root
   * actionbar.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.actionLeft, 1);
    sViewsWithIds.put(R.id.actionTitle, 2);
    sViewsWithIds.put(R.id.actionRight, 3);
    sViewsWithIds.put(R.id.actionIvRight, 4);
  }

  public LayoutEngineFullToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The views are looked up before delegating because the superclass receives them as
    // constructor arguments.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutEngineFullToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the root's lookup tag, links the root to this binding, then marks it dirty so a first
    // rebind is scheduled.
    this.actionbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is set; any nonzero value means a pass is pending.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
