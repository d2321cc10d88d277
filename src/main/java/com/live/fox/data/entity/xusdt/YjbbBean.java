/*
 * A Serializable report of monthly figures: counts, fee and profit amounts, balances and a status.
 */
package com.live.fox.data.entity.xusdt;

import java.io.Serializable;

public class YjbbBean implements Serializable{

    public int activeNum;

    public double liveProfit;

    public double platformFee;
    public double belowTotalFee;
    public double bonusFee;
    public double baseFee;
    public double serviceFee;
    public Object actualCommission;
    public double commission;
    public double companyProfit;
    public double lastMonthBalance;
    public int addUserNum;
    public String remark;
    public int status;
    public double totalBalance;
    public double accountAdjustment;
    public double justifyNetWin;
    public double netWin;
    public double transferNextMonth;
    /**
     * The three fee percentages are Strings, while commissionPercent below is a double, so they
     * need parsing before they can be combined.
     */
    public String baseFeePercent;
    public String serviceFeePercent;
    public String bonusFeePercent;
    public double totalRecharge;
    public double commissionPercent;
    /**
     * firstRechargeMoney and actualCommission are Objects, while every other amount in this class
     * is a double.
     */
    public Object firstRechargeMoney;
    public double totalWithdraw;
    public int firstRechargeNum;
}
