/*
 * Carries one play option as public fields: lottery, type and method identifiers, their display
 * strings, a double lines value, and an isCheck flag.
 */
package com.live.fox.data.entity.xusdt;

public class CpBean {

    public long id;
    public String lottery;
    public String lotteryType;
    public double lines;
    public String method;
    public String status;
    public long createTime;
    public Object updateTime;
    public String type;
    public String playName;
    public String methodShow;
    public String lotteryTypeShow;
    public String playNameShow;
    /**
     * isCheck is a plain boolean, so it starts as false on every new instance.
     */
    public boolean isCheck;
}
