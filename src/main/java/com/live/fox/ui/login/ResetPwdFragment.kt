/*
 * Password page that uses the activity's shared LoginViewModel. The view and binding are built
 * once and then reused, and both password fields are limited by PasswordInputFilter. On every view
 * creation passwordSubmitted is observed again, and a true value hands READ_PHONE_STATE and a type
 * 1 LoginActionDispatcher to l_2. The view model's code timer is cancelled when the view goes
 * away.
 */
package com.live.fox.ui.login

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseFragment2
import com.live.fox.R
import com.live.fox.databinding.LoginResetpwdFragmentBinding
import com.live.fox.utils.PasswordInputFilter
import app.internal.l_2

/**
 * Reset (pageNum from the activity) or set (pageNum 1) the password of the account in argument
 * "phone_number". Once the view model accepts the form (passwordSubmitted), READ_PHONE_STATE is
 * asked for and LoginActionDispatcher 1 sends the reset.
 */
class ResetPwdFragment : BaseFragment2(0) {
    var rootView: View? = null
    lateinit var loginViewModel: LoginViewModel
    lateinit var mBinding: LoginResetpwdFragmentBinding
    var pageNum = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Built once; a later call returns the cached view.
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.login_resetpwd_fragment, container, false)
            rootView = mBinding.root
            // Scoped to the activity, so this page shares its fields and live data with
            // LoginActivity and the other login pages.
            loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
            mBinding.setViewModel(loginViewModel)
            mBinding.lifecycleOwner = activity
            // Missing arguments give pageNum 0 and an empty account, and an empty account leaves
            // the view model's account untouched.
            pageNum = arguments?.getInt("pageNum") ?: 0
            val account = arguments?.getString("phone_number") ?: ""
            if (account.isNotEmpty()) {
                loginViewModel.account().k(account)
            }
            mBinding.etPwd.filters = arrayOf(PasswordInputFilter())
            mBinding.etCpwd.filters = arrayOf(PasswordInputFilter())
        }
        loginViewModel.passwordSubmitted.k(false)
        // This runs for a cached view as well, under viewLifecycleOwner, so an earlier view's
        // observer is dropped when that view is destroyed.
        loginViewModel.passwordSubmitted.observe(viewLifecycleOwner, Observer<Boolean?> { submitted ->
            if (submitted == true) {
                l_2.X(this).e(Manifest.permission.READ_PHONE_STATE).e(LoginActionDispatcher(this, 1))
            }
        })
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer belongs to the activity-scoped view model, so it is cancelled here rather than
        // when the activity ends.
        loginViewModel.codeTimer.cancel()
    }
}
