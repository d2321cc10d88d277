/*
 * Plain summary bean with no logic: getters return the values last set. Profit figures are
 * doubles, the share count is an int, and the fee and minimum figures are longs.
 */
package com.live.fox.data.entity;

/** Share programme summary: profit, share count and the promotion rule figures. */
public class ShareEntity {
    /**
     * allProfit and shareProfit are separate fields; nothing here derives one from the other or
     * from shareCount.
     */
    private double allProfit;
    private int shareCount;
    private double shareProfit;
    private long shareFee;
    /**
     * The two minimums and the withdraw fee are whole longs, e.g. a minimum of 100 and a fee of 5,
     * with no fractional part.
     */
    private long promotionTopupMin;
    private long promotionWithdrawFee;
    private long promotionWithdrawMin;

    public double getAllProfit() {
        return allProfit;
    }

    public void setAllProfit(double allProfit) {
        this.allProfit = allProfit;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public double getShareProfit() {
        return shareProfit;
    }

    public void setShareProfit(double shareProfit) {
        this.shareProfit = shareProfit;
    }

    public long getShareFee() {
        return shareFee;
    }

    public void setShareFee(long shareFee) {
        this.shareFee = shareFee;
    }

    public long getPromotionTopupMin() {
        return promotionTopupMin;
    }

    public void setPromotionTopupMin(long promotionTopupMin) {
        this.promotionTopupMin = promotionTopupMin;
    }

    public long getPromotionWithdrawFee() {
        return promotionWithdrawFee;
    }

    public void setPromotionWithdrawFee(long promotionWithdrawFee) {
        this.promotionWithdrawFee = promotionWithdrawFee;
    }

    public long getPromotionWithdrawMin() {
        return promotionWithdrawMin;
    }

    public void setPromotionWithdrawMin(long promotionWithdrawMin) {
        this.promotionWithdrawMin = promotionWithdrawMin;
    }

}
