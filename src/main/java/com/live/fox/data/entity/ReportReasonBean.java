/*
 * Pairs one reason's int id with a nickName string, both stored as set.
 */
package com.live.fox.data.entity;

/** A report reason (center expose/config/all). */
public class ReportReasonBean {
    private int id;
    private String nickName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
