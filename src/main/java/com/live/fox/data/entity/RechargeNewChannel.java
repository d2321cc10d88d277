/*
 * Describes one recharge channel and its fixed products. All values are stored as set; nothing
 * here checks an amount against lowest and highest or applies reward or rate.
 */
package com.live.fox.data.entity;

import java.util.List;

/**
 * A recharge channel (order/pay config): pay type, bonus percentage (reward), amount limits, flags and the fixed
 * products it offers; check marks the channel chosen on screen.
 */
public class RechargeNewChannel {
    private String name;
    private int type;
    private String submitUrl;
    /**
     * payFlag and printStatus are int codes whose values are not interpreted here.
     */
    private int payFlag;
    private int printStatus;
    private double reward;
    /**
     * lowest and highest are doubles bounding the amount; both start at 0 until set.
     */
    private double lowest;
    private double highest;
    /** Gold per unit of the channel's currency (USDT channels). */
    private double rate;
    /**
     * Starts false, so no channel is marked until setCheck(true) is called.
     */
    private boolean check;
    /**
     * Null until set; getConfigPayProducts returns this same list.
     */
    private List<ConfigPayProductsDTO> configPayProducts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public int getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(int printStatus) {
        this.printStatus = printStatus;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    public double getLowest() {
        return lowest;
    }

    public void setLowest(double lowest) {
        this.lowest = lowest;
    }

    public double getHighest() {
        return highest;
    }

    public void setHighest(double highest) {
        this.highest = highest;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ConfigPayProductsDTO> getConfigPayProducts() {
        return configPayProducts;
    }

    public void setConfigPayProducts(List<ConfigPayProductsDTO> configPayProducts) {
        this.configPayProducts = configPayProducts;
    }

    /**
     * With a rate of 25, an amount of 10 corresponds to 250 gold by the rule on the field.
     */
    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /** A fixed recharge product: price in cents (userRmb), gold coins received and its product code. */
    public static class ConfigPayProductsDTO {
        /**
         * Cents as a long keep prices exact: a userRmb of 1999 is 19.99 after dividing by 100,
         * with no floating-point rounding.
         */
        private long userRmb;
        /**
         * Whole gold coins as a long, independent of userRmb; nothing here derives one from the
         * other.
         */
        private long goldCoin;
        private String code;

        public long getUserRmb() {
            return userRmb;
        }

        public void setUserRmb(long userRmb) {
            this.userRmb = userRmb;
        }

        public long getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(long goldCoin) {
            this.goldCoin = goldCoin;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
