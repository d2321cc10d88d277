/*
 * Handles the agent-summary response for UserAgentActivity. On code 0 it writes the commission,
 * profit, member counts and commission percent into the activity's text views and stores the proxy
 * id on the activity. Money values are cut to their integer part with FileUtils.getIntegerPart.
 * Any other code leaves the screen unchanged.
 */
package com.live.fox.ui.usdthome.agent;

import android.annotation.SuppressLint;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.AgentInfoBean;
import com.live.fox.utils.FileUtils;

public final class AgentInfoCallback extends JsonCallback<AgentInfoBean> {
    public final UserAgentActivity activity;

    public AgentInfoCallback(UserAgentActivity activity) {
        this.activity = activity;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public final void onSuccess(int code, String s, AgentInfoBean data) {
        AgentInfoBean bean = (AgentInfoBean) data;
        if (code == 0) {
            String commission = FileUtils.getIntegerPart(String.valueOf(bean.totalCommission));
            // agentCommission is stored before the masking branch, so it holds the figure
            // whichever text ends up in moneyText.
            activity.agentCommission = commission;
            if (activity.moneyHidden) {
                activity.moneyText.setText(FileUtils.getIntegerPart(String.valueOf(bean.totalCommission)));
            } else {
                activity.moneyText.setText("****");
            }
            activity.currentCommissionText.setText(FileUtils.getIntegerPart(String.valueOf(bean.currentMonthCommission)));
            activity.monthlyRateText.setText(FileUtils.getIntegerPart(String.valueOf(bean.currentMonthCompanyProfit)));
            activity.memberCountText.setText(String.valueOf(bean.currentMonthActiveNum));
            // The percent is appended as it is, without the integer trimming used on the money
            // fields.
            activity.commissionRateText.setText(bean.currentCommissionPercent + "%");
            activity.newMembersText.setText(String.valueOf(bean.currentMonthAddUserNum));
            activity.activeMembersText.setText(String.valueOf(bean.currentMonthFirstRechargeNum));
            activity.subordinateText.setText(String.valueOf(bean.addTotalBelow));
            activity.proxyId = bean.proxyId;
        }
    }
}
