/*
 * A Serializable summary: betAmount and profitAmount as Objects, an int lotteryCount, and a list
 * of ResultListBean entries.
 */
package com.live.fox.data.entity.xusdt;

import java.io.Serializable;
import java.util.List;

public class TzjlBean implements Serializable {

    public Object betAmount;
    public int lotteryCount;
    public Object profitAmount;
    public List<ResultListBean> resultList;

    /**
     * Has the same fifteen field names and types as CpTzjlBean, but the two classes share no type.
     * Moving data between them requires copying fields one by one.
     */
    public static class ResultListBean implements Serializable {

        public Object winningNumbers;
        public double realProfitAmount;
        public int times;
        public String lotteryName;
        public String expect;
        public PlayNumReqBean playNumReq;
        public String orderNo;
        public String nickName;
        public double betAmount;
        public long createTime;
        public long uid;
        public int payMethd;
        public int awardStatus;
        public long updateTime;
        public List<Integer> resultList;

        /**
         * Unlike CpTzjlBean.PlayNumReqBean, awardMount here is an Object rather than a double.
         * Copying from that class boxes the value, and copying back needs a type check and a cast.
         */
        public static class PlayNumReqBean implements Serializable {

            public String lotteryName;
            public String type;
            public String type_text;
            public String play_name;
            public String lottery_type;
            public Object id;
            public Object num;
            public double money;
            public Object expect;
            public int rebate;
            public Object realProfitAmount;
            public Object type_textShow;
            public int liveId;
            public int notes;
            public Object awardMount;
            /**
             * Every nested level implements Serializable, so a TzjlBean with its entire result
             * list can be serialized together.
             */
            public Object numShoW;
        }
    }
}
