/*
 * Handles the result of the verification step for the login fragment. A non-empty info string
 * becomes the shared VerifyManager token and triggers sendPhoneCode; otherwise a message is
 * toasted.
 */
package com.live.fox.ui.login;

import android.text.TextUtils;

import com.live.fox.R;
import com.live.fox.utils.ToastUtils;

import verify.VerifyCallback;
import verify.VerifyManager;

public final class LoginVerifyCallback extends VerifyCallback {
    public final LoginByPhoneFragment fragment;
    public LoginVerifyCallback(LoginByPhoneFragment frag) { fragment = frag; }
    @Override
    public void onError(int i, String s) { ToastUtils.show(s); }
    @Override
    public void onValidate(String resultCode, String info, String message) {
        if (!TextUtils.isEmpty(info)) {
            VerifyManager.getInstance().token = info;
            // runOnUiThread makes sendPhoneCode run on the main thread whichever thread delivers
            // this callback.
            fragment.requireActivity().runOnUiThread(() -> fragment.sendPhoneCode());
        } else {
            // Only a message equal to the fixed failure literal is swapped for the localized
            // verify_error text; any other message, even empty or null, is shown as is.
            ToastUtils.show(!TextUtils.isEmpty(message) && (message.equals("验证失败")) ? fragment.getString(R.string.verify_error) : message);
        }
    }
}
