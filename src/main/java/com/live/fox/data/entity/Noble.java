/*
 * Serializable VIP record with two int codes, type and group, and three hide switches, all stored
 * as set.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** The user's VIP (noble) info (center sys/user/get/vip/info) with its hide settings (1 = hidden). */
public class Noble implements Serializable {
    private int type;
    private int group;
    /**
     * The hide switches are ints rather than booleans. Each starts at 0 (not hidden) until set,
     * and values other than 0 and 1 are not interpreted here.
     */
    private int chatHide;
    private int rankHide;
    private int roomHide;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getChatHide() {
        return chatHide;
    }

    public void setChatHide(int chatHide) {
        this.chatHide = chatHide;
    }

    public int getRankHide() {
        return rankHide;
    }

    public void setRankHide(int rankHide) {
        this.rankHide = rankHide;
    }

    public int getRoomHide() {
        return roomHide;
    }

    public void setRoomHide(int roomHide) {
        this.roomHide = roomHide;
    }

}
