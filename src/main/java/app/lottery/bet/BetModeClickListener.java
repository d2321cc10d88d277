/*
 * Forwards a click to LotteryBetActivity.selectBets, mapping mode 0 to code 0, mode 1 to code 2
 * and any other mode to code 4. Together with BetModeAltClickListener, which passes codes 1 and 3,
 * it covers codes 0 to 4 with the same argument list.
 */
package app.lottery.bet;

import android.view.View;
import android.widget.TextView;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

import java.util.ArrayList;
import java.util.List;

public final class BetModeClickListener implements View.OnClickListener {
    public final int mode;
    public final LotteryBetActivity activity;
    public final List bets;
    public final List selected;
    public final TextView countText;
    public final TextView totalText;

    public BetModeClickListener(LotteryBetActivity activity, List list, ArrayList selected, TextView countText, TextView totalText, int mode) {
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
                this.activity.selectBets(0, this.bets, this.selected, this.countText, this.totalText);
                return;
            case 1:
                this.activity.selectBets(2, this.bets, this.selected, this.countText, this.totalText);
                return;
            // Every mode other than 0 and 1 lands here.
            default:
                this.activity.selectBets(4, this.bets, this.selected, this.countText, this.totalText);
                return;
        }
    }
}
