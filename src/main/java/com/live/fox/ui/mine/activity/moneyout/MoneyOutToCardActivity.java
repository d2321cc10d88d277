/*
 * Runs one form in two modes chosen by pageType: a withdrawal to a bound bank card, or, with
 * pageType 4, an exchange that needs neither card nor password. onCreate derives coinType and the
 * visible fields from pageType, shows the matching balance and, for withdrawals, loads the bound
 * cards into bankInfo, which pickCard, onResume and submit then read. submit posts to the exchange
 * or the withdraw endpoint and hands the result to ExchangeCallback or FetchBalanceCallback with
 * this activity.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.BankCardDialogFragment;
import com.live.fox.utils.FileUtils;

import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;
import app.withdraw.ExchangeCallback;
import app.withdraw.FetchBalanceCallback;

/**
 * Withdrawal to the user's bank card ("pageType" 2: anchor income, other values: gold coins), or,
 * with pageType 4, exchange of anchor income into gold coins. The card comes from the user's bound
 * cards (another one can be picked); with none bound the user is sent to bind one.
 */
public class MoneyOutToCardActivity extends BaseHeadActivity {

    public int pageType;
    /** 1 = gold coins are withdrawn, 2 = anchor income. */
    public int coinType;
    public BankInfo bankInfo;
    public TextView balanceText;
    public TextView bankText;
    public EditText amountInput;
    public EditText passwordInput;
    public View submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_out_to_card);
        // The extra wins; without it a subclass chooses the mode through defaultPageType, as the
        // exchange screen does with 4.
        pageType = getIntent().getIntExtra("pageType", defaultPageType());
        // Example: pageType 2 or 4 gives coinType 2 (anchor income), while 1 or any other value
        // gives 1 (gold coins); the same value picks the balance shown and is sent with the
        // request.
        coinType = pageType == 2 || pageType == 4 ? 2 : 1;
        setTitleWithPadding(getString(isExchange() ? R.string.exchange_gold : R.string.withdraw), true);
        balanceText = findViewById(R.id.tv_balance);
        bankText = findViewById(R.id.tv_bank_card);
        amountInput = findViewById(R.id.et_amount);
        passwordInput = findViewById(R.id.et_password);
        submitButton = findViewById(R.id.btn_submit);
        findViewById(R.id.layout_bank_card).setVisibility(isExchange() ? View.GONE : View.VISIBLE);
        passwordInput.setVisibility(isExchange() ? View.GONE : View.VISIBLE);
        bankText.setOnClickListener(v -> pickCard());
        submitButton.setOnClickListener(v -> submit());
        showBalance();
        if (!isExchange()) {
            loadBankCards();
        }
    }

    public int defaultPageType() {
        return 1;
    }

    public boolean isExchange() {
        return pageType == 4;
    }

    public void showBalance() {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            balanceText.setText(getString(R.string.money_balance, FileUtils.formatMoney(coinType == 1 ? user.getGoldCoin() : user.getAnchorCoin())));
        }
    }

    /** Bound cards; the checked one (or the first) is used. */
    public void loadBankCards() {
        BaseRequest.post("", UrlBuilder.buildUrl(new StringBuilder(), "/center-client/sys/user/bankList/Info"),
                BaseRequest.buildParams(), new JsonCallback<List<BankInfo>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<BankInfo> data) {
                        // On an error code bankInfo and the card text keep their old values.
                        if (code != 0) {
                            showToastTip(false, msg);
                            return;
                        }
                        // Selection: the first card is taken, then each checked card replaces it,
                        // so among cards A, B (checked) and C (checked) the result is C; with no
                        // checked card it is A. Resetting first means an empty or null list leaves
                        // no card and asks the user to bind one.
                        bankInfo = null;
                        if (data != null) {
                            for (BankInfo info : data) {
                                if (bankInfo == null || info.isCheck()) {
                                    bankInfo = info;
                                }
                            }
                        }
                        bankText.setText(bankInfo == null ? getString(R.string.bind_card_first)
                                : bankInfo.getBankName() + " " + bankInfo.getCardNo());
                    }
                });
    }

    /** No card: bind one; otherwise choose among the bound cards. */
    public void pickCard() {
        // With no card the bind screen opens; onResume reloads the cards on return because
        // bankInfo is still null.
        if (bankInfo == null) {
            startActivity(new Intent(this, BindCardActivity.class));
            return;
        }
        BankCardDialogFragment dialog = new BankCardDialogFragment();
        Bundle args = new Bundle();
        args.putString("cardNo", bankInfo.getCardNo());
        dialog.setArguments(args);
        // A pick in the dialog reloads the list instead of using the picked item, so the selection
        // rule in loadBankCards decides the shown card.
        dialog.setOnItemClickListener(this::loadBankCards);
        dialog.show(getSupportFragmentManager(), "bank card");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only retried while no card is known, which covers coming back from the bind screen;
        // exchanges never load cards.
        if (!isExchange() && bankInfo == null) {
            loadBankCards();
        }
    }

    public void submit() {
        String amount = amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToastTip(false, getString(R.string.input_amount));
            return;
        }
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("amount", amount);
        params.put("coinType", coinType);
        // The button is made unclickable before posting so repeated taps don't send the request
        // twice; the no-card branch below undoes this along with the loading dialog.
        submitButton.setClickable(false);
        showLoadingDialog();
        // Checked before bankInfo, since exchange mode never loads cards and bankInfo stays null
        // there.
        if (isExchange()) {
            BaseRequest.post("", UrlBuilder.buildUrl(new StringBuilder(), "/center-client/assets/change/apply"), params,
                    new ExchangeCallback(this));
            return;
        }
        if (bankInfo == null) {
            hideLoading();
            submitButton.setClickable(true);
            showToastTip(false, getString(R.string.bind_card_first));
            return;
        }
        params.put("cardNo", bankInfo.getCardNo());
        params.put("password", passwordInput.getText().toString().trim());
        BaseRequest.post("", UrlBuilder.buildUrl(new StringBuilder(), "/center-client/user/withdraw/apply"), params,
                new FetchBalanceCallback(this));
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }
}
