/*
 * Runnable that performs one of two deferred steps on SeDieGameDialogFragment, chosen by the type
 * given at construction.
 */
package app.lottery.dialog;

import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;

public final class SeDieDelayedAction implements Runnable {
    public final int type;
    public final SeDieGameDialogFragment fragment;

    public SeDieDelayedAction(SeDieGameDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SeDieGameDialogFragment fragment = this.fragment;
        switch (this.type) {
            // Type 0 makes the code text and its background clickable again; every other type
            // requests lottery data.
            case 0:
                fragment.codeText.setClickable(true);
                fragment.codeBgView.setClickable(true);
                break;
            default:
                fragment.requestLotteryData();
                break;
        }
    }
}
