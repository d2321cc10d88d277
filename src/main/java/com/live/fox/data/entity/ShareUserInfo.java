/*
 * Holds one invited user's uid, nickname and avatar string as set. uid is a long starting at 0,
 * and the strings start null.
 */
package com.live.fox.data.entity;

/** A user invited through sharing. */
public class ShareUserInfo {
    private long uid;
    private String nickname;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}
