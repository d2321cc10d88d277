/*
 * Holds bet totals for a user: the overall amount bet and profit at the top, and one
 * ResultListBean row per lottery below. The overall figures are separate fields, not computed from
 * the rows here, so a total matches the sum of its rows only if the data that filled them does.
 */
package com.live.fox.data.entity;

import java.util.List;

/** Bet totals by lottery (lottery-client getLotteryTypeHistory): overall bet and profit, and one row per lottery. */
public class LotteryTypeHistoryBean {
    /**
     * The amount bet is a whole long while profit is a double, so bets carry no fraction and
     * profit may, e.g. a bet of 100 with a profit of −37.5.
     */
    private long totalBet;
    private double totalProfit;
    private List<ResultListBean> resultList;

    public long getTotalBet() {
        return totalBet;
    }

    public void setTotalBet(long totalBet) {
        this.totalBet = totalBet;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /** Totals of one lottery: its key and display name, amount bet and profit. */
    public static class ResultListBean {
        /**
         * lotteryName and nickName are separate strings; each stays null until set.
         */
        private String lotteryName;
        private String nickName;
        private long totalBet;
        private double totalProfit;

        public String getLotteryName() {
            return lotteryName;
        }

        public void setLotteryName(String lotteryName) {
            this.lotteryName = lotteryName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getTotalBet() {
            return totalBet;
        }

        public void setTotalBet(long totalBet) {
            this.totalBet = totalBet;
        }

        public double getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(double totalProfit) {
            this.totalProfit = totalProfit;
        }
    }
}
