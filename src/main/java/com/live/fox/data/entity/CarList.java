/*
 * Stores one owned car as a serializable bean of three values with plain accessors and no checks.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** One owned car: gift id, expiry time (ms) and count. */
public class CarList implements Serializable {
    private int gid;
    private long endTime;
    /**
     * num is an int count, and nothing here keeps it above zero.
     */
    private int num;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
