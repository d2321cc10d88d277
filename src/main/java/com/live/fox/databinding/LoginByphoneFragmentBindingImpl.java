/*
 * Binds the phone-login layout to a LoginViewModel, so the phone field shows the view model's
 * account LiveData and edits flow back into it. setViewModel, invalidateAll and the LiveData
 * observer each set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes only what they mark. The text watcher
 * behind the write-back is installed only on a full invalidation.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

import bindingadapters.TextBindingAdapters;
import livedata.ObservableValue;

public class LoginByphoneFragmentBindingImpl extends LoginByphoneFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slots 0 and 1 (root and phone field) are
        // not listed because they are located through their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_type, 2);
        sViewsWithIds.put(R.id.register_tips, 3);
        sViewsWithIds.put(R.id.register_hint, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.et_nickname, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.get_phone_code, 8);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // writes the edited text back into viewModel.getAccount()
            String viewModelAccountUsername = TextBindingAdapters.getTextString(LoginByphoneFragmentBindingImpl.this.etPhone);
            MutableLiveData<String> viewModelAccount = null;
            LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // The typed text is stored only when both the view model and its account LiveData
            // exist. Otherwise the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAccount = viewModel.account();

                viewModelJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelAccount.setValue(((String) (viewModelAccountUsername)));
                }
            }
        }
    };

    /**
     * Pending-work bits: 0x1 means the account LiveData changed, 0x2 the view model was replaced,
     * and 0x4 a full invalidation. Starting at -1 keeps everything pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LoginByphoneFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of view slots: root, phone field, and the seven ids mapped above (slots 2
        // to 8).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginByphoneFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData registration
        // in slot 0 made by executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[3]
            , (TabLayout) bindings[2]
            );
        this.etPhone.setTag(null);
        this.layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes executeBindings refresh
                // both the text and the watcher.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the view model, is accepted. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (6 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // The field is set before the dirty bit so that the scheduled executeBindings reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((ObservableValue<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(ObservableValue<String> ViewModelUsername, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        // current value of viewModel.getAccount()
        String viewModelAccountUsername1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

                LiveData viewModelAccount = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelAccount = viewModel.account();
                }

                // Called even when the view model is null, so passing null drops the observer on a
                // previous model's LiveData.
                updateLiveDataRegistration(0, viewModelAccount);

                if (viewModelAccount != null) {
                    viewModelAccountUsername1 = (String) viewModelAccount.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapters.setTextValue(this.etPhone, viewModelAccountUsername1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: after the first bind, setViewModel leaves only 0x2. Since 0x2 & 0x7 is
            // nonzero the text is refreshed, but 0x2 & 0x4 is 0, so the watcher is not added
            // again.
            TextBindingAdapters.setTextWatcher(this.etPhone, etPhoneandroidTextAttrChanged);
        }
    }
}
