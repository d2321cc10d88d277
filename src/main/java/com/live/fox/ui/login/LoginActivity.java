package com.live.fox.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.databinding.LoginActivityBinding;
import com.live.fox.ui.live.ClickDispatcher;
import com.live.fox.utils.ToastUtils;

import live.kotlin.code.ui.main.CommonMainNew;

/**
 * Hosts the login, register, forgot-password and reset-password pages. The page comes from the
 * "pageType" extra ({@link LoginPageType}); "phone" pre-fills the account and "pageNum" is handed
 * on to the reset page. Page changes, loading and results are driven by the shared
 * {@link LoginViewModel}.
 */
public class LoginActivity extends BaseActivity {

    public LoginActivityBinding binding;
    public LoginViewModel loginViewModel;
    public LoginPageType pageType;
    public int pageNum;
    /** Set by {@link LoginPageSwitcher} when the register page is shown. */
    public ModifyUserInfoFragment modifyUserInfoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(loginViewModel);
        binding.layoutBack.setOnClickListener(new ClickDispatcher(this, 1));

        pageType = (LoginPageType) getIntent().getSerializableExtra("pageType");
        // With no "pageType" extra the password login page is shown.
        if (pageType == null) {
            pageType = LoginPageType.LoginByPwd;
        }
        // Defaults to 0 when the extra is absent.
        pageNum = getIntent().getIntExtra("pageNum", 0);
        String phone = getIntent().getStringExtra("phone");

        LoginPageSwitcher switcher = new LoginPageSwitcher(this);
        loginViewModel.getPageTypeLiveData().observe(this, type -> switcher.invoke(type));
        LoginLoadingCallback loading = new LoginLoadingCallback(this);
        loginViewModel.isLoading().observe(this, isLoading -> loading.invoke(isLoading));
        // The pages' input checks and the server's refusals come back as the error message.
        loginViewModel.getErrorMessage().observe(this, message -> {
            // Null or empty messages are not shown.
            if (!TextUtils.isEmpty(message)) ToastUtils.show(message);
        });
        // A finished registration goes on to card binding; any other login closes the flow.
        LoginBindCardCallback bindCard = new LoginBindCardCallback(this);
        LoginAuthSuccessCallback authSuccess = new LoginAuthSuccessCallback(this);
        loginViewModel.getLoginSuccess().observe(this, success -> {
            // Registration is identified by the page type the activity was opened with.
            if (pageType == LoginPageType.ModifyUserinfo) {
                bindCard.invoke(success);
            } else {
                authSuccess.invoke(success);
            }
        });
        // Password set, reset or changed: the page is done.
        MutableLiveData<Boolean> passwordDone = loginViewModel.getSuccessLiveData().getValue();
        passwordDone.observe(this, done -> {
            // Boolean.TRUE.equals skips both false and null.
            if (Boolean.TRUE.equals(done)) {
                finish();
            }
        });

        // Runs last, after every observer is registered.
        loginViewModel.switchPage(pageType, phone, this);
    }

    /** Back button of the title bar (ClickDispatcher type 1): pops one page or closes. */
    public void handleClick() {
        // Pops only while more than one entry remains; with one or none, the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleClick();
    }

    /** Opens the main screen after a successful login and closes this one. */
    public void loginSuccessAndFinish() {
        CommonMainNew.start(this);
        finish();
    }
}
