/*
 * Holds a uid as a String, unlike the long uids elsewhere, plus four double totals.
 */
package com.live.fox.data.entity.xusdt;

public class HybbBean {
    public String uid;
    public double totalRecharge;
    public double totalWithdraw;
    public   double balance;
    public   double companyProfit;

}
