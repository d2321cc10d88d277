/*
 * Holds a live-session report for reading only: every private field has a getter and no setter, so
 * values must be written into the fields directly, while the two roulette totals and the two
 * per-session roulette amounts are public fields with no getter.
 */
package com.live.fox.data.entity;

import java.util.List;

/** Live-session report of the anchor-list screen: totals of the period and one row per session. */
public class ZbjlBean {
    /**
     * Kept as text, unlike the numeric session times of JsonsBean.
     */
    private String heartTime;
    /**
     * Each toTal value is stored as given, not summed here from the jsons rows.
     */
    private double toTalffml;
    private double toTalMl;
    private double toTalcpStatement;
    private double toTalVoice;
    public double toTalRoule;
    public double toTalRoulette;
    private List<JsonsBean> jsons;

    public String getHeartTime() {
        return heartTime;
    }

    public double getToTalffml() {
        return toTalffml;
    }

    public double getToTalMl() {
        return toTalMl;
    }

    public double getToTalcpStatement() {
        return toTalcpStatement;
    }

    public double getToTalVoice() {
        return toTalVoice;
    }

    /**
     * Returns the stored list itself, or null if it was never filled.
     */
    public List<JsonsBean> getJsons() {
        return jsons;
    }

    /** One live session of an anchor: income by source, and start/end time (ms). */
    public static class JsonsBean {
        private long uid;
        private String nickname;
        private String avatar;
        private String totalstartTime;
        private double ffml;
        private double ml;
        private double cp_statement;
        private double voice;
        public double roule;
        public double roulette;
        /**
         * Session length is end_time minus start_time, e.g. 5,000 and 3,605,000 give 3,600,000 ms,
         * one hour.
         */
        private long start_time;
        private long end_time;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTotalstartTime() {
            return totalstartTime;
        }

        public double getFfml() {
            return ffml;
        }

        public double getMl() {
            return ml;
        }

        public double getCp_statement() {
            return cp_statement;
        }

        public double getVoice() {
            return voice;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
