/*
 * Holds rule settings. The percentages are kept as Strings, and commission tiers are listed as
 * nested entries.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class DlRuleBean {

    public int id;
    public int page;
    public int pageSize;
    public String parentFeePercent;
    public String baseFeePercent;
    public String serviceFeePercent;
    public String grandFeePercent;
    public String userBonusPercent;
    public Object minWithdraw;
    public Object minExchange;
    public Object activeRecharge;
    public List<CommissionPercentListBean> commissionPercentList;

    /**
     * Each tier has int activeNum and commissionLevel values. Its profit bounds and percent are
     * Objects, so their runtime type must be checked before doing arithmetic.
     */
    public static class CommissionPercentListBean {

        public Object maxProfit;
        public int activeNum;
        public Object minProfit;
        public int commissionLevel;
        public Object commissionPercent;
    }
}
