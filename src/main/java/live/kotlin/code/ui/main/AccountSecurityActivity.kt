/*
 * Lets the user confirm a phone number or email address passed in the intent. It shows the value
 * masked, runs a verification step when the code button is tapped, and sends the typed code to
 * AccountSecurityViewModel.changeDevice. The view model is created in initView and read in
 * initData, so initView must run first. When isLoginSuccess turns true, the screen closes and
 * MainActivity opens.
 */
package live.kotlin.code.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Patterns
import android.view.View

import androidx.lifecycle.Observer

import com.live.fox.R
import com.live.fox.databinding.ActivityAccountSecurityBinding
import com.live.fox.ui.MainActivity
import com.live.fox.utils.ActivityUtils
import com.live.fox.utils.ToastUtils

import app.ui.AppContextHolder

import util.AppUtils

import verify.VerifyManager

import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.AccountSecurityViewModel

class AccountSecurityActivity : BaseNavbarActivity<ActivityAccountSecurityBinding>(R.layout.activity_account_security){
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: AccountSecurityViewModel
     var countDownTimer: CountDownTimer? = null
    override fun initData() {
        countDownTimer =
            object : CountDownTimer(180000, 1000) {
                // Restores the button label and makes it clickable again. If there is no app
                // context, the label falls back to an empty string.
                override fun onFinish() {
                    binding!!.bindGetPhoneCode.text = AppContextHolder.context()?.getString(com.live.bw.R.string.get_verification_code)?:""
                    binding!!.bindGetPhoneCode.isClickable = true
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding!!.bindGetPhoneCode.text = "${millisUntilFinished / 1000} s"
                }
            }
        // Only a true value acts; false or null is ignored. This instance is also finished
        // directly after MainActivity is started.
        mViewModel.isLoginSuccess.observe(this, Observer { isLogin ->
            if (isLogin == true) {
                ActivityUtils.finishActivity(AccountSecurityActivity::class.java)
                startActivity(
                    Intent(
                        this@AccountSecurityActivity,
                        MainActivity::class.java
                    )
                )
                finish()
            }
        })

    }

    /**
     * The "account" extra defaults to an empty string and "type" defaults to 1. Type 1 is handled
     * as a phone number and type 2 as an email; any other type is shown unmasked.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        setTitle(com.live.bw.R.string.account_security_title)
        mViewModel = ofScopeActivity(AccountSecurityViewModel::class.java)
        addLoadingObserve(mViewModel)
        mViewModel!!.phoneNum = intent.getStringExtra("account") ?: ""
        mViewModel!!.type = intent.getIntExtra("type", 1)
        binding!!.setViewModel(mViewModel)
        binding!!.setV(this)
        if (mViewModel!!.type == 1) {
            // Keeps the first three characters and everything from index 7, replacing characters
            // 3–6 with four stars. For example, "0912345678" becomes "091****678". Values of eight
            // characters or fewer are shown as they are.
            if (mViewModel!!.phoneNum.length > 8) {
                val string1 = mViewModel!!.phoneNum.substring(0, 3)
                val string3 = mViewModel!!.phoneNum
                    .substring(
                        7,
                        mViewModel!!.phoneNum.length
                    )
                binding!!.tvAccount.text = "$string1****$string3"
            } else {
                binding!!.tvAccount.text = mViewModel!!.phoneNum
            }
        } else if (mViewModel!!.type == 2) {
            val indexOf = mViewModel!!.phoneNum.indexOf("@")
            if (indexOf > 4) {
                val back = mViewModel!!.phoneNum.substring(indexOf - 4, indexOf)
                val forward = mViewModel!!.phoneNum.substring(
                    indexOf,
                    mViewModel!!.phoneNum.length
                )
                binding!!.tvAccount.text = "****$back$forward"
            } else {
                if (indexOf >= 0) {
                    binding!!.tvAccount.text = "****" + mViewModel!!.phoneNum
                } else {
                    binding!!.tvAccount.text = mViewModel!!.phoneNum
                }
            }
        } else {
            binding!!.tvAccount.text = mViewModel!!.phoneNum
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bind_get_phone_code -> {
                // Taps that come too quickly are dropped before any validation.
                if (AppUtils.isFastClick()) {
                    return
                }
                if (mViewModel!!.type == 1) {
                    if (TextUtils.isEmpty(mViewModel!!.phoneNum)) {
                        ToastUtils.showToast(getString(com.live.bw.R.string.telphone))
                        return
                    }
                    // A valid phone number has exactly 10 characters and starts with "0". Once
                    // this check passes, the length and prefix checks below always take their
                    // first branch.
                    if (mViewModel!!.phoneNum.isEmpty() || !mViewModel!!.phoneNum
                            .startsWith("0") || mViewModel!!.phoneNum.length != 10
                    ) {
                        ToastUtils.showToast(getString(com.live.bw.R.string.phone_right_number))
                        return
                    }

                    binding!!.bindGetPhoneCode.isClickable = false

                    if (mViewModel!!.phoneNum.length == 10) {
                        if (mViewModel!!.phoneNum
                                .startsWith("0")
                        ) {
                            binding!!.bindGetPhoneCode.isClickable = true
                            // What happens after verification depends on ValidateCallback, which
                            // holds this activity.
                            VerifyManager.getInstance().verify(this,false, ValidateCallback(this))
                        } else {
                            binding!!.bindGetPhoneCode.isClickable = true
                            ToastUtils.showToast(getString(com.live.bw.R.string.telWrongInput))
                        }
                    } else {
                        binding!!.bindGetPhoneCode.isClickable = true
                        ToastUtils.showToast(getString(com.live.bw.R.string.telWrongInput))
                    }
                }
                // This is a separate if rather than an else, so type 1 and type 2 each have their
                // own branch and no other type does anything on this button.
                if (mViewModel!!.type == 2) {
                    // Patterns.EMAIL_ADDRESS must match the whole string.
                    if (mViewModel!!.phoneNum.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
                            mViewModel!!.phoneNum
                        )
                            .matches()
                    ) {
                        ToastUtils.showToast(getString(com.live.bw.R.string.register_email_error))
                        return
                    }
                    binding!!.bindGetPhoneCode.isClickable = false
                    binding!!.bindGetPhoneCode.isClickable = true
                    VerifyManager.getInstance().verify(this,false, ValidateCallback(this))
                }
            }

            // The only check on the entered code is that it is not empty; its length and format
            // are left to changeDevice.
            R.id.btnCommit -> {
                val s = binding!!.etPhoneCode.text.toString()
                if (s.isEmpty()) {
                    ToastUtils.showToast(getString(com.live.bw.R.string.dialog_confirmation_hint))
                    return
                }
                mViewModel!!.changeDevice(s)
            }
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
