/*
 * Click handler for several controls on the bet screen, chosen by action: 0 closes the chip popup,
 * 1 slides the bottom panel away and hides it with its mask, 2 opens the chip popup, 3 opens the
 * recharge screen, and any other value clears the selection and refreshes the bet views. It works
 * only through the activity's public fields and methods.
 */
package app.lottery.bet;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.state.AppState;

import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class LotteryBetActionListener implements View.OnClickListener {
    public final int action;
    public final LotteryBetActivity activity;

    public LotteryBetActionListener(LotteryBetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LotteryBetActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.chipPopup.dismiss();
                return;
            case 1: {
                // Slide the bottom panel out of view, then hide it together with its mask
                Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, activity.bottomPanel.getHeight());
                animation.setDuration(500L);
                activity.bottomPanel.setAnimation(animation);
                activity.bottomPanel.setVisibility(View.GONE);
                activity.maskView.setVisibility(View.GONE);
                return;
            }
            case 2:
                activity.showChipPopup();
                return;
            case 3:
                // The static flag is set before startActivity so it is already true when the
                // recharge screen starts.
                AppState.fromLotteryBet = true;
                activity.startActivity(new Intent(activity, RechargeNewActivity.class));
                return;
            default:
                // The selection is cleared before the views are refreshed, so the refresh draws
                // the empty state.
                activity.clearSelection();
                activity.refreshBetViews();
                return;
        }
    }
}
