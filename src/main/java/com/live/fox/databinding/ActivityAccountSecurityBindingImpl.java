/*
 * Maps the inflated account security views into typed fields and keeps a bit set of pending
 * changes guarded by this object's lock. Setting the activity variable sets a bit, notifies
 * property observers and schedules a rebind. executeBindings later takes and clears the bits under
 * the lock, and if a relevant bit is set it passes the activity to setThrottledClickListener for
 * the phone-code view and the commit button.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.widget.ViewExtensionsKt;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the array that mapBindings fills; slots 3, 4 and 5
    // match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAccount, 3);
    sViewsWithIds.put(R.id.bind_card_verify_phone, 4);
    sViewsWithIds.put(R.id.etPhoneCode, 5);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has six slots: 0 is the root, 1 and 2 are the two views bound in executeBindings,
    // and 3 to 5 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.bindGetPhoneCode.setTag(null);
    this.btnCommit.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the initial dirty bit so the first executeBindings attaches the click listeners even if
    // setV is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full invalidate; with 0x2 from setV it makes up the 0x6 mask that
        // executeBindings tests.
        mDirtyFlags = 4L;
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
    // Variable id 6 goes to setViewModel and id 4 to setV; any other id returns false, telling the
    // caller the variable was not handled here.
    if (6 == variableId) {
      setViewModel((live.kotlin.code.viewmodel.AccountSecurityViewModel) variable);
    }
    else if (4 == variableId) {
      setV((live.kotlin.code.ui.main.AccountSecurityActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable live.kotlin.code.viewmodel.AccountSecurityViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  public void setV(@Nullable live.kotlin.code.ui.main.AccountSecurityActivity V) {
    this.mV = V;
    synchronized(this) {
        // Bit 0x2 records a new activity: after an earlier pass has cleared the flags to 0, setV
        // leaves them at 2, and 2 & 6 is non-zero, so the listeners are set again.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside the lock means a change made during this pass sets fresh
      // bits for the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Field
    live.kotlin.code.ui.main.AccountSecurityActivity v = mV;
    // Dirty
    if ((dirtyFlags & 0x6L) != 0) {
      ViewExtensionsKt.setThrottledClickListener(this.bindGetPhoneCode, v);
      ViewExtensionsKt.setThrottledClickListener(this.btnCommit, v);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
