/*
 * Forwards a click to LotteryBetActivity.selectBets with a code chosen by mode: mode 0 passes 1
 * and any other mode passes 3. The bet list, the selection list and both text views are passed
 * through unchanged.
 */
package app.lottery.bet;

import android.view.View;
import android.widget.TextView;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

import java.util.ArrayList;
import java.util.List;

public final class BetModeAltClickListener implements View.OnClickListener {
    public final int mode;
    public final LotteryBetActivity activity;
    public final List bets;
    public final List selected;
    public final TextView countText;
    public final TextView totalText;

    public BetModeAltClickListener(LotteryBetActivity activity, List list, ArrayList selected, TextView countText, TextView totalText, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.bets = list;
        this.selected = selected;
        this.countText = countText;
        this.totalText = totalText;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.selectBets(1, this.bets, this.selected, this.countText, this.totalText);
                return;
            // Every mode other than 0 lands here and uses code 3.
            default:
                this.activity.selectBets(3, this.bets, this.selected, this.countText, this.totalText);
                return;
        }
    }
}
