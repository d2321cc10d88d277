/*
 * Binds a password-reset screen's three text fields and two clickable views to a LoginViewModel,
 * tracking pending work in a bit mask of dirty flags. Setting the view model, or a change in one
 * of the three observed password values, sets a bit under a lock and requests a rebind.
 * executeBindings then takes and clears the mask and pushes only the affected values and listeners
 * into the views. Text typed by the user flows back through three inverse listeners that write
 * into the view model's observable values.
 */
package com.live.fox.databinding

import bindingadapters.TextBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.live.fox.R
import com.live.fox.ui.login.LoginPageType
import com.live.fox.ui.login.LoginViewModel
import app.support.ApiConfig
import live.kotlin.code.widget.setThrottledClickListener
import livedata.ObservableValue

class LoginResetpwdFragmentBindingImpl : LoginResetpwdFragmentBinding {
    // Bits 0-2: old, new and confirm password values; bit 3: view model; bit 4: full rebind
    private var mDirtyFlags: Long = -0x1L
    /**
     * Cached listener instances are created on first need in executeBindings and reused, so a new
     * view model only updates their value field.
     */
    private var mViewModelOnFindPasswordAndroidViewViewOnClickListener: FindPasswordClickListener? =
        null
    private var mViewModelOnResetPasswordAndroidViewViewOnClickListener: ResetPasswordClickListener? =
        null
    /**
     * Despite the field name, etCode is wired to oldPassword: the current text is written into
     * that ObservableValue through k. If the view model or the value is null, the typed text is
     * dropped.
     */
    private val etCodeandroidTextAttrChanged =
        InverseBindingListener {
            val etCodeandroidTextString = TextBindingAdapters.getText(etCode)
            var viewModelOldPassword: ObservableValue<String>? = null
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModelOldPassword = viewModel!!.oldPassword.value
                if (viewModelOldPassword != null) {
                    viewModelOldPassword!!.k(etCodeandroidTextString)
                }
            }
        }
    /**
     * Same pattern as the etCode listener, writing the etCpwd text into confirmPassword.
     */
    private val etCpwdandroidTextAttrChanged: InverseBindingListener =
        InverseBindingListener {
            val etCpwdandroidTextString = TextBindingAdapters.getText(etCpwd)
            var viewModelConfirmPassword: ObservableValue<String>? = null
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModelConfirmPassword = viewModel!!.confirmPassword.value
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword!!.k(etCpwdandroidTextString)
                }
            }
        }
    /**
     * Same pattern again, writing the etPwd text into newPassword.
     */
    private val etPwdandroidTextAttrChanged: InverseBindingListener =
        InverseBindingListener {
            val etPwdandroidTextString = TextBindingAdapters.getText(etPwd)
            var viewModelNewPassword: ObservableValue<String>? = null
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModelNewPassword = viewModel!!.newPassword.value
                if (viewModelNewPassword != null) {
                    viewModelNewPassword!!.k(etPwdandroidTextString)
                }
            }
        }

    /**
     * Collects the 12 views under root into an array, using tags plus the id-to-slot table in
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            12,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * The 3 passed to super is the count of observed local fields, matching ids 0 to 2 in
     * onFieldChange. Slots 7 to 11 come from sViewsWithIds; the lower slots are the views found
     * through their binding tags.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        3,
        bindings!![4] as Button,
        bindings!![1] as TextInputEditText,
        bindings!![3] as TextInputEditText,
        bindings!![2] as TextInputEditText,
        bindings!![6] as TextView,
        bindings!![5] as TextView,
        bindings!![0] as ConstraintLayout,
        bindings!![9] as TextInputLayout,
        bindings!![10] as TextInputLayout,
        bindings!![11] as TextView,
        bindings!![8] as TextView,
        bindings!![7] as TextInputLayout
    ) {
        // Tags were only needed to locate views during mapping, so they are cleared here.
        this.btnLogin.setTag(null)
        this.etCode.setTag(null)
        this.etCpwd.setTag(null)
        this.etPwd.setTag(null)
        this.forgetPassword.setTag(null)
        this.layoutRoot.setTag(null)
        setRootTag(root)
        // Schedules the first full bind, which is also the only pass that attaches the text
        // watchers.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: 0x10 on its own passes every mask test in
            // executeBindings, so any earlier pending bits are covered anyway.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for old, 1 for new, 2
        // for confirm password. Any other id returns false and causes no rebind.
        when (localFieldId) {
            0 -> return onChangeViewModelOldPass(
                observable as ObservableValue<String>?,
                fieldId
            )
            1 -> return onChangeViewModelPwd(
                observable as ObservableValue<String>?,
                fieldId
            )
            2 -> return onChangeViewModelCpwd(
                observable as ObservableValue<String>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelOldPass(
        ViewModelOldPass: ObservableValue<String>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the whole value, marks the field dirty; other ids return
        // false.
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            else -> return false
        }
        return true
    }

    private fun onChangeViewModelPwd(
        ViewModelPwd: ObservableValue<String>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            else -> return false
        }
        return true
    }

    private fun onChangeViewModelCpwd(
        ViewModelCpwd: ObservableValue<String>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            else -> return false
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 6 is the only variable this binding accepts; any other id returns false so the caller
        // knows it was not handled.
        if (6 == variableId) {
            setViewModel(variable as LoginViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: LoginViewModel?) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by the bit
        // always reads the new model.
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(6)
        super.requestRebind();
    }

    public override fun executeBindings() {
        var androidViewViewOnClickListenerOldValueViewModelResetPasswordL: ResetPasswordClickListener? =
            null
        var viewModelOldPasswordValueString: String? = null
        var viewModelConfirmPassword: ObservableValue<String>? = null
        var androidViewViewOnClickListenerOldValueViewModelFindPasswordL: FindPasswordClickListener? =
            null
        var viewModelConfirmPasswordValueString: String? = null
        var viewModelNewPasswordValueString: String? = null
        var viewModelNewPassword: ObservableValue<String>? = null
        var viewModelOldPassword: ObservableValue<String>? = null
        val dirtyFlags: Long
        // Taking and clearing the flags in one locked step means a change arriving during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // 0x1f covers all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // Listeners are refreshed only for a view model change or a full rebind. With a null
            // model both locals stay null, and the views receive null listeners below.
            if ((dirtyFlags and 0x18L) != 0L && viewModel != null) {
                androidViewViewOnClickListenerOldValueViewModelResetPasswordL =
                    this.mViewModelOnResetPasswordAndroidViewViewOnClickListener
                if (androidViewViewOnClickListenerOldValueViewModelResetPasswordL == null) {
                    androidViewViewOnClickListenerOldValueViewModelResetPasswordL =
                        ResetPasswordClickListener()
                    this.mViewModelOnResetPasswordAndroidViewViewOnClickListener =
                        androidViewViewOnClickListenerOldValueViewModelResetPasswordL
                }
                androidViewViewOnClickListenerOldValueViewModelResetPasswordL!!.value = viewModel
                androidViewViewOnClickListenerOldValueViewModelFindPasswordL =
                    this.mViewModelOnFindPasswordAndroidViewViewOnClickListener
                if (androidViewViewOnClickListenerOldValueViewModelFindPasswordL == null) {
                    androidViewViewOnClickListenerOldValueViewModelFindPasswordL =
                        FindPasswordClickListener()
                    this.mViewModelOnFindPasswordAndroidViewViewOnClickListener =
                        androidViewViewOnClickListenerOldValueViewModelFindPasswordL
                }
                androidViewViewOnClickListenerOldValueViewModelFindPasswordL!!.value = viewModel
            }
            // 0x19 is the old-password, view-model and full-rebind bits. Example: if only the
            // confirm value changed, the mask is 0x4, so only the 0x1c block runs.
            if ((dirtyFlags and 0x19L) != 0L) {
                viewModelOldPassword =
                    viewModel?.oldPassword?.value
                // Moves observation in slot 0 to the current ObservableValue, which may be null,
                // so later changes to it come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelOldPassword)
                if (viewModelOldPassword != null) {
                    viewModelOldPasswordValueString = viewModelOldPassword.value
                }
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                viewModelNewPassword =
                    viewModel?.newPassword?.value
                updateLiveDataRegistration(1, viewModelNewPassword)
                if (viewModelNewPassword != null) {
                    viewModelNewPasswordValueString = viewModelNewPassword.value
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                viewModelConfirmPassword =
                    viewModel?.confirmPassword?.value
                updateLiveDataRegistration(2, viewModelConfirmPassword)
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordValueString = viewModelConfirmPassword.value
                }
            }
        }
        // Applied outside the 0x1f block so that views still get the listeners, or null, chosen
        // above.
        if ((dirtyFlags and 0x18L) != 0L) {
            this.btnLogin.setThrottledClickListener(androidViewViewOnClickListenerOldValueViewModelResetPasswordL
            )
            this.forgetPassword.setThrottledClickListener(androidViewViewOnClickListenerOldValueViewModelFindPasswordL
            )
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            TextBindingAdapters.setText(this.etCode, viewModelOldPasswordValueString)
        }
        // Text watchers are attached only on a full rebind, because the listener fields and views
        // never change after construction.
        if ((dirtyFlags and 0x10L) != 0L) {
            TextBindingAdapters.setTextWatcher(this.etCode, etCodeandroidTextAttrChanged)
            TextBindingAdapters.setTextWatcher(this.etCpwd, etCpwdandroidTextAttrChanged)
            TextBindingAdapters.setTextWatcher(this.etPwd, etPwdandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            TextBindingAdapters.setText(this.etCpwd, viewModelConfirmPasswordValueString)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextBindingAdapters.setText(this.etPwd, viewModelNewPasswordValueString)
        }
    }

    /**
     * onClick forces value to be non-null; executeBindings sets it before the listener is attached
     * to a view.
     */
    class ResetPasswordClickListener : View.OnClickListener {
        @JvmField
        var value: LoginViewModel? = null

        override fun onClick(arg0: View) {
            // Passes the clicked view to checkResetPassword, which receives the view model's
            // reset-password request.
            value!!.checkResetPassword(arg0)
        }
    }

    /**
     * Bound to forgetPassword; value is set in executeBindings the same way as for the reset
     * listener.
     */
    class FindPasswordClickListener : View.OnClickListener {
        @JvmField
        var value: LoginViewModel? = null

        override fun onClick(arg0: View) {
            val viewModel = value!!
            // isChecked is set before the page switch, so switchPage runs with the flag already
            // true.
            viewModel.isChecked = true
            // Opens the ModifyPwd page for the account returned by ApiConfig.getAccount(), using
            // the clicked view's context.
            viewModel.switchPage(LoginPageType.ModifyPwd, ApiConfig.getAccount(), arg0.context)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps ids of views that have no binding expressions to slots 7 to 11 of the bindings
         * array.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.newPasswordTitle, 8)
            sViewsWithIds.put(R.id.password_or_verify_box, 7)
            sViewsWithIds.put(R.id.newPassword, 9)
            sViewsWithIds.put(R.id.findPasswordTips, 6)
            sViewsWithIds.put(R.id.newPasswordConfirm, 10)
            sViewsWithIds.put(R.id.newPasswordTips, 11)
        }
    }

}
