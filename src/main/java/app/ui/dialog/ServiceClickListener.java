/*
 * Opens the customer service screen from the first-deposit popup when checkLogin passes for the
 * dialog's context.
 */
package app.ui.dialog;

import android.view.View;

import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.kefu.ServicesActivity;

public final class ServiceClickListener implements View.OnClickListener {
    public final FirstDepositDialog dialog;

    public ServiceClickListener(FirstDepositDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().checkLogin(dialog.getContext())) {
            ServicesActivity.start(dialog.getActivity());
        }
        // The popup is dismissed whether or not the login check passed.
        dialog.dismiss();
    }
}
