/*
 * Screen for either binding a phone number or applying to become an agent, chosen by the int extra
 * "type": 2 means apply, and any other value or no extra means bind. onCreate picks the title,
 * finds the views and, in apply mode with a phone already on the user, locks the phone field
 * behind a masked number. onClick clears the field, starts captcha verification through
 * VerifyManager, or validates and submits; both submit paths post form parameters through
 * BaseRequest. The TimingButton's timer is shared state, cancelled on a bind error and when the
 * screen is destroyed.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.net2.BaseRequest;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.ToastUtils;
import http.Response2;
import com.live.fox.utils.StringUtils;
import verify.VerifyManager;

import java.util.HashMap;

/**
 * Description: 手机号绑定页面
 */
public class PhoneActivity extends BaseTitleActivity implements View.OnClickListener {

    public TextView areaCodeView; // 区号显示
    public EditText phoneInput;  // 手机号输入框
    public ImageView clearPhoneButton; // 清空手机号按钮
    public EditText captchaInput; // 验证码输入框
    public TimingButton timingButton; // 获取验证码按钮
    public Button submitButton; // 提交按钮
    /**
     * Set in onCreate: true only in apply mode when the user already has a non-empty phone.
     */
    public boolean phoneBound = false; // 标记手机号是否已绑定

    @Override
    public void onClick(View view) {
        // One listener serves the clear icon, the timing button and submit. The clear icon and
        // area code are given this listener only when the phone field stays editable.
        switch (view.getId()) {
            case R.id.iv_phone_number:
                // 清空手机号输入框
                phoneInput.setText("");
                break;
            case R.id.timebt:
                // 发送验证码
                if (TextUtils.isEmpty(phoneInput.getText())) {
                    ToastUtils.show(getString(R.string.inputTel));
                } else {
                    // 发送验证码请求
                    VerifyManager.getInstance().startVerify(PhoneActivity.this, true, new PhoneCodeValidateCallback(this));
                }
                break;
            case R.id.tv_phone_submit:
                // 提交按钮逻辑
                Editable phone = phoneInput.getText();
                // Checks run in order, phone first and then code. The first missing field gets a
                // toast and focus, and nothing is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getString(R.string.inputTel));
                    phoneInput.requestFocus(); // 聚焦到手机号输入框
                } else {
                    Editable code = captchaInput.getText();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.show(getString(R.string.enter_verification_code));
                        captchaInput.requestFocus(); // 聚焦到验证码输入框
                    } else {
                        // The type extra defaults to 1, so only an explicit 2 takes the agent
                        // application path.
                        if (getIntent().getIntExtra("type", 1) == 2) {
                            // 提交申请成为代理的请求
                            String mobile = UserManager.getInstance().getUser().getPhone();
                            String vcode = captchaInput.getText().toString();
                            String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
                            // The server reply goes to PhoneSubmitCallback, which is handed this
                            // activity.
                            PhoneSubmitCallback callback = new PhoneSubmitCallback(this);
                            String url = UrlBuilder.buildUrl(new StringBuilder(), "/proxy-client/proxy/apply");
                            HashMap<String, Object> param = BaseRequest.buildParams();
                            param.put("mobile", mobile);
                            param.put("phoneCode", vcode);
                            param.put("uid", uid);
                            BaseRequest.post("", url, param,callback );
                        } else {
                            // 提交绑定手机号的请求
                            String mobile = phone.toString();
                            String vcode = code.toString();
                            JsonCallback subphoneb = new JsonCallback<Object>() {
                                @Override
                                public void onSuccess(int code, String message, Object data) {
                                    String msg = getString(R.string.bound_phone_sucess);
                                    // Code 0 means success and shows the localized success text.
                                    // Any other code shows the server's message and leaves the
                                    // screen open.
                                    msg = code == 0 ? msg : message;
                                    // The phone on the current user is updated only when the code
                                    // is 0.
                                    if (code == 0) {
                                        StringUtils.getCurrentUser().setPhone(phone.toString());
                                    }
                                    ToastUtils.show(msg);
                                    if (code == 0) {
                                        finish();
                                    }
                                }
                                @Override
                                public void onError(Response2<Object> response) {
                                    super.onError(response);
                                    // On a request error the countdown stops and the button
                                    // returns to its idle text, so a new code can be requested at
                                    // once. The null check covers a timer that was never created.
                                    if (timingButton.timer != null) {
                                        timingButton.timer.cancel();
                                    }
                                    timingButton.reset();
                                }
                            };
                            String url_mobile = UrlBuilder.buildUrl(new StringBuilder(), "/center-client/sys/user/user/mobile");
                            HashMap<String, Object> param = BaseRequest.buildParams();
                            param.put("mobile", mobile);
                            param.put("vcode", vcode);
                            BaseRequest.post("", url_mobile, param,subphoneb );
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        initTitleViews();
        // 根据类型不同设置标题
        if (getIntent().getIntExtra("type", 1) == 2) {
            titleText.setText(getResources().getString(R.string.shenqingjai));
        } else {
            titleText.setText(getResources().getString(R.string.phone_bangding));
        }
        // 初始化控件
        areaCodeView = findViewById(R.id.tv_phone_qvhao);
        phoneInput = findViewById(R.id.et_phone_number);
        clearPhoneButton = findViewById(R.id.iv_phone_number);
        captchaInput = findViewById(R.id.et_captcha);
        timingButton = findViewById(R.id.timebt);
        submitButton = findViewById(R.id.tv_phone_submit);

        // 设置控件点击事件
        timingButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 判断是否绑定过手机号
        if (getIntent().getIntExtra("type", 1) == 2 && !UserManager.getInstance().getUser().getPhone().equals("")) {
            phoneBound = true;
            // With the listeners removed, the clear icon and area code do nothing while the number
            // is locked.
            clearPhoneButton.setOnClickListener(null);
            areaCodeView.setOnClickListener(null);
            phoneInput.setEnabled(false);
            String phoneNumber = UserManager.getInstance().getUser().getPhone();
            // Masking keeps the first three and last three characters; for example, 13812345678
            // becomes 138****678.
            String maskedPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 3);
            phoneInput.setText(maskedPhone);
            clearPhoneButton.setVisibility(View.GONE);
        } else {
            phoneBound = false;
            clearPhoneButton.setOnClickListener(this);
            areaCodeView.setOnClickListener(this);
            phoneInput.setEnabled(true);
            clearPhoneButton.setVisibility(View.VISIBLE);
        }

        // 设置提交按钮文本
        if (getIntent().getBooleanExtra("isdaili", false)) {
            submitButton.setText(getResources().getString(R.string.sure));
        } else {
            submitButton.setText(getResources().getString(R.string.phone_surebd));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a running countdown from calling back into the button after the
        // screen is gone.
        if (timingButton.timer != null) {
            timingButton.timer.cancel();
        }
    }
}
