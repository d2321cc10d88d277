/*
 * Exposes a blocked user's id, avatar, nickname and level for reading only. With no setters or
 * constructor, only reflection can fill the fields; otherwise they stay 0 or null.
 */
package com.live.fox.data.entity;

/** One user of the blacklist (/center-client/sys/user/reject/list). */
public class Black {

    private long uid;
    private String avatar;
    private String nickname;
    private int userLevel;

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserLevel() {
        return userLevel;
    }
}
