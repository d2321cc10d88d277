/*
 * Shows the gold balance, opens the withdraw form with pageType 1 and hosts a
 * WithdrawRecordFragment that onResume refreshes together with the balance.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.FileUtils;
import com.live.fox.ui.live.ClickDispatcher;

import app.withdraw.WithdrawRecordFragment;

/**
 * Withdrawal centre: gold balance, the withdraw form, customer service (ClickDispatcher type 8) and
 * the withdrawal records below.
 */
public class MoneyOutActivity extends BaseHeadActivity {

    public Context mContext;
    public TextView balanceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_money_out);
        setTitleWithPadding(getString(R.string.withdraw), true);
        balanceText = findViewById(R.id.tv_balance);
        // The form opens in gold-coin mode: pageType 1 gives coinType 1 there.
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> {
            Intent intent = new Intent(this, MoneyOutToCardActivity.class);
            intent.putExtra("pageType", 1);
            startActivity(intent);
        });
        findViewById(R.id.iv_kefu).setOnClickListener(new ClickDispatcher(this, 8));
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy in fl_records.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_records, WithdrawRecordFragment.newInstance(1))
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The records are reloaded too, so a withdrawal made meanwhile shows on return.
        WithdrawRecordFragment records = (WithdrawRecordFragment) getSupportFragmentManager().findFragmentById(R.id.fl_records);
        // Skipped while the fragment is missing or has no view yet, as on a resume before the
        // committed transaction has run.
        if (records != null && records.getView() != null) records.loadWithdrawRecords(true);
        User user = UserManager.getInstance().getUser();
        // Read from the cached user on every resume; with no user the balance shows as 0.
        balanceText.setText(getString(R.string.money_balance, FileUtils.formatMoney(user == null ? 0 : user.getGoldCoin())));
    }
}
