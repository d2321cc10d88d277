/*
 * Opens the recharge screen from the first-deposit popup, but only when checkLogin passes for the
 * dialog's context.
 */
package app.ui.dialog;

import android.view.View;

import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.RechargeNewActivity;

public final class RechargeClickListener implements View.OnClickListener {
    public final FirstDepositDialog dialog;

    public RechargeClickListener(FirstDepositDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().checkLogin(dialog.getContext())) {
            RechargeNewActivity.RechargeLauncher.start(dialog.getActivity());
        }
        // The popup is dismissed whether or not the login check passed.
        dialog.dismiss();
    }
}
