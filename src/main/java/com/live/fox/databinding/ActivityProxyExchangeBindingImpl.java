/*
 * Connects the proxy-exchange layout to ProxyExchangeViewModel in both directions. Two LiveData
 * strings from the model are shown in the input field and the money text, edits in the input field
 * are written back through an inverse listener, and the button, delete icon and all-text forward
 * clicks to the model's onClick. Bits in mDirtyFlags record what changed: setViewModel, LiveData
 * callbacks and invalidateAll set them, and executeBindings takes and clears them under the lock,
 * then redoes only the parts those bits cover.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapters;
import callback.ClickCallback;
import livedata.ObservableValue;

import live.kotlin.code.viewmodel.ProxyExchangeViewModel;
import live.kotlin.code.widget.ViewExtensionsKt;

public class ActivityProxyExchangeBindingImpl extends ActivityProxyExchangeBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because every view this class uses has a binding expression and is
        // found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener etDlduihuanandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // writes the edited text back into viewModel.bindCommissionInputMoney
            String text = TextBindingAdapters.getText(etDlduihuan);
            ProxyExchangeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableValue<String> bindCommissionInputMoney = viewModel.getBindCommissionInputMoney();
                if (bindCommissionInputMoney != null) {
                    bindCommissionInputMoney.k(text);
                }
            }
        }
    };

    public ActivityProxyExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProxyExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for bindCurrentCommission and slot 1 for
        // bindCommissionInputMoney, matching the indices given to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags are only needed by mapBindings, so they are cleared once the views are
        // found.
        this.btDlduihuan.setTag(null);
        this.etDlduihuan.setTag(null);
        this.ivDlduihuanDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDlduihuanAll.setTag(null);
        this.tvDlduihuanMoney.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit and replaces the all-ones start value; it is in
                // both masks 0xd and 0xe, so one invalidateAll refreshes both texts and also
                // attaches the listeners, which only this bit does.
                mDirtyFlags = 0x8L;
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
        // 6 is the binding id of the viewModel variable
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.ProxyExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.ProxyExchangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means the model was replaced; it falls in both 0xd and 0xe, so both texts
            // are re-read and both LiveData registrations move to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change needs a rebind; the slot ids come from
        // the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindCurrentCommission((ObservableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindCommissionInputMoney((ObservableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindCurrentCommission(ObservableValue<java.lang.String> ViewModelBindCurrentCommission, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 covers only bindCurrentCommission, so only tvDlduihuanMoney is
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCommissionInputMoney(ObservableValue<java.lang.String> ViewModelBindCommissionInputMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 covers only bindCommissionInputMoney, so only the input field is
                    // rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive while binding set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindCurrentCommissionGet = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelBindCommissionInputMoney = null;
        java.lang.String viewModelBindCommissionInputMoneyGet = null;
        live.kotlin.code.viewmodel.ProxyExchangeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelBindCurrentCommission = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after only bindCurrentCommission changes the flags are 0x1; 0x1 & 0xd is
            // nonzero and 0x1 & 0xe is zero, so only this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindCurrentCommission
                    ViewModelBindCurrentCommission = viewModel.getBindCurrentCommission();
                }
                // Registers the current LiveData under slot 0, replacing the previous one or
                // clearing it when the model is null; LiveData updates reach onFieldChange only
                // after a lifecycle owner has been set on this binding.
                updateLiveDataRegistration(0, ViewModelBindCurrentCommission);

                if (ViewModelBindCurrentCommission != null) {
                    // read viewModel.bindCurrentCommission.getValue()
                    viewModelBindCurrentCommissionGet = ViewModelBindCurrentCommission.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindCommissionInputMoney
                    ViewModelBindCommissionInputMoney = viewModel.getBindCommissionInputMoney();
                }
                updateLiveDataRegistration(1, ViewModelBindCommissionInputMoney);

                if (ViewModelBindCommissionInputMoney != null) {
                    // read viewModel.bindCommissionInputMoney.getValue()
                    viewModelBindCommissionInputMoneyGet = ViewModelBindCommissionInputMoney.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind, not on each text change.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewExtensionsKt.setThrottledClickListener(this.btDlduihuan, mCallback3);
            TextBindingAdapters.setTextWatcher(this.etDlduihuan, etDlduihuanandroidTextAttrChanged);
            ViewExtensionsKt.setThrottledClickListener(this.ivDlduihuanDelete, mCallback2);
            ViewExtensionsKt.setThrottledClickListener(this.tvDlduihuanAll, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or field leaves the value null, which is passed on to setText as is.
            TextBindingAdapters.setText(this.etDlduihuan, viewModelBindCommissionInputMoneyGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindingAdapters.setText(this.tvDlduihuanMoney, viewModelBindCurrentCommissionGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        live.kotlin.code.viewmodel.ProxyExchangeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click is dropped when no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sources 1 to 3 are the three clickable views of this layout
        if (sourceId >= 1 && sourceId <= 3 && viewModelJavaLangObjectNull) {




            // The clicked view itself is passed, so the model tells the button, icon and text
            // apart by that view.
            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
