/*
 * Builds the registration screen where the user enters a phone number or email, a code and a
 * nickname, then hands them to RegisterAreaActivity. The view is inflated once and cached in
 * rootView. The LoginViewModel comes from the activity scope, so other login fragments see the
 * same state. Tabs switch the input field between phone and email limits and set
 * viewModel.accountType, and the login button copies the fields into Intent extras. The shared
 * code timer is cancelled when the fragment is destroyed.
 */
package com.live.fox.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.live.fox.R
import app.dialog.BaseFragment2
import com.live.fox.data.entity.BaseInfo
import com.live.fox.databinding.LoginByphoneFragmentBinding
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import app.state.UserConfig

class LoginByPhoneFragment : BaseFragment2(0) {
    /**
     * Cached root view; when non-null, onCreateView returns it unchanged and skips every setup
     * step, so listeners are attached only once.
     */
    var rootView: View? = null
    lateinit var viewModel: LoginViewModel
    lateinit var binding: LoginByphoneFragmentBinding
    /**
     * Prefilled account from the "phoneNum" argument; it decides the initial tab and whether tab
     * changes touch the input settings.
     */
    var phoneNum: String? = ""
    /**
     * Position of the last selected tab, used as the account type on submit unless the view model
     * marks a register flow.
     */
    var selectedTab: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            // Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(inflater, R.layout.login_byphone_fragment, container, false)
            rootView = binding.root
            // New login ViewModel to keep state, should be shared between all login fragments.
            viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
            binding.viewModel = viewModel
            binding.lifecycleOwner = activity

            if (arguments != null) {
                phoneNum = requireArguments().getString("phoneNum")
            }
            if (!StringUtils.isEmpty(phoneNum)) {
                binding.etPhone.setText(phoneNum)
                val text: Editable? = binding.etPhone.getText()
                if (null != text) {
                    // Moves the cursor to the end of the prefilled text so typing continues after
                    // it.
                    Selection.setSelection(text, text.length)
                }
            }
            val tabPhone: TabLayout.Tab = binding.registerType.newTab().setText(getString(R.string.register_phone))
            val tabMail: TabLayout.Tab = binding.registerType.newTab().setText(getString(R.string.register_email))
            binding.registerType.addTab(tabPhone)
            binding.registerType.addTab(tabMail)
            // Read once at setup; later tab switches use the limits captured here.
            val loginConfig: BaseInfo = UserConfig.baseInfo
            binding.registerType.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position: Int = tab.getPosition()
                    var mAccountType = 0
                    val email = phoneNum ?: ""
                    // Input settings change only when the prefill is not a valid email, such as an
                    // empty or phone prefill; with an email prefill, tab changes just record the
                    // position.
                    if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        when (tab.getText()) {
                            getString(R.string.register_email) -> {
                                // The field's tag must hold a TextWatcher; a null or other value
                                // makes this cast throw.
                                binding.etPhone.removeTextChangedListener(binding.etPhone.tag as TextWatcher)
                                mAccountType = 1
                                // 邮箱设置最大输入长度为30
                                val filters = arrayOf<InputFilter>(LengthFilter(30))
                                binding.etPhone.setFilters(filters)
                                binding.etPhone.inputType = 32
                            }
                            else -> {
                                // Any other tab, such as the phone tab, applies the configured
                                // length limit and input type.
                                applyPhoneInputLimit(
                                    loginConfig.pwdLoginNumLimit,
                                    loginConfig.phoneInputType
                                )
                                mAccountType = 0
                            }
                        }
                        // In this fragment, 1 means the email tab and 0 any other tab.
                        viewModel.accountType = mAccountType
                    }
                    // Recorded even when the input settings were left alone.
                    selectedTab = position
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
            // A "phoneNum" argument that was present but null is treated as an empty value.
            val email = phoneNum ?: ""
            // A non-email prefill starts with a fixed limit of 10 characters and input type 3. An
            // email prefill selects the mail tab, and through the listener that only sets
            // selectedTab to 1.
            if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                applyPhoneInputLimit(10, 3)
            } else {
                binding.registerType.selectTab(tabMail)
            }
            // An empty or whitespace-only nickname stops submission with a toast; trimming drops
            // every char up to the space character, control characters included.
            binding.btnLogin.setOnClickListener { v: View? ->
                if (TextUtils.isEmpty(binding.etNickname.getText().toString().trim { it <= ' ' })) {
                    ToastUtils.showToast(getString(R.string.nickname_cannot_empty))
                    return@setOnClickListener
                }
                viewModel.nickname.value.setValue(binding.etNickname.getText().toString().trim { it <= ' ' })
                val registerFrom = Intent(activity, RegisterAreaActivity::class.java)
                registerFrom.putExtra("from", viewModel.from)
                val fromType = viewModel.from
                // A register flow always submits account type 1; otherwise the tab position is
                // used, for example 0 for the first tab.
                val mAccountType = if (fromType == LoginFromType.Register.type) 1 else selectedTab
                viewModel.accountType = mAccountType
                binding.getPhoneCode.setTag(viewModel)
                registerFrom.putExtra("accountType", viewModel.accountType)
                // Text extras are trimmed the same way as the nickname.
                registerFrom.putExtra("verifyCode", binding.etCode.getText().toString().trim { it <= ' ' })
                registerFrom.putExtra("nickname", viewModel.nickname.value.value)
                registerFrom.putExtra("phoneNum", binding.etPhone.getText().toString().trim { it <= ' ' })
                startActivity(registerFrom)
            }
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown held by the activity-scoped view model, so it does not keep ticking
        // after this fragment is gone.
        viewModel.codeTimer.cancel()
    }

    /**
     * 设置编辑框最大长度和输入类型
     */
    fun applyPhoneInputLimit(`val`: Int, inputType: Int) {
        // 设置最大输入长度为limit位
        val filters = arrayOf<InputFilter>(LengthFilter(`val`))
        // Replacing the filter array drops any earlier filters, including the email tab's
        // 30-character limit.
        binding.etPhone.setFilters(filters)
        binding.etPhone.inputType = inputType
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
