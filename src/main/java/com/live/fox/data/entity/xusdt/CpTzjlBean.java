/*
 * A Serializable record with amounts, order number, expect, result numbers and a nested
 * PlayNumReqBean. Both levels implement Serializable, so the whole object graph can go through
 * Java serialization.
 */
package com.live.fox.data.entity.xusdt;

import java.io.Serializable;
import java.util.List;

public class CpTzjlBean implements Serializable {

    public int awardStatus;
    public long createTime;
    public long uid;
    public double betAmount;
    public double realProfitAmount;
    public long updateTime;
    /**
     * Because winningNumbers is an Object, serialization succeeds only when its runtime value is
     * itself serializable.
     */
    public Object winningNumbers;
    public String lotteryName;
    public String orderNo;
    public String nickName;
    public int times;
    public String expect;
    public PlayNumReqBean playNumReq;
    public int payMethd;
    public List<Integer> resultList;

    /**
     * Must stay Serializable. Otherwise serializing the enclosing CpTzjlBean throws
     * NotSerializableException. Its awardMount is a double, while TzjlBean's matching field is an
     * Object.
     */
    public static class PlayNumReqBean implements Serializable {

        public String lottery_type;
        public int notes;
        public Object num;
        public double money;
        public int rebate;
        public String lotteryName;
        public int liveId;
        public String type_text;
        public Object numShoW;
        public String type;
        public String play_name;
        public double awardMount;
        public Object type_textShow;
        public Object id;
        public Object expect;
        public Object realProfitAmount;
    }
}
