/*
 * Click handler keyed by an action code: 0 does nothing, and any other value opens the
 * withdrawal-record screen with tag 2, ignoring clicks that come too fast.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import live.kotlin.code.ui.wallet.WithdrawalRecord;

import util.AppUtils;

import app.ui.AppContextHolder;

public final class ClickAction implements View.OnClickListener {
    public final int action;

    public ClickAction(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // 无操作
                break;

            // Every nonzero code lands here, negatives included.
            default: // 查看提现记录
                if (!AppUtils.isFastClick()) {
                    Context context = AppContextHolder.getContext();
                    Intent in = new Intent(context, WithdrawalRecord.class);
                    // The extra key, space included, is passed exactly as written.
                    in.putExtra("WithdrawalRecord tag", 2);
                    // The application context starts an activity only in a task of its own.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A null context skips the launch silently.
                    if (context != null) {
                        context.startActivity(in);
                    }
                }
                break;
        }
    }
}
