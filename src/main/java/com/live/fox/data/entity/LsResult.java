/*
 * Serializable record of one draw. It keeps expect as a string, the drawn numbers as a list and
 * the Thai numbers as one joined string, each stored exactly as set.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/** A lottery draw of the results/history lists: lotteryResult = drawn numbers, tgcpNumbers = Thai numbers joined by |. */
public class LsResult implements Serializable {
    private String lotteryName;
    private String nickName;
    private String expect;
    /**
     * Stays null until set; as a List of boxed Integers, an element itself may also be null.
     */
    private List<Integer> lotteryResult;
    /**
     * To get the parts, split on an escaped bar, since | is a regex metacharacter:
     * "12|345".split("\\|") gives "12" and "345".
     */
    private String tgcpNumbers;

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

    public String getExpect() {
        return expect;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public List<Integer> getLotteryResult() {
        return lotteryResult;
    }

    public void setLotteryResult(List<Integer> lotteryResult) {
        this.lotteryResult = lotteryResult;
    }

    public String getTgcpNumbers() {
        return tgcpNumbers;
    }

    public void setTgcpNumbers(String tgcpNumbers) {
        this.tgcpNumbers = tgcpNumbers;
    }

}
