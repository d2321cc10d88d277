/*
 * Click handler for the lottery bet screen whose work depends on mode. Mode 0 applies the chip
 * selected in the activity's chip adapter and closes the chip popup. Any other mode turns the
 * pending bets into a bet request and posts it. It reads and writes public state on
 * LotteryBetActivity (chip adapter, custom amount, current expect, game index, bet times), so that
 * state must be set before a click. A BetRequestCallback built over the same list handles the
 * server reply.
 */
package app.lottery.bet;

import android.view.View;

import com.live.bw.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.cp.CpBetBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.xusdt.CpChoumaBean;
import com.live.fox.data.entity.xusdt.CpTzBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;
import com.live.fox.utils.ToastUtils;

import app.net2.BaseRequest;
import app.support.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ClickUtils;

public final class BetConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final LotteryBetActivity activity;
    /**
     * Holds CpChoumaBean chips in mode 0 and CpTzBean bets otherwise; the element type is checked
     * only by the casts below.
     */
    public final List items;

    public BetConfirmClickListener(LotteryBetActivity activity, List list, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final void onClick(View v) {
        List items = this.items;
        LotteryBetActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Index of the selected chip; it must lie within items or get throws.
                int position = activity.chipAdapter.selectedPosition;
                activity.chipImage.setImageResource(((CpChoumaBean) items.get(position)).pic);
                // Position 7 is the custom amount chip
                if (position == 7) {
                    // An empty custom amount only shows the "custom" label and leaves the stored
                    // chip money as it was.
                    if (activity.customAmount.equals("")) {
                        activity.chipText.setText(activity.getString(R.string.custom));
                    } else {
                        // parseInt throws NumberFormatException for non-numeric text; the parsed
                        // value is saved globally and written into chip 7 so the adapter redraws
                        // with it.
                        CommonApp.customChipMoney = Integer.parseInt(activity.customAmount);
                        ((CpChoumaBean) activity.chipAdapter.getData().get(7)).money = CommonApp.customChipMoney;
                        activity.chipAdapter.notifyDataSetChanged();
                        activity.chipText.setText(activity.customAmount);
                    }
                } else {
                    activity.chipText.setText("" + ((CpChoumaBean) items.get(position)).money);
                }
                // The summary is recomputed after the chip text changes, and only then is the
                // popup closed.
                activity.updateBetSummary();
                activity.chipPopup.dismiss();
                return;
            }
            default: {
                // isFastClick, keyed on the confirm button id, stops rapid repeat taps from
                // submitting the same bets twice.
                if (!ClickUtils.isFastClick(com.live.fox.R.id.bt_pop_tz)) {
                    UserManager.getInstance();
                    double goldCoin = UserManager.getUser().getGoldCoin();
                    HashMap map = BaseRequest.buildParams();
                    // A single expect entry with multiple 1 targets the activity's current draw.
                    CpGameResultInfoVO expectInfo = new CpGameResultInfoVO();
                    expectInfo.setMultiple(1);
                    expectInfo.setExpect(activity.currentExpect);
                    ArrayList expectList = new ArrayList<>();
                    expectList.add(expectInfo);
                    map.put("betFrom", "game");
                    map.put("liveId", activity.gameList.get(activity.currentGameIndex).roomId);
                    map.put("expect", expectList);
                    ArrayList betList = new ArrayList<>();
                    double total = 0.0;
                    // Each pending bet becomes one CpBetBean with one note and zero rebate, and
                    // total sums their money, e.g. three bets of 10 give 30.
                    for (int index = 0; index < items.size(); index++) {
                        CpBetBean bean = new CpBetBean();
                        bean.num = ((CpTzBean) items.get(index)).method;
                        bean.notes = 1;
                        bean.type_text = ((CpTzBean) items.get(index)).lotteryType;
                        bean.type = ((CpTzBean) items.get(index)).type;
                        bean.rebate = 0;
                        bean.money = ((CpTzBean) items.get(index)).money;
                        total += (double) ((CpTzBean) items.get(index)).money;
                        betList.add(bean);
                    }
                    // The balance check runs on the client: when gold coin is below total, only a
                    // toast is shown and no request is sent.
                    if (goldCoin < total) {
                        ToastUtils.show(activity.getString(R.string.lessGoldCoin));
                    } else {
                        map.put("playNum", betList);
                        map.put("lotteryName", activity.gameList.get(activity.currentGameIndex).name);
                        map.put("isHemai", 0);
                        map.put("times", activity.betTimes);
                        map.put("isStop", 0);
                        BetRequestCallback callback = new BetRequestCallback(activity, items);
                        // The callback gets the same items list so it can clear the pending bets
                        // after a successful bet.
                        BaseRequest.post("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/lotteryBet", map, callback);
                    }
                }
                return;
            }
        }
    }
}
