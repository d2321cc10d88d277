/*
 * Checks that all three trimmed fields are filled, then posts them with the common request
 * parameters to the auth apply endpoint. A reply with code 0 marks the current user's auth state
 * and closes the screen. Any other code shows the server message and keeps the form open so the
 * user can try again.
 */
package com.live.fox.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;

import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * Anchor certification: the user sends real name, id number and phone; while the request is under
 * review the user's auth state is 1 (checked again by the "go live" button).
 */
public class AuthActivity extends BaseHeadActivity {

    public EditText nameInput;
    public EditText idCardInput;
    public EditText phoneInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        setTitleWithPadding(getString(R.string.anchor_auth), true);
        nameInput = findViewById(R.id.et_true_name);
        idCardInput = findViewById(R.id.et_id_card);
        phoneInput = findViewById(R.id.et_phone);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        String name = nameInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // Trimming comes first, so a field of only spaces counts as empty; in that case no request
        // is sent and no loading dialog is shown.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(phone)) {
            showToastTip(false, getString(R.string.auth_fill_all));
            return;
        }
        // Both branches of onSuccess dismiss this dialog.
        showLoadingDialog();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("trueName", name);
        params.put("idCard", idCard);
        params.put("phone", phone);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/live/auth/apply"), params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        dismissLoadingDialog();
                        if (code == 0) {
                            // With no signed-in user the auth state is not touched, but the screen
                            // still shows the tip and finishes. Only the object that getUser
                            // returns is changed; nothing here saves it.
                            if (UserManager.getInstance().getUser() != null) {
                                UserManager.getInstance().getUser().setAuth(1);
                            }
                            showToastTip(true, getString(R.string.certificating));
                            finish();
                        } else {
                            showToastTip(false, msg);
                        }
                    }
                });
    }
}
