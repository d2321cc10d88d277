/*
 * Holds one user's details. Counts are ints while the matching amounts are Strings, for example
 * rechargeNum and rechargeAmount.
 */
package com.live.fox.data.entity.xusdt;

public class HyDetailBean {
    public long uid;
    public String nickname;
    public int userLevel;
    public String userHierarchyName;
    public long lastLoginTime;
    public int rechargeNum;
    public String rechargeAmount;
    public int withdrawNum;
    public String withdrawAmount;
    public long gmtCreate;
    public Object proxyUrl;
}
