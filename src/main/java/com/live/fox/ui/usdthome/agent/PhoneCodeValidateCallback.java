/*
 * Requests an SMS verification code once the verification step hands back a token. onValidate
 * picks the code type from the launch intent and the number from the stored profile or the input
 * field, then posts both to the send-vcode endpoint. The inner callback starts the timing button's
 * countdown on success and cancels and resets it on failure, toasting the result either way; a
 * verification error is only toasted.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ToastUtils;
import app.net2.BaseRequest;
import http.Response2;
import verify.VerifyCallback;

import java.util.HashMap;

/**
 * 手机号获取验证码验证回调
 */
public final class PhoneCodeValidateCallback extends VerifyCallback {

    public final PhoneActivity activity;

    public PhoneCodeValidateCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onValidate(String symbiosis, String token, String deviceId) {
        // Only the token is checked; an empty or null one sends nothing.
        if (!TextUtils.isEmpty(token)) {
            int type = 2;
            // A type extra of 2 sends type 7; any other value, or none (default 1), sends 2.
            if (activity.getIntent().getIntExtra("type", 1) == 2) {
                type = 7;
            }
            Editable text = activity.phoneInput.getText();
            String mobile;
            // With phoneBound set, the logged-in user's stored phone is used and phoneInput is
            // ignored.
            if (activity.phoneBound) {
                mobile = UserManager.getInstance().getUser().getPhone();
            } else {
                mobile = text.toString();
            }
            String typeValue = String.valueOf(type);

            JsonCallback callback = new JsonCallback<Object>() {

                @Override
                public void onError(Response2<Object> response) {
                    super.onError(response);
                    CountDownTimer timer = activity.timingButton.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    activity.timingButton.reset();
                    ToastUtils.show(response.message());
                }

                @Override
                public void onSuccess(int code, String msg, Object t) {
                    String string = activity.getString(R.string.submit_sucess);
                    // On code 0 the new CountTimer is kept in button.timer before it starts, which
                    // is what the error path here and PhoneSubmitCallback cancel; other codes show
                    // the server's msg.
                    if (code == 0) {
                        // 开始倒计时
                        TimingButton button = activity.timingButton;
                        (button.timer = button.new CountTimer(button.COUNTDOWN_MS, button.TICK_INTERVAL_MS)).start();
                        msg = string;
                    }
                    ToastUtils.show(msg);
                }
            };

            String url = UrlBuilder.build(new StringBuilder(), "/order/sms/config/send/vcode");
            HashMap<String, Object> params = BaseRequest.buildParams();
            params.put("mobile", mobile);
            params.put("type", typeValue);
            BaseRequest.post("", url, params, callback);
        }
    }
}
