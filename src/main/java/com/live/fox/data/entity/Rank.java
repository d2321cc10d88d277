/*
 * Serializable entry of a rank list, holding the ranked user or anchor's ids, profile text,
 * levels, rank value, flags and counters. Every field is a primitive or a String, so an entry
 * serializes whole. Nothing is derived: each getter returns the value last set.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A rank list entry (fuse-client rank): the user or anchor, its rank value and, when live, its room; rankHidden != 0 = mystery user. */
public class Rank implements Serializable {
    /**
     * uid and anchorId are separate ids; each stays 0 until set.
     */
    private long uid;
    private long anchorId;
    private long liveId;
    private String nickname;
    private String avatar;
    private String signature;
    private int sex;
    /**
     * userLevel, anchorLevel and rankObjectLevel are independent; each is set on its own, and none
     * is computed from the others.
     */
    private int userLevel;
    private int anchorLevel;
    private int rankObjectLevel;
    /**
     * A long, so large totals such as 3,000,000,000 fit, which an int (max 2,147,483,647) could
     * not hold.
     */
    private long rankValue;
    /**
     * Defaults to 0, which by the rule above shows the entry as a normal user, not a mystery user.
     */
    private int rankHidden;
    /**
     * The boolean accessors are isFollow/setFollow and isPking/setPking, so bean-style tools see
     * properties named follow and pking.
     */
    private boolean follow;
    private int type;
    private int price;
    private boolean pking;
    /**
     * Held as a long, like rankValue, while price and toy are ints.
     */
    private long rq;
    private int toy;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getRankObjectLevel() {
        return rankObjectLevel;
    }

    public void setRankObjectLevel(int rankObjectLevel) {
        this.rankObjectLevel = rankObjectLevel;
    }

    public long getRankValue() {
        return rankValue;
    }

    public void setRankValue(long rankValue) {
        this.rankValue = rankValue;
    }

    public int getRankHidden() {
        return rankHidden;
    }

    public void setRankHidden(int rankHidden) {
        this.rankHidden = rankHidden;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isPking() {
        return pking;
    }

    public void setPking(boolean pking) {
        this.pking = pking;
    }

    public long getRq() {
        return rq;
    }

    public void setRq(long rq) {
        this.rq = rq;
    }

    public int getToy() {
        return toy;
    }

    public void setToy(int toy) {
        this.toy = toy;
    }

}
