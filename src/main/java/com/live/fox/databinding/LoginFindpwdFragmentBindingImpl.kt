/*
 * Binds a LoginViewModel to a form for resetting a password: a code field, a new password field, a
 * confirm field, a countdown text view that requests a code, and a submit button. Four nested
 * observables are registered as local fields 0 to 3: the code, the countdown text, the confirm
 * password and the new password. When one of them changes, onFieldChange sets that field's bit,
 * and the next executeBindings pass pushes the new value into its view. Three
 * InverseBindingListeners carry typed text back into the same observables. The text watchers that
 * call them are attached only on the invalidateAll pass. Two cached click listeners forward clicks
 * to the current view model.
 */
package com.live.fox.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import bindingadapters.TextBindingAdapters
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.live.fox.R
import com.live.fox.ui.login.LoginViewModel
import live.kotlin.code.widget.setThrottledClickListener
import livedata.ObservableValue

open class LoginFindpwdFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : LoginFindpwdFragmentBinding(bindingComponent, root, 4,
    bindings[5] as Button?,
    bindings[1] as TextInputEditText?,
    bindings[4] as TextInputEditText?,
    bindings[3] as TextInputEditText?,
    bindings[6] as TextView?,
    bindings[0] as ConstraintLayout?,
    bindings[10] as TextInputLayout?,
    bindings[11] as TextInputLayout?,
    bindings[12] as TextView?,
    bindings[9] as TextView?,
    bindings[7] as TextInputLayout?,
    bindings[2] as TextView?,
    bindings[8] as TextView?
) {

    /**
     * This listener and the one below are created once and kept, then re-pointed at each new view
     * model in executeBindings.
     */
    private var mGetPhoneCodeClickListener: GetPhoneCodeClickListener? = null

    private var mResetPasswordClickListener: ResetPasswordClickListener? = null

    /**
     * Copies the code field's text into the observable held by vcode. Nothing is written if there
     * is no view model or if vcode holds null.
     */
    private val etCodeTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextBindingAdapters.getTextString(etCode)

            val viewModel = mViewModel
            if (viewModel != null) {
                // vcode's value is itself an ObservableValue; that inner observable is the one
                // registered in executeBindings and the one written here.
                val liveDataVcode = viewModel.vcode.value
                if (liveDataVcode != null) {
                    liveDataVcode.value = textString
                }
            }
        }
    }

    private val etCpwdTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextBindingAdapters.getTextString(etCpwd)

            val viewModel = mViewModel
            if (viewModel != null) {
                val liveDataResetPasswordConfirm = viewModel.resetConfirmPassword.value
                if (liveDataResetPasswordConfirm != null) {
                    liveDataResetPasswordConfirm.value = textString
                }
            }
        }
    }

    private val etPwdTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextBindingAdapters.getTextString(etPwd)

            val viewModel = mViewModel
            if (viewModel != null) {
                val liveDataResetPasswordNew = viewModel.resetNewPassword.value
                if (liveDataResetPasswordNew != null) {
                    liveDataResetPasswordNew.value = textString
                }
            }
        }
    }

    /**
     * Bits: 1 code, 2 countdown text, 4 confirm password, 8 new password, 16 view model, 32
     * invalidateAll. init replaces the initial -1 with 32.
     */
    private var mDirtyFlags = -1L

    /**
     * The tag of each bound view (slots 0 to 5) is cleared, and setRootTag then ties the root to
     * this binding.
     */
    init {
        btnLogin.tag = null
        etCode.tag = null
        etCpwd.tag = null
        etPwd.tag = null
        layoutRoot.tag = null
        requestVerifyCode.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)
    )

    override fun executeBindings() {
        var viewModelCountdownText: String? = null
        var viewModelVcode: String? = null
        var viewModelResetNewPassword: String? = null
        var viewModelResetConfirmPassword: String? = null
        var viewModelResetPasswordOnClickListener: ResetPasswordClickListener? = null
        var viewModelVerifyCodeOnClickListener: GetPhoneCodeClickListener? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val viewModel = mViewModel
        // Mask 63 covers every bit. Each field group uses its own bit plus 48, so a new view model
        // or invalidateAll refreshes every group.
        if ((dirtyFlags and 63L) != 0L) {

            // With no view model this block is skipped, so both listener locals stay null.
            if ((dirtyFlags and 48L) != 0L && viewModel != null) {

                // Listener instances are cached and only re-pointed at the current view model
                viewModelVerifyCodeOnClickListener = mGetPhoneCodeClickListener ?: GetPhoneCodeClickListener().also {
                    mGetPhoneCodeClickListener = it
                }
                // value must be assigned here, before setThrottledClickListener attaches the
                // listener, because reading the lateinit value in onClick before assignment
                // throws.
                viewModelVerifyCodeOnClickListener.value = viewModel

                viewModelResetPasswordOnClickListener = mResetPasswordClickListener ?: ResetPasswordClickListener().also {
                    mResetPasswordClickListener = it
                }
                viewModelResetPasswordOnClickListener.value = viewModel
            }

            if ((dirtyFlags and 49L) != 0L) {

                // A change to only the code field sets bit 1, which matches mask 49 but not 52 or
                // 56, so only this group and the etCode update run.
                val liveDataVcode = viewModel?.vcode?.value
                updateLiveDataRegistration(0, liveDataVcode)

                if (liveDataVcode != null) {
                    viewModelVcode = liveDataVcode.value
                }
            }

            if ((dirtyFlags and 50L) != 0L) {

                val liveDataCountdownText = viewModel?.countdownText?.value
                updateLiveDataRegistration(1, liveDataCountdownText)

                if (liveDataCountdownText != null) {
                    viewModelCountdownText = liveDataCountdownText.value
                }
            }

            if ((dirtyFlags and 52L) != 0L) {

                val liveDataResetPasswordConfirm = viewModel?.resetConfirmPassword?.value
                updateLiveDataRegistration(2, liveDataResetPasswordConfirm)

                if (liveDataResetPasswordConfirm != null) {
                    viewModelResetConfirmPassword = liveDataResetPasswordConfirm.value
                }
            }

            if ((dirtyFlags and 56L) != 0L) {

                val liveDataResetPasswordNew = viewModel?.resetNewPassword?.value
                updateLiveDataRegistration(3, liveDataResetPasswordNew)

                if (liveDataResetPasswordNew != null) {
                    viewModelResetNewPassword = liveDataResetPasswordNew.value
                }
            }
        }

        if ((dirtyFlags and 48L) != 0L) {

            // When the view model is null, null listeners are passed to both views.
            btnLogin.setThrottledClickListener(viewModelResetPasswordOnClickListener)

            requestVerifyCode.setThrottledClickListener(viewModelVerifyCodeOnClickListener)
        }
        if ((dirtyFlags and 49L) != 0L) {

            TextBindingAdapters.setText(etCode, viewModelVcode)
        }

        // Mask 32 matches only on the invalidateAll pass, so the watchers are attached once and
        // not again on each view model change.
        if ((dirtyFlags and 32L) != 0L) {

            TextBindingAdapters.setTextWatcher(etCode, etCodeTextAttrChanged)
            TextBindingAdapters.setTextWatcher(etCpwd, etCpwdTextAttrChanged)
            TextBindingAdapters.setTextWatcher(etPwd, etPwdTextAttrChanged)
        }
        if ((dirtyFlags and 52L) != 0L) {

            TextBindingAdapters.setText(etCpwd, viewModelResetConfirmPassword)
        }
        if ((dirtyFlags and 56L) != 0L) {

            TextBindingAdapters.setText(etPwd, viewModelResetNewPassword)
        }
        if ((dirtyFlags and 50L) != 0L) {

            // The countdown text is shown on the requestVerifyCode view, which is also the view
            // that sends a verification code when clicked.
            TextBindingAdapters.setText(requestVerifyCode, viewModelCountdownText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting 32 marks every group dirty and also causes the text watchers to be attached.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Local ids 0 to 3 must match the updateLiveDataRegistration indices used for vcode,
     * countdownText, resetConfirmPassword and resetNewPassword.
     */
    override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelPhonecode(target as ObservableValue<String>?, fieldId)
            1 -> onChangeViewModelSmsCodeTxt(target as ObservableValue<String>?, fieldId)
            2 -> onChangeViewModelFindCpwd(target as ObservableValue<String>?, fieldId)
            3 -> onChangeViewModelFindPwd(target as ObservableValue<String>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelPhonecode(liveDataPhonecode: ObservableValue<String>?, i: Int): Boolean {
        // Only fieldId 0 marks the field dirty; any other id returns false.
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSmsCodeTxt(liveDataSmsCodeTxt: ObservableValue<String>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFindCpwd(liveDataFindCpwd: ObservableValue<String>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFindPwd(liveDataFindPwd: ObservableValue<String>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 6 is accepted; any other id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (6 == i) {
            setViewModel(obj as LoginViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Bit 16 marks all groups dirty, so the listeners are re-pointed and all four observables are
     * re-read and re-registered.
     */
    override fun setViewModel(loginViewModel: LoginViewModel?) {
        mViewModel = loginViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(16L)
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * value is lateinit and is set only in executeBindings, so a click that arrives before any
     * view model has been bound fails.
     */
    class GetPhoneCodeClickListener() : View.OnClickListener {
        lateinit var value: LoginViewModel

        override fun onClick(view: View) {
            value.sendVerificationCode(3, view)
        }

    }

    class ResetPasswordClickListener : View.OnClickListener {
        lateinit var value: LoginViewModel

        override fun onClick(view: View) {
            value.checkResetPassword(view)
        }

    }

    /**
     * Views that have IDs but no bound expressions are mapped to slots 6 to 12 of the 13 slots
     * filled by mapBindings; slots 0 to 5 are the tagged bound views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.findPasswordTips, 6)
            sViewsWithIds.put(R.id.password_or_verify_box, 7)
            sViewsWithIds.put(R.id.verificationCodeTips, 8)
            sViewsWithIds.put(R.id.newPasswordTitle, 9)
            sViewsWithIds.put(R.id.newPassword, 10)
            sViewsWithIds.put(R.id.newPasswordConfirm, 11)
            sViewsWithIds.put(R.id.newPasswordTips, 12)
        }
    }

}
