/*
 * Copies the txt and txt2 strings of a TestItemModel1 into the two TextViews of the item_test row.
 * setItem and invalidateAll mark bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes those bits, reads the model and pushes both strings through TextBindingAdapters.setText.
 * The model is not registered for observation, so edits inside it only reach the views after
 * setItem or invalidateAll is called again.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;

import live.kotlin.code.viewmodel.uimodel.TestItemModel1;

public class ItemTestBindingImpl extends ItemTestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 3 tagged views of the layout into an array indexed by tag: 0 is the
    // root LinearLayout, 1 and 2 are the TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange has nothing to handle and always returns
    // false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout used to locate this view during mapBindings.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x2 and schedules the first pass, so both
    // TextViews are set, to null, even before setItem is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true while any bit is still waiting for executeBindings.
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
    // Only variable id 1 maps to item; any other id leaves the state untouched and reports false
    // to the caller.
    if (1 == variableId) {
      setItem((TestItemModel1) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TestItemModel1 Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the model as changed. executeBindings tests 0x3, so either this bit or the
      // invalidateAll bit 0x2 triggers a re-read.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so a setItem arriving during this pass sets fresh
    // bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bindTxtAndroidStringTxt = null;
    java.lang.String bindTxt2AndroidStringTxt2 = null;
    TestItemModel1 item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and null is still passed to both
                // TextViews.
                if (item != null) {
                    // read item.txt
                    bindTxtAndroidStringTxt = item.getTxt();
                    // read item.txt2
                    bindTxt2AndroidStringTxt2 = item.getTxt2();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapters.setText(this.mboundView1, bindTxtAndroidStringTxt);
            TextBindingAdapters.setText(this.mboundView2, bindTxt2AndroidStringTxt2);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
