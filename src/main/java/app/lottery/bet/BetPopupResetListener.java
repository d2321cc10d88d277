/*
 * Popup dismiss handler that sets the activity's background alpha back to the fully opaque value
 * 1.0 whenever the popup it is attached to closes.
 */
package app.lottery.bet;

import android.widget.PopupWindow;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class BetPopupResetListener implements PopupWindow.OnDismissListener {
    public final LotteryBetActivity activity;

    public BetPopupResetListener(LotteryBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        Float alpha = 1.0F;
        this.activity.setBackgroundAlpha(alpha);
    }
}
