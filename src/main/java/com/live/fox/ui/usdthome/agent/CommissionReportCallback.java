package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.utils.FileUtils;
import util.AppUtils;

/**
 * 佣金报表数据请求回调
 */
public final class CommissionReportCallback extends JsonCallback {

    public final YongjinBbActivity activity;

    public CommissionReportCallback(YongjinBbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object o) {
        // The cast comes before the code check, so a non-YjbbBean payload throws even when code is
        // non-zero.
        YjbbBean bean = (YjbbBean) o;
        if (code == 0) {
            // The bean is kept on the activity before any view is filled, so it stays set even if
            // a later line throws.
            activity.report = bean;

            // 佣金
            activity.commissionView.setText(FileUtils.getIntegerPart(bean.commission + ""));
            // 下级总流水
            activity.subCommissionView.setText(FileUtils.formatMoney(bean.belowTotalFee));
            // 佣金比例
            activity.commissionRateView.setText(AppUtils.formatPercent(bean.commissionPercent + "") + "%");
            // 有效会员
            activity.commissionMemberView.setText(bean.activeNum + "");
            // 新增会员
            activity.newMemberView.setText(bean.addUserNum + "");
            // 调整后净盈利
            activity.depositProfitView.setText(FileUtils.getIntegerPart(bean.justifyNetWin + ""));
            // 上月结余
            activity.remainCommissionView.setText(FileUtils.getIntegerPart(bean.lastMonthBalance + ""));
            // 净盈利
            activity.netProfitView.setText(FileUtils.getIntegerPart(bean.netWin + ""));
            // 公司收益
            activity.companyIncomeView.setText(FileUtils.getIntegerPart(bean.companyProfit + ""));
            // 平台费用
            activity.platformFeeView.setText(FileUtils.getIntegerPart(bean.platformFee + ""));
            // 帐变调整
            activity.accountAdjustView.setText(FileUtils.getIntegerPart(bean.accountAdjustment + ""));
            // 下级存款
            activity.memberDepositView.setText(FileUtils.getIntegerPart(bean.totalRecharge + ""));
            // 下级取款
            activity.memberWithdrawView.setText(FileUtils.getIntegerPart(bean.totalWithdraw + ""));
            // 下级余额
            activity.memberBalanceView.setText(FileUtils.getIntegerPart(bean.totalBalance + ""));
            // 新增入款人数
            activity.newMemberCountView.setText(bean.firstRechargeNum + "");
            // 新增入款金额
            activity.newMemberAmountView.setText(FileUtils.getIntegerPart(bean.firstRechargeMoney + ""));
            // 下月结转
            activity.netCommissionView.setText(FileUtils.getIntegerPart(bean.transferNextMonth + ""));
            // 实际佣金
            activity.realPayCommissionView.setText(FileUtils.getIntegerPart(bean.actualCommission + ""));

            // 结算状态
            if (bean.status == 0) {
                // A status other than 0, 1 or 2 leaves the previous colour and text on the view.
                activity.statusView.setTextColor(Color.parseColor("#ff0000"));
                activity.statusView.setText("Chưa phát");
            } else if (bean.status == 1) {
                activity.statusView.setTextColor(Color.parseColor("#00ff00"));
                activity.statusView.setText("Đã phát");
            } else if (bean.status == 2) {
                activity.statusView.setTextColor(Color.parseColor("#333333"));
                activity.statusView.setText("Chưa kết toán");
            }
        }
    }
}
