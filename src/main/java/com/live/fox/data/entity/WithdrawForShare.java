/*
 * Carries one share-profit withdrawal or exchange record as private fields with plain getters and
 * setters; no value is derived or validated.
 */
package com.live.fox.data.entity;

/** A share-profit withdraw or exchange record; status 1/5 passed, 0/7 pending, 2/6 rejected. */
public class WithdrawForShare {
    private long id;
    private int type;
    /**
     * Any int is stored, so a status outside the listed groups falls in none of them and needs its
     * own handling.
     */
    private int status;
    private String cardNo;
    /**
     * amount and goldCoin are longs, unlike the double cash of Withdraw, so they hold whole units
     * with no fraction.
     */
    private long amount;
    private long goldCoin;
    private long updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(long goldCoin) {
        this.goldCoin = goldCoin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
