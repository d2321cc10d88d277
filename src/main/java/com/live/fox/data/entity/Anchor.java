/*
 * Describes one entry of a live list as a serializable bean: room and anchor ids, profile text,
 * room kind and price, PK and follow flags, advert fields and the stream to play. Every field is
 * private with a plain getter and setter, and no rule between fields is enforced here. No
 * serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * renaming fields changes that value, and instances serialized earlier will then fail to read
 * back.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A live room / its anchor as listed by the live lists; isAd 1 = an advert entry that opens adJumpUrl; roomType/type: room kind (1, 2 = paid kinds). */
public class Anchor implements Serializable {
    /**
     * anchorId, uid and liveId are three separate longs, all 0 until set. Nothing here keeps them
     * in step, so code that joins a room must pick the id its call expects.
     */
    private long anchorId;
    private long uid;
    private long liveId;
    private String nickname;
    private String avatar;
    private String signature;
    /**
     * type and roomType are stored separately. Each has its own getter and setter, so the two can
     * differ and nothing here reconciles them.
     */
    private int type;
    private int roomType;
    /**
     * price is a plain int with no unit or currency attached in this class.
     */
    private int price;
    /**
     * pking and follow are booleans that default to false and use is-style getters. isPreview and
     * isAd are int flags that default to 0 and are read through getIsPreview and getIsAd.
     */
    private boolean pking;
    private long rq;
    private int toy;
    private boolean follow;
    private int isPreview;
    private int isAd;
    /**
     * adJumpUrl and jumpUrl are independent strings, and either may be null when unset.
     */
    private String adJumpUrl;
    private String jumpUrl;
    private int openWay;
    /** Stream the room plays. */
    private String pullStreamUrl;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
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

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(int isPreview) {
        this.isPreview = isPreview;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public String getAdJumpUrl() {
        return adJumpUrl;
    }

    public void setAdJumpUrl(String adJumpUrl) {
        this.adJumpUrl = adJumpUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getOpenWay() {
        return openWay;
    }

    public void setOpenWay(int openWay) {
        this.openWay = openWay;
    }

    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public void setPullStreamUrl(String pullStreamUrl) {
        this.pullStreamUrl = pullStreamUrl;
    }

}
