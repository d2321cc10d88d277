/*
 * Holds totals as Objects plus one nested entry per assets record.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class HyCkRecordBean {

    public Object totalIncome;
    public Object totalExpenditure;
    public List<CenterUserAssetsPlusVOSBean> centerUserAssetsPlusVOS;

    /**
     * isIncrease and status are ints. realProfitAmount, expect and betAmoney are Objects, and only
     * goldCoin is a double.
     */
    public static class CenterUserAssetsPlusVOSBean {

        public int isIncrease;
        public long uid;
        public String name;
        public String statusName;
        public String trn;
        public Object realProfitAmount;
        public long gmtCreate;
        public int status;
        public Object expect;
        public Object betAmoney;
        public String color;
        public double goldCoin;
    }
}
