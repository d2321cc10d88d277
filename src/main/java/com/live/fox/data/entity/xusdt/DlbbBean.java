/*
 * Holds a double total plus one nested report row per lower-level uid.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class DlbbBean {
    public double totalBelowFee;
    public List<ProxyBelowReportListBean> proxyBelowReportList;

    public static class ProxyBelowReportListBean {

        public String accountAdjustment;
        public int activeNum;
        public double belowFee;
        public double belowFeePercent;
        public int belowUid;
        public double commission;
        public double commissionPercent;
        public double justifyNetWin;
        public int parentUid;
        public int proxyLevel;
        /**
         * The only boolean in the row. It defaults to false and is not part of the numeric data.
         */
        public boolean iszhankai;
    }
}
