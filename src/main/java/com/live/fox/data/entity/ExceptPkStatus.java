/*
 * Plain data holder for one user's PK state, kept as an avatar, a nickname, an id, an acceptance
 * flag and a numeric status, with no logic beyond the accessors.
 */
package com.live.fox.data.entity;

public class ExceptPkStatus {

    private String avatar;
    private String nickname;
    private boolean pkAccept;
    /**
     * Plain int, so it reads as 0 until set.
     */
    private int pkStatus;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public long getUid() {
        return uid;
    }

    public boolean isPkAccept() {
        return pkAccept;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPkAccept(boolean pkAccept) {
        this.pkAccept = pkAccept;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
