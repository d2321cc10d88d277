/*
 * Binds the password-login layout to a LoginViewModel in four ways: the code field mirrors the
 * vcode LiveData both ways, the get-code label shows the countdown text, and two views forward
 * clicks to the view model. Each state change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots the bits and uses masks to refresh only the views whose inputs
 * changed. LiveData observers live in local slots 0 and 1, and the click listener objects are
 * created once and reused across view models.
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

import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.LoginViewModel;

import bindingadapters.TextBindingAdapters;
import live.kotlin.code.widget.ViewExtensionsKt;
import livedata.ObservableValue;

public class LoginBypwdFragmentBindingImpl extends LoginBypwdFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_num needs an id entry (slot 4). Slots 0 to 3 are located through their binding
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.tv_num, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhonecodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // writes the edited text back into viewModel.getVcode()
            String viewModelVcode = TextBindingAdapters.getTextString(LoginBypwdFragmentBindingImpl.this.etPhonecode);
            MutableLiveData<String> viewModelVcode1 = null;
            LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // The typed code is written into vcode only when both the view model and that LiveData
            // exist. Otherwise the edit is discarded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelVcode1 = viewModel.getVcode();

                viewModelJavaLangObjectNull = (viewModelVcode1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelVcode1.setValue(((String) (viewModelVcode)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means vcode changed, 0x2 the countdown text changed, 0x8 the view model was
     * replaced, and 0x10 a full invalidation. Starting at -1 keeps everything pending until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public LoginBypwdFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginBypwdFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 holds vcode and slot 1 holds the countdown text.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            );
        this.btnLogin.setTag(null);
        this.etPhonecode.setTag(null);
        this.getPhoneCode.setTag(null);
        this.layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Accepts variable ids 2 (page type) and 6 (view model). Any other id returns false.
        if (2 == variableId) {
            setLoginPageType((LoginPageType) variable);
        }
        else if (6 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginPageType(LoginPageType LoginPageType) {
        // Only stores the value. No dirty bit is set and executeBindings never reads it, so a new
        // page type changes no view.
        this.mLoginPageType = LoginPageType;
    }
    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // 0x8 falls inside every mask used by executeBindings, so a new model refreshes the code
        // text, the countdown label and both click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: slot 0 sets bit 0x1
        // and slot 1 sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhonecode((ObservableValue<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCodeTxt((ObservableValue<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhonecode(ObservableValue<String> ViewModelPhonecode, int fieldId) {
        // fieldId 0 signals a whole-value change. Any other id is ignored and returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCodeTxt(ObservableValue<String> ViewModelSmsCodeTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        String viewModelVcodeJavaLangObjectNull;
        GetPhoneCodeClickListener viewModelOnGetPhoneCodeAndroidViewViewOnClickListener;
        String viewModelCountdownTextJavaLangObjectNull;
        DoRegisterClickListener viewModelDoRegisterApiAndroidViewViewOnClickListener;

        // 0x1b is the union of every bit this class sets. The inner masks are 0x19 for vcode, 0x18
        // for the listeners and 0x1a for the countdown. Example: a countdown tick sets only 0x2.
        // Then 0x2 & 0x1a refreshes the label, while 0x2 & 0x19 and 0x2 & 0x18 are 0, so the code
        // field and listeners are left alone.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {

                        LiveData viewModelVcode = null;
                        if (viewModel != null) {
                            viewModelVcode = viewModel.getVcode();
                        }

                        // Registered even with a null view model, so passing null detaches the
                        // observer from a previous model's LiveData.
                        updateLiveDataRegistration(0, viewModelVcode);

                        if (viewModelVcode != null) {
                            viewModelVcodeJavaLangObjectNull = (String) viewModelVcode.getValue();
                        } else {
                            viewModelVcodeJavaLangObjectNull = null;
                        }
                } else {
                    viewModelVcodeJavaLangObjectNull = null;
                }
                // With a null view model both listeners stay null, and null is what
                // setThrottledClickListener receives for both views.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                        // click listeners are created once and then pointed at the current view model
                        viewModelDoRegisterApiAndroidViewViewOnClickListener = this.mViewModelDoRegisterApiAndroidViewViewOnClickListener;
                        if (viewModelDoRegisterApiAndroidViewViewOnClickListener == null) {
                            viewModelDoRegisterApiAndroidViewViewOnClickListener = new DoRegisterClickListener();
                            this.mViewModelDoRegisterApiAndroidViewViewOnClickListener = viewModelDoRegisterApiAndroidViewViewOnClickListener;
                        }
                        // Reassigning value on every pass keeps each reused listener pointing at
                        // the current view model.
                        viewModelDoRegisterApiAndroidViewViewOnClickListener.value = viewModel;

                        viewModelOnGetPhoneCodeAndroidViewViewOnClickListener = this.mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener;
                        if (viewModelOnGetPhoneCodeAndroidViewViewOnClickListener == null) {
                            viewModelOnGetPhoneCodeAndroidViewViewOnClickListener = new GetPhoneCodeClickListener();
                            this.mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener = viewModelOnGetPhoneCodeAndroidViewViewOnClickListener;
                        }
                        viewModelOnGetPhoneCodeAndroidViewViewOnClickListener.value = viewModel;
                } else {
                    viewModelDoRegisterApiAndroidViewViewOnClickListener = null;
                    viewModelOnGetPhoneCodeAndroidViewViewOnClickListener = null;
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        LiveData viewModelCountdownText = null;
                        if (viewModel != null) {
                            viewModelCountdownText = viewModel.getCountdownText();
                        }

                        updateLiveDataRegistration(1, viewModelCountdownText);

                        if (viewModelCountdownText != null) {
                            viewModelCountdownTextJavaLangObjectNull = (String) viewModelCountdownText.getValue();
                        } else {
                            viewModelCountdownTextJavaLangObjectNull = null;
                        }
                } else {
                    viewModelCountdownTextJavaLangObjectNull = null;
                }
        } else {
            viewModelCountdownTextJavaLangObjectNull = null;
            viewModelVcodeJavaLangObjectNull = null;
            viewModelDoRegisterApiAndroidViewViewOnClickListener = null;
            viewModelOnGetPhoneCodeAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only on a view-model change or a full invalidation, because the listeners
            // depend on nothing else.
            ViewExtensionsKt.setThrottledClickListener(this.btnLogin, viewModelDoRegisterApiAndroidViewViewOnClickListener);
            ViewExtensionsKt.setThrottledClickListener(this.getPhoneCode, viewModelOnGetPhoneCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapters.setTextValue(this.etPhonecode, viewModelVcodeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on a full invalidation (0x10), so the watcher is attached once rather
            // than on every text refresh.
            TextBindingAdapters.setTextWatcher(this.etPhonecode, etPhonecodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextBindingAdapters.setTextValue(this.getPhoneCode, viewModelCountdownTextJavaLangObjectNull);
        }
    }
    /**
     * Sends a login-button click to onRegisterClick on the view model in value. executeBindings
     * assigns value before the listener is attached.
     */
    public static final class DoRegisterClickListener implements View.OnClickListener {
        public LoginViewModel value;
        @Override
        public void onClick(View view) {
            this.value.onRegisterClick(view);
        }
    }
    /**
     * Sends a get-code click to checkAccountRegistered on the view model in value.
     */
    public static final class GetPhoneCodeClickListener implements View.OnClickListener {
        public LoginViewModel value;
        @Override
        public void onClick(View view) {
            this.value.checkAccountRegistered(view);
        }
    }
    /**
     * These fields persist between passes, so each binding keeps one instance of each listener and
     * only swaps its view model.
     */
    private DoRegisterClickListener mViewModelDoRegisterApiAndroidViewViewOnClickListener;
    private GetPhoneCodeClickListener mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener;
}
