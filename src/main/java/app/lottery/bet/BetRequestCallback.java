/*
 * Handles the reply to the bet post sent by BetConfirmClickListener. A nonzero request code shows
 * the server message and leaves all state as it was. Code 0 shows a success toast, resets the
 * activity, clears the shared pending bet list and closes the bet popup.
 */
package app.lottery.bet;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class BetRequestCallback extends JsonCallback {
    public final LotteryBetActivity activity;
    public final List items;

    public BetRequestCallback(LotteryBetActivity activity, List list) {
        super();
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final void onSuccess(int requestCode, String msg, Object obj) {
        if (requestCode != 0) {
            ToastUtils.show(msg);
            return;
        }
        ToastUtils.show(this.activity.getResources().getString(R.string.xizhsss));
        this.activity.resetAfterBet();
        this.items.clear();
        this.activity.betPopup.dismiss();
    }
}
