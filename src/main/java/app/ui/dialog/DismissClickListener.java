/*
 * Click handler that dismisses the FirstDepositDialog it was built with, whichever view was
 * clicked.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final FirstDepositDialog dialog;

    public DismissClickListener(FirstDepositDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
