/*
 * Stores one conversation row as a serializable bean: the other user's id and profile fields, the
 * owning uid, the newest text and time, and an unread count. It has plain getters and setters and
 * no logic.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A conversation row of the letter list: the other user and the newest letter. */
public class LetterList implements Serializable {
    private long otherUid;
    /** Uid of the signed-in user the conversation belongs to. */
    private long loginUid;
    private String avatar;
    private String nickname;
    private int sex;
    private int userLevel;
    private String content;
    /**
     * timestamp is a long whose unit is not fixed in this class, unlike Letter, whose class
     * comment gives milliseconds.
     */
    private long timestamp;
    /**
     * unReadCount is an int that is 0 until set. Nothing here stops it from going negative or
     * resets it when the conversation is read.
     */
    private int unReadCount;

    public long getOtherUid() {
        return otherUid;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public long getLoginUid() {
        return loginUid;
    }

    public void setLoginUid(long loginUid) {
        this.loginUid = loginUid;
    }

}
