/*
 * Stores one activity as a serializable bean: an id, a name, two image strings and a
 * distributeType code, with plain accessors and no checks.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A promotion activity (activity list): home-page image, detail image and how its reward is handed out (2 = manual). */
public class HongdongBean implements Serializable {
    private long id;
    private String activityName;
    /**
     * Both image fields are raw strings, null until set, and nothing here checks that they are
     * URLs.
     */
    private String activityHomePage;
    private String activityDetail;
    /**
     * distributeType is an int, so an unset value reads 0 rather than the manual value 2.
     */
    private int distributeType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityHomePage() {
        return activityHomePage;
    }

    public void setActivityHomePage(String activityHomePage) {
        this.activityHomePage = activityHomePage;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public int getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(int distributeType) {
        this.distributeType = distributeType;
    }

}
