/*
 * Serializable record of one bet: its id, lottery key and display name, expect, amount and award
 * status, each kept as delivered with no derived values.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A bet record (lottery-client getBetHistorByUid): awardStatus 0 not drawn, 1 lost, 2 won, 3 draw. */
public class MyTouzuBean implements Serializable {
    private long id;
    private String lotteryName;
    private String nickName;
    /**
     * Has a getter but no setter, and nothing here assigns it. It is filled only by direct field
     * access, such as a reflection-based JSON parser; otherwise it stays null.
     */
    private String chinese;
    private String expect;
    private double betAmount;
    /**
     * Defaults to 0, which by the codes above reads as not drawn until a real status is set.
     */
    private int awardStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getChinese() {
        return chinese;
    }

    public String getExpect() {
        return expect;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(double betAmount) {
        this.betAmount = betAmount;
    }

    public int getAwardStatus() {
        return awardStatus;
    }

    public void setAwardStatus(int awardStatus) {
        this.awardStatus = awardStatus;
    }

}
