/*
 * Click handler for the activity's popups: action 0 dismisses the rules popup, 1 opens the bet
 * popup through showBetPopup, and any other value dismisses the bet popup.
 */
package app.lottery.bet;

import android.view.View;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class BetPopupCloseListener implements View.OnClickListener {
    public final int action;
    public final LotteryBetActivity activity;

    public BetPopupCloseListener(LotteryBetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.rulesPopup.dismiss();
                return;
            case 1:
                this.activity.showBetPopup();
                return;
            default:
                this.activity.betPopup.dismiss();
                return;
        }
    }
}
