/*
 * Concrete binding for the big-spin win dialog that finds its seven views once, through a fixed
 * id-to-slot table, and passes them to the parent constructor. The layout has no variables and no
 * observed fields. Binding work therefore reduces to setting and clearing one dirty-flag word
 * under the instance lock.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class DialogBigSpinWinBindingImpl extends DialogBigSpinWinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this table, not the field order: llGiftContainerRoot takes slot 3, so the
    // constructor passes bindings[3] as its last argument.
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.llGiftContainer, 2);
    sViewsWithIds.put(R.id.llGiftContainerRoot, 3);
    sViewsWithIds.put(R.id.llGiftContainer1, 4);
    sViewsWithIds.put(R.id.llGiftContainer2, 5);
    sViewsWithIds.put(R.id.llGiftContainer3, 6);
  }

  private long mDirtyFlags = -1L;

  public DialogBigSpinWinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 7 covers the root in slot 0 and the six ids mapped to slots 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogBigSpinWinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.flContainer.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so a first executeBindings is scheduled right
    // after construction.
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
    // Reports every variable id as handled even though the layout declares none, so any
    // setVariable call returns true.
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
