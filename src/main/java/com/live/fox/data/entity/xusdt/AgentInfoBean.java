/*
 * Holds one proxy account's figures as public fields: identifiers, this month's counts and
 * amounts, and commission totals. Several fields are typed Object, so callers must check the
 * runtime type before using them as numbers or text.
 */
package com.live.fox.data.entity.xusdt;

public class AgentInfoBean {

    public String proxyId;
    public long uid;
    public Object isParent;
    public Object parentUid;
    public Object proxyLevel;
    public Object proxyUrl;
    public int addTotalBelow;
    public int currentMonthFirstRechargeNum;
    public int currentMonthActiveNum;
    public int currentMonthRechargeNum;
    public double currentMonthCommission;
    public int currentMonthAddUserNum;
    public double currentMonthProfit;
    public double currentMonthCompanyProfit;
    public int currentCommissionPercent;
    public double totalCommission;
    public Object commissionLevel;
    public Object gmtCreate;
    /**
     * gmtUpdate is a long, but gmtCreate above is an Object, so the two timestamps cannot be
     * handled the same way.
     */
    public long gmtUpdate;
}
