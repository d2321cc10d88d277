/*
 * Collects bank card details, posts them to the bank bind endpoint and then either closes the
 * screen or, for a new user, dispatches the same type-7 action as the skip button. onCreate reads
 * the extras and wires the views; submit validates the input, builds the parameters and handles
 * the response.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.live.ClickDispatcher;

import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * Binds a bank card: holder name ("trueName" extra pre-fills it), bank, card number and phone
 * ("mobile"). A new user ("new_user") arrives here right after registering and may skip to the main
 * screen (ClickDispatcher type 7).
 */
public class BindCardActivity extends BaseHeadActivity {

    /**
     * Read once from the "new_user" extra (false when absent); it decides both the skip button's
     * visibility and what a successful bind does.
     */
    public boolean newUser;
    public EditText trueNameInput;
    public EditText bankNameInput;
    public EditText cardNoInput;
    public EditText mobileInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        setTitleWithPadding(getString(R.string.bind_card), true);
        newUser = getIntent().getBooleanExtra("new_user", false);
        trueNameInput = findViewById(R.id.et_true_name);
        bankNameInput = findViewById(R.id.et_bank_name);
        cardNoInput = findViewById(R.id.et_card_no);
        mobileInput = findViewById(R.id.et_mobile);
        String trueName = getIntent().getStringExtra("trueName");
        // A given name is shown but locked, so the bound card carries that holder name; the phone
        // below stays editable.
        if (!TextUtils.isEmpty(trueName)) {
            trueNameInput.setText(trueName);
            trueNameInput.setEnabled(false);
        }
        String mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            mobileInput.setText(mobile);
        }
        View skip = findViewById(R.id.tv_skip);
        // The click listener is attached either way, but only new users can see the button.
        skip.setVisibility(newUser ? View.VISIBLE : View.GONE);
        skip.setOnClickListener(new ClickDispatcher(this, 7));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        String trueName = trueNameInput.getText().toString().trim();
        String bankName = bankNameInput.getText().toString().trim();
        String cardNo = cardNoInput.getText().toString().trim();
        String mobile = mobileInput.getText().toString().trim();
        // Name, bank and card number are required after trimming; the phone may be left empty and
        // is then sent as an empty string.
        if (TextUtils.isEmpty(trueName) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(cardNo)) {
            showToastTip(false, getString(R.string.bind_card_fill_all));
            return;
        }
        showLoadingDialog();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("trueName", trueName);
        params.put("bankName", bankName);
        params.put("cardNo", cardNo);
        params.put("mobile", mobile);
        BaseRequest.post("", UrlBuilder.buildUrl(new StringBuilder(), "/center-client/sys/user/bank/bind"), params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        dismissLoadingDialog();
                        if (code == 0) {
                            showToastTip(true, getString(R.string.bind_card_success));
                            if (newUser) {
                                // Calls the type-7 dispatcher directly, with one of the inputs as
                                // the clicked view, so a successful bind leads where the skip
                                // button leads.
                                new ClickDispatcher(BindCardActivity.this, 7).onClick(trueNameInput);
                            } else {
                                finish();
                            }
                        } else {
                            // On failure the form stays filled, so the user can correct it and
                            // submit again.
                            showToastTip(false, msg);
                        }
                    }
                });
    }
}
