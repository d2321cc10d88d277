/*
 * Shows the password-recovery screen. The first view creation inflates the binding and reads the
 * account from the arguments. It then decides whether the account is an email or a phone number,
 * sets the code field's input type and shows a masked copy of the account. It also registers
 * observers that adapt callback objects to the LiveData of a view model scoped to the activity.
 * That view model outlives this fragment's view, so its code timer is cancelled when the view is
 * destroyed.
 */
package com.live.fox.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.live.fox.R
import app.dialog.BaseFragment2
import com.live.fox.databinding.LoginFindpwdFragmentBinding
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.PasswordInputFilter

class ForgotPasswordFragment : BaseFragment2(0) {
    var rootView: View? = null
    lateinit var loginViewModel: LoginViewModel
    lateinit var mBinding: LoginFindpwdFragmentBinding
    var account: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is built once and reused; a later call with rootView set returns it without
        // rebinding, while observers are registered again for each new view lifecycle.
        if (rootView == null) {
            LogUtils2.log("onCreateView")
            mBinding = DataBindingUtil.inflate(inflater, R.layout.login_findpwd_fragment, container, false, null)
            rootView = mBinding.root
            // Scoping to the activity gives this fragment the same LoginViewModel instance as any
            // other fragment in that activity.
            loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
            mBinding.viewModel = loginViewModel
            mBinding.lifecycleOwner = activity
            arguments?.let {
                // A missing argument leaves the account empty, which later counts as a phone
                // number and is shown unmasked.
                account = it.getString(ARG_PHONE_NUMBER, "")
            }
            val root = rootView!!
            mBinding.etPwd.filters = arrayOf(PasswordInputFilter())
            mBinding.etCpwd.filters = arrayOf(PasswordInputFilter())
            loginViewModel.regType.value.i(2)
            loginViewModel.countdownText.value.k(root.context.getString(R.string.get_verification_code))

            // 更新UI显示账号类型
            mBinding.findPasswordTips.visibility = View.VISIBLE
            // An empty account skips the matcher and is treated as a phone number.
            val isEmail = if (account.isEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(account).matches()
            val accountType = if (isEmail) {
                mBinding.etCode.inputType = InputType.TYPE_CLASS_TEXT
                getString(R.string.verify_email)
            } else {
                mBinding.etCode.inputType = InputType.TYPE_CLASS_NUMBER
                getString(R.string.verify_phone_number)
            }
            // 对账号中间内容进行遮蔽处理
            val maskedAccount = if (!isEmail) {
                // 手机号遮蔽处理
                if (account.length > 6) {
                    // Keeps the first two and last four characters, e.g. "13812345678" becomes
                    // "13****5678".
                    val prefix = account.substring(0, 2)
                    val suffix = account.substring(account.length - 4, account.length)
                    "$prefix****$suffix"
                } else {
                    // Accounts of six characters or fewer are shown in full.
                    account
                }
            } else {
                // 邮箱遮蔽处理
                val atIndex = account.indexOf("@")
                if (atIndex > 4) {
                    val prefix = account.substring(atIndex - 4, atIndex)
                    val suffix = account.substring(atIndex, account.length)
                    "****$prefix$suffix"

                } else if (atIndex >= 0) {
                    "****$account"
                } else {
                    account
                }
            }
            mBinding.findPasswordTips.text = accountType
            mBinding.verificationCodeTips.text =
                String.format(getString(R.string.format_two), getString(R.string.verify_code_send_to), maskedAccount)

            // Limits the verification code field to four characters.
            mBinding.etCode.filters = arrayOf(InputFilter.LengthFilter(4))
        }
        loginViewModel.passwordSubmitted.k(false)
        // These observers are tied to the view lifecycle, so they are removed with the view and do
        // not pile up when onCreateView registers them again.
        loginViewModel.passwordSubmitted.observe(viewLifecycleOwner, FunctionObserver(ReadPhoneStatePermissionCallback(this)))
        // rootView is non-null here because the first call always assigns it above.
        loginViewModel.sending.value.observe(viewLifecycleOwner, FunctionObserver(VerifyCodeButtonCallback(this, rootView!!)))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped timer would otherwise keep running after this view is gone.
        loginViewModel.codeTimer.cancel()
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "phone_number"

        const val INITIAL_VALUE = 0

        /**
         * Wraps a plain function, such as the callback objects above, as a LiveData Observer and
         * passes each new value to it.
         */
        class FunctionObserver<T>(private val function: (T) -> Unit) :
            Observer<T> {
            override fun onChanged(value: T) {
                function.invoke(value)
            }
        }
    }
}
