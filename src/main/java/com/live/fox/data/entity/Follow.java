/*
 * Plain data holder for one user in a follow relationship: profile fields, two relationship flags
 * and a level, all behind accessors, plus one field that callers read and write directly.
 */
package com.live.fox.data.entity;

public class Follow {

    private String avatar;
    /**
     * The accessors drop the "is" prefix, so isFans() reads this field and setFans writes it;
     * isFollow and setFollow pair with the next field the same way.
     */
    private boolean isFans;
    private boolean isFollow;
    private String nickname;
    private int sex;
    private String signature;
    private long uid;
    private int userLevel;

    /**
     * Public with no getter or setter, unlike every other field here, so callers read and write it
     * directly and it holds 0 until assigned.
     */
    public long liveId;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public long getUid() {
        return uid;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public boolean isFans() {
        return isFans;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
