/*
 * Click handler keyed by an action code: 1 opens the withdrawal-record screen with tag 1 unless
 * clicks come too fast, 2 exits the process, and 0 or any other value does nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import live.kotlin.code.ui.wallet.WithdrawalRecord;

import util.AppUtils;

import app.ui.AppContextHolder;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;

    public SwitchClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                // 无操作
                break;

            case 1:
                if (!AppUtils.isFastClick()) {
                    Context context = AppContextHolder.getContext();
                    Intent in = new Intent(context, WithdrawalRecord.class);
                    in.putExtra("WithdrawalRecord tag", 1);
                    // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an
                    // activity; a null context also gets the flag but is then skipped below.
                    if (!(context instanceof Activity)) {
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    if (context != null) {
                        context.startActivity(in);
                    }
                }
                break;

            case 2:
                // System.exit ends the process at once, so the break after it is never reached.
                System.exit(0);
                break;
        }
    }
}
