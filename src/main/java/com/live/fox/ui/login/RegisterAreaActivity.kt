package com.live.fox.ui.login

import android.os.Bundle

/**
 * Second registration step, opened by LoginByPhoneFragment: the profile page of the login flow
 * (nickname, password, avatar; LoginPageType.ModifyUserinfo) for the account in extra "phoneNum",
 * with the nickname, verification code and account type ("nickname", "verifyCode",
 * "accountType") already entered.
 */
class RegisterAreaActivity : LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are put before super.onCreate, which reads pageType and phone from the
        // intent.
        intent.putExtra("pageType", LoginPageType.ModifyUserinfo)
        intent.putExtra("phone", intent.getStringExtra("phoneNum"))
        super.onCreate(savedInstanceState)
        // Runs after super so loginViewModel exists; missing extras give Login, 0 and empty
        // strings.
        loginViewModel.from = intent.getIntExtra("from", LoginFromType.Login.type)
        loginViewModel.accountType = intent.getIntExtra("accountType", 0)
        loginViewModel.nickname.value.setValue(intent.getStringExtra("nickname") ?: "")
        loginViewModel.vcode.value.setValue(intent.getStringExtra("verifyCode") ?: "")
    }
}
