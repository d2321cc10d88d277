/*
 * Groups the anchor's monthly and weekly figures with a list of per-session items. All values are
 * stored as set, and nothing here sums the items into the totals.
 */
package com.live.fox.data.entity;

import java.util.List;

/** The anchor's live summary: days and times live this month, this week's profit, and the sessions. */
public class LiveRecord {
    private int monthDays;
    private int monthTimes;
    private double weekProfit;
    /**
     * Null until setLiveRecordList is called; the getter returns this same list object, so edits
     * made through it change this record.
     */
    private List<LiveRecordItem> liveRecordList;

    public int getMonthDays() {
        return monthDays;
    }

    public void setMonthDays(int monthDays) {
        this.monthDays = monthDays;
    }

    public int getMonthTimes() {
        return monthTimes;
    }

    public void setMonthTimes(int monthTimes) {
        this.monthTimes = monthTimes;
    }

    public double getWeekProfit() {
        return weekProfit;
    }

    public void setWeekProfit(double weekProfit) {
        this.weekProfit = weekProfit;
    }

    public List<LiveRecordItem> getLiveRecordList() {
        return liveRecordList;
    }

    public void setLiveRecordList(List<LiveRecordItem> liveRecordList) {
        this.liveRecordList = liveRecordList;
    }

    /** One live session: start and end time (ms) and its profit. */
    public static class LiveRecordItem {
        private long startTime;
        /**
         * A session's length is endTime minus startTime, for example 3,601,000 − 1,000 = 3,600,000
         * ms, one hour; the two values are stored independently and not compared here.
         */
        private long endTime;
        private double profit;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
