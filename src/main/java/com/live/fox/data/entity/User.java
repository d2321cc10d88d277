/*
 * Holds one user's profile, balances, levels, role flags and follow counts as plain fields with
 * getters and setters. Nothing is computed, so each value is exactly what was last set or parsed
 * in. Three public fields sit beside the private ones and are read and written directly, without
 * accessors. Every field type is a primitive, String, Long or ArrayList of Integer, so a User can
 * be written with Java serialization, for example into an Intent extra.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/** A user (the logged-in user from center sys/user/get/info, or another user's card). roomHide/chatHide != 0 = hidden (mystery) user. */
public class User implements Serializable {
    /** Non-zero: the user hides in rooms (shown as a mystery user). */
    public int roomHide;
    /** Non-zero: the user hides in chat. */
    public int chatHide;
    /** The user's VIP display id, null when there is none. */
    public Long vipUid;
    private long uid;
    private String nickname;
    private String avatar;
    private String signature;
    private int sex;
    private String phone;
    private String email;
    private String imToken;
    /**
     * level, userLevel and anchorLevel are three independent ints; none is computed from another.
     */
    private int level;
    private int userLevel;
    private int anchorLevel;
    private double userExp;
    /**
     * goldCoin and anchorCoin are doubles and userCoin is a long, so only the first two can hold
     * fractions such as 12.5.
     */
    private double goldCoin;
    private double anchorCoin;
    private long userCoin;
    /**
     * Declared as the concrete ArrayList; the getter returns this same list, so changes made
     * through it change this user.
     */
    private java.util.ArrayList<Integer> badgeList;
    /**
     * The accessors are isVip/setVip, so bean tools see a property named vip while field-based
     * tools see isVip; the same holds for isFollow.
     */
    private boolean isVip;
    private int vipLevel;
    /**
     * isRoomManager and isRoomManger are two separate fields with separate accessors; setting one
     * leaves the other as it was.
     */
    private boolean isRoomManager;
    private boolean isRoomManger;
    /**
     * isSuperManger is separate from the superManager field further down; isSuperManger() and
     * isSuperManager() each read only their own field.
     */
    private boolean isSuperManger;
    private boolean isFamilyManager;
    private long liveId;
    private int type;
    private long rq;
    /**
     * fans and follows are counts stored as set; nothing here changes them when isFollow changes.
     */
    private int fans;
    private int follows;
    private boolean isFollow;
    /**
     * demandAnchor, proxyStatus and auth are int codes that default to 0 until set.
     */
    private int demandAnchor;
    private int proxyStatus;
    private int auth;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public double getUserExp() {
        return userExp;
    }

    public void setUserExp(double userExp) {
        this.userExp = userExp;
    }

    public double getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(double goldCoin) {
        this.goldCoin = goldCoin;
    }

    public double getAnchorCoin() {
        return anchorCoin;
    }

    public void setAnchorCoin(double anchorCoin) {
        this.anchorCoin = anchorCoin;
    }

    public long getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(long userCoin) {
        this.userCoin = userCoin;
    }

    public java.util.ArrayList<Integer> getBadgeList() {
        return badgeList;
    }

    public void setBadgeList(java.util.ArrayList<Integer> badgeList) {
        this.badgeList = badgeList;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public boolean isRoomManager() {
        return isRoomManager;
    }

    public void setRoomManager(boolean isRoomManager) {
        this.isRoomManager = isRoomManager;
    }

    public boolean isRoomManger() {
        return isRoomManger;
    }

    public void setRoomManger(boolean isRoomManger) {
        this.isRoomManger = isRoomManger;
    }

    public boolean isSuperManger() {
        return isSuperManger;
    }

    public void setSuperManger(boolean isSuperManger) {
        this.isSuperManger = isSuperManger;
    }

    public boolean isFamilyManager() {
        return isFamilyManager;
    }

    public void setFamilyManager(boolean isFamilyManager) {
        this.isFamilyManager = isFamilyManager;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRq() {
        return rq;
    }

    public void setRq(long rq) {
        this.rq = rq;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public int getDemandAnchor() {
        return demandAnchor;
    }

    public void setDemandAnchor(int demandAnchor) {
        this.demandAnchor = demandAnchor;
    }

    public int getProxyStatus() {
        return proxyStatus;
    }

    public void setProxyStatus(int proxyStatus) {
        this.proxyStatus = proxyStatus;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    /** Super manager of rooms: may take anyone but the anchor off a mic seat. */
    private boolean superManager;

    /**
     * Reads superManager, not isSuperManger, so the two checks can give different answers.
     */
    public boolean isSuperManager() {
        return superManager;
    }

    public void setSuperManager(boolean superManager) {
        this.superManager = superManager;
    }

}
