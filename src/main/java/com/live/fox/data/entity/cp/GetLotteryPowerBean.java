/*
 * Carries one bet option and its odds as private fields with plain getters and setters;
 * Serializable lets it travel in Intent extras or Bundles. No setter checks its input, and the
 * client-side fields keep their Java defaults until a screen sets them.
 */
package com.live.fox.data.entity.cp;

import java.io.Serializable;

/** One bet option with its odds (lottery-client/lottery/getLotteryPower, thai getLotteryPower); check/index/num and the custom* names are filled on the client. */
public class GetLotteryPowerBean implements Serializable {
    private int id;
    private String lottery;
    private String lotteryType;
    private String type;
    private String playName;
    private String method;
    /**
     * A double, so odds such as 1.95 are held in binary and may need formatting to two places for
     * display.
     */
    private double lines;
    /**
     * A long, kept as given with no unit conversion.
     */
    private long createTime;
    /**
     * null until set on the client, so code reading the custom names should allow for that.
     */
    private String customType;
    private String customDetailName;
    private String customDisplayName;
    /**
     * Kept as text, so a number like "07" keeps its leading zero.
     */
    private String num;
    /**
     * Defaults to 0, which cannot be told apart from a real first position if the client never
     * sets it.
     */
    private int index;
    /**
     * Defaults to false, so a new option starts unselected.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLottery() {
        return lottery;
    }

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public double getLines() {
        return lines;
    }

    public void setLines(double lines) {
        this.lines = lines;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getCustomDetailName() {
        return customDetailName;
    }

    public void setCustomDetailName(String customDetailName) {
        this.customDetailName = customDetailName;
    }

    public String getCustomDisplayName() {
        return customDisplayName;
    }

    public void setCustomDisplayName(String customDisplayName) {
        this.customDisplayName = customDisplayName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
