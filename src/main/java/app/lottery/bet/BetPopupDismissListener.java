/*
 * Popup dismiss handler that sets the activity's background alpha back to 1.0. Both branches make
 * the same call, so the value of action does not change the result.
 */
package app.lottery.bet;

import android.widget.PopupWindow;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class BetPopupDismissListener implements PopupWindow.OnDismissListener {
    public final int action;
    public final LotteryBetActivity activity;

    public BetPopupDismissListener(LotteryBetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        Float alpha = 1.0F;
        if (this.action != 0) {
            this.activity.setBackgroundAlpha(alpha);
        } else {
            this.activity.setBackgroundAlpha(alpha);
        }
    }
}
