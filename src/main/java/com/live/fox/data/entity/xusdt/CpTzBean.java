/*
 * Carries the same fourteen fields as CpBean plus money and zhushu, with all sixteen set through
 * one constructor. The two classes share no type, so converting between them means copying each
 * field.
 */
package com.live.fox.data.entity.xusdt;

public class CpTzBean {

    public String playNameShow;
    public String methodShow;
    public String lotteryTypeShow;
    public long id;
    public String lottery;
    public String lotteryType;
    public String method;
    public double lines;
    public String status;
    public long createTime;
    public Object updateTime;
    public String type;
    public String playName;
    public boolean isCheck;
    public int money;
    public int zhushu;

    /**
     * Arguments are assigned positionally. Nine of them are Strings, so swapping two String
     * arguments, such as lottery and lotteryType, compiles but silently stores the wrong values.
     */
    public CpTzBean(String playNameShow, String methodShow, String lotteryTypeShow, long id, String lottery, String lotteryType, String method, double lines,
                    String status, long createTime, Object updateTime, String type, String playName, boolean isCheck, int money, int zhushu) {
        this.playNameShow = playNameShow;
        this.methodShow = methodShow;
        this.lotteryTypeShow = lotteryTypeShow;
        this.id = id;
        this.lottery = lottery;
        this.lotteryType = lotteryType;
        this.method = method;
        this.lines = lines;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.type = type;
        this.playName = playName;
        this.isCheck = isCheck;
        this.money = money;
        this.zhushu = zhushu;
    }
}
