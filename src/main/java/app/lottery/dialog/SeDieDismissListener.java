/*
 * Dismiss listener that has SeDieGameDialogFragment refresh its chips whenever the dialog it is
 * attached to is dismissed.
 */
package app.lottery.dialog;

import android.content.DialogInterface;

import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;

public final class SeDieDismissListener implements DialogInterface.OnDismissListener {
    public final SeDieGameDialogFragment fragment;

    public SeDieDismissListener(SeDieGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.refreshChips();
    }
}
