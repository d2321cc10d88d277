package com.google.android.exoplayer2.drm;

import com.live.fox.data.entity.RegisterEntity;
import com.live.fox.ui.login.LoginCallback;
import com.live.fox.ui.login.LoginViewModel;
import com.live.fox.utils.AppVersionUtils;

import app.net2.VerificationCodeApi;
import verify.VerifyManager;

/**
 * Main-thread step after a passed captcha (CaptchaCallback): sends the verification code of the
 * given type to the view model's account, carrying the validate token; LoginCallback then starts
 * the resend countdown.
 */
public final class g_2 implements Runnable {

    private final LoginViewModel viewModel;
    private final int type;
    private final String validate;

    public g_2(LoginViewModel viewModel, int type, String validate) {
        this.viewModel = viewModel;
        this.type = type;
        this.validate = validate;
    }

    @Override
    public void run() {
        RegisterEntity entity = new RegisterEntity();
        // The type goes over the wire as text, e.g. 2 becomes "2".
        entity.setType(String.valueOf(type));
        entity.setVerification(VerifyManager.get().getVerification());
        entity.setVersion(AppVersionUtils.getVersion());
        entity.setVerify(validate);
        String account = viewModel.account().getValue();
        // A missing account is sent as an empty name rather than null.
        entity.setName(account == null ? "" : account);
        // setValue is valid here only because this runnable runs on the main thread; a background
        // thread would need postValue.
        viewModel.isLoading().setValue(true);
        VerificationCodeApi.Companion.sendVerificationCode(entity, new LoginCallback(viewModel));
    }
}
