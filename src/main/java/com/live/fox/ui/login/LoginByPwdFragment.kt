/*
 * Shows the screen where a verification code is sent to a prefilled account, with the get-code
 * button following the send state. On first creation it inflates and caches the view and takes the
 * activity-scoped LoginViewModel. When a "phoneNum" argument is present, it immediately requests a
 * code, and LoginCallback handles the reply. Each onCreateView call also observes the sending flag
 * through LoadingStateLambda, and onDestroy cancels the shared code timer.
 */
package com.live.fox.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.live.fox.R
import app.dialog.BaseFragment2
import com.live.fox.data.entity.RegisterEntity
import com.live.fox.databinding.LoginBypwdFragmentBinding
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.StringUtils
import app.net2.VerificationCodeApi
import verify.VerifyManager

class LoginByPwdFragment : BaseFragment2(0) {
    var rootView: View? = null
    lateinit var loginViewModel: LoginViewModel
    lateinit var loginByPwdBinding: LoginBypwdFragmentBinding
    var phoneNum: String? = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            // Inflate the layout for this fragment
            loginByPwdBinding = DataBindingUtil.inflate(inflater, R.layout.login_bypwd_fragment, container, false)
            rootView = loginByPwdBinding.root
            // New login ViewModel to keep state, should be shared between all login fragments.
            loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
            loginByPwdBinding.viewModel = loginViewModel
            loginByPwdBinding.lifecycleOwner = activity
            if (arguments != null) {
                val bundle = requireArguments()
                phoneNum = bundle.getString("phoneNum")
            }
            if (!StringUtils.isEmpty(phoneNum)) {
                // Fills the two-part format string with the send-to label and the account.
                loginByPwdBinding.tvNum.text =
                    String.format(getString(R.string.format_two), getString(R.string.verify_code_send_to), phoneNum)
                val registerEntity = RegisterEntity()
                // The request goes out as type "1", with the verification values VerifyManager
                // holds at this moment.
                registerEntity.type = "1"
                registerEntity.verification = VerifyManager.get().verification
                registerEntity.version = AppVersionUtils.getVersion()
                registerEntity.verify = VerifyManager.get().verify
                registerEntity.name = phoneNum

                // Loading is set before the call; LoginCallback clears it and starts or resets the
                // code timer.
                loginViewModel!!.isLoading.setValue(true)
                val systemCallback = LoginCallback(loginViewModel!!)
                VerificationCodeApi.sendVerificationCode(registerEntity, systemCallback)
            }
        }
        // The view is reused, but its lifecycle is new each time: the observer is registered again.
        val loadingState = LoadingStateLambda(this)
        // Bound to the view's lifecycle, so the observer is dropped with the view; a null emitted
        // value throws at the non-null assertion.
        loginViewModel!!.sending.value.observe(getViewLifecycleOwner(), Observer<Boolean?> { aBoolean: Boolean? ->
            loadingState.invoke(aBoolean!!)
        })
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        loginViewModel!!.codeTimer.cancel()
    }

}
