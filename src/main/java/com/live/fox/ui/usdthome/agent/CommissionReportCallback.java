/*
 * Fills the commission report screen from a YjbbBean answer, writing straight into
 * YongjinBbActivity's public fields. Only a code of 0 is acted on: the bean is saved as the
 * activity's report, each amount, count and ratio is put into its text view, and the settlement
 * status picks a label and color.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.utils.FileUtils;
import util.AppUtils;

/**
 * 佣金报表数据请求回调
 */
public final class CommissionReportCallback extends JsonCallback<YjbbBean> {

    public final YongjinBbActivity activity;

    public CommissionReportCallback(YongjinBbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, YjbbBean o) {
        YjbbBean bean = (YjbbBean) o;
        // Any other code returns without touching the screen, so report and all views keep their
        // earlier values.
        if (code == 0) {
            // Amounts go through FileUtils.getIntegerPart as strings, except belowTotalFee, which
            // uses FileUtils.formatMoney; the ratio goes through AppUtils.formatPercent with a %
            // appended, and member counts are shown as plain numbers.
            activity.report = bean;

            // 佣金
            activity.tvFenghong.setText(FileUtils.getIntegerPart(bean.commission + ""));
            // 下级总流水
            activity.tvXjfenhong.setText(FileUtils.formatMoney(bean.belowTotalFee));
            // 佣金比例
            activity.tvYjbl.setText(AppUtils.formatPercent(bean.commissionPercent + "") + "%");
            // 有效会员
            activity.tvYjhyhy.setText(bean.activeNum + "");
            // 新增会员
            activity.tvXzhy.setText(bean.addUserNum + "");
            // 调整后净盈利
            activity.tvCzjsy.setText(FileUtils.getIntegerPart(bean.justifyNetWin + ""));
            // 上月结余
            activity.tvSyjy.setText(FileUtils.getIntegerPart(bean.lastMonthBalance + ""));
            // 净盈利
            activity.tvJsy.setText(FileUtils.getIntegerPart(bean.netWin + ""));
            // 公司收益
            activity.tvGsy.setText(FileUtils.getIntegerPart(bean.companyProfit + ""));
            // 平台费用
            activity.tvPtfy.setText(FileUtils.getIntegerPart(bean.platformFee + ""));
            // 帐变调整
            activity.tvZhtz.setText(FileUtils.getIntegerPart(bean.accountAdjustment + ""));
            // 下级存款
            activity.tvHyzck.setText(FileUtils.getIntegerPart(bean.totalRecharge + ""));
            // 下级取款
            activity.tvHyzqk.setText(FileUtils.getIntegerPart(bean.totalWithdraw + ""));
            // 下级余额
            activity.tvHyzye.setText(FileUtils.getIntegerPart(bean.totalBalance + ""));
            // 新增入款人数
            activity.tvScrs.setText(bean.firstRechargeNum + "");
            // 新增入款金额
            activity.tvScje.setText(FileUtils.getIntegerPart(bean.firstRechargeMoney + ""));
            // 下月结转
            activity.tvJzxy.setText(FileUtils.getIntegerPart(bean.transferNextMonth + ""));
            // 实际佣金
            activity.tvsjpfyj.setText(FileUtils.getIntegerPart(bean.actualCommission + ""));

            // 结算状态
            if (bean.status == 0) {
                // Status 0 shows red, 1 green and 2 dark grey, each with its own label; any other
                // status matches no branch, so tvZt keeps its previous color and text.
                activity.tvZt.setTextColor(Color.parseColor("#ff0000"));
                activity.tvZt.setText("Chưa phát");
            } else if (bean.status == 1) {
                activity.tvZt.setTextColor(Color.parseColor("#00ff00"));
                activity.tvZt.setText("Đã phát");
            } else if (bean.status == 2) {
                activity.tvZt.setTextColor(Color.parseColor("#333333"));
                activity.tvZt.setText("Chưa kết toán");
            }
        }
    }
}
