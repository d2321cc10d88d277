/*
 * Holds a live room's red-bag rain activity as private fields with plain getters and setters; no
 * field is derived or checked.
 */
package com.live.fox.data.entity.response;

import java.io.Serializable;

/** Red-bag rain activity of a live room: activityStatus 2/3 = raining, latelyStartTime = next start (ms). */
public class RedBagRainBean implements Serializable {
    private long id;
    private String iconUrl;
    private int activityStatus;
    /**
     * Time left before the next start is latelyStartTime minus now, e.g. 65,000 minus 5,000 leaves
     * 60,000 ms, one minute.
     */
    private long latelyStartTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public long getLatelyStartTime() {
        return latelyStartTime;
    }

    public void setLatelyStartTime(long latelyStartTime) {
        this.latelyStartTime = latelyStartTime;
    }

}
