/*
 * Handles the phone submit answer. A failed request cancels any running countdown on the
 * activity's timing button and resets it; code 0 finishes the activity and toasts the submit
 * success string, while other codes toast the server's msg.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.CountDownTimer;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;
import http.Response2;

/**
 * 手机号提交请求回调
 */
public final class PhoneSubmitCallback extends JsonCallback<Object> {

    public final PhoneActivity activity;

    public PhoneSubmitCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response2<Object> response) {
        super.onError(response);
        CountDownTimer timer = activity.timingButton.timer;
        if (timer != null) {
            timer.cancel();
        }
        activity.timingButton.reset();
    }

    @Override
    public void onSuccess(int code, String msg, Object t) {
        if (code == 0) {
            msg = activity.getString(R.string.submit_sucess);
        }
        if (code == 0) {
            activity.finish();
        }
        ToastUtils.show(msg);
    }
}
