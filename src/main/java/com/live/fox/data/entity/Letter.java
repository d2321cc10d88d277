/*
 * Stores one private letter as a serializable bean: its id, two user ids, layout and type codes,
 * avatar, nickname, sex and level fields, the text and a timestamp. Every field has a plain
 * accessor and there is no logic. A new letter therefore has 0 ids, layout 0 and null strings
 * until each setter is called.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A private letter; layout 1 = sent by me, 0 = received; timestamp in ms. */
public class Letter implements Serializable {
    private long letterId;
    /**
     * sendUid and otherUid are set independently, and nothing here ties sendUid to the layout
     * value.
     */
    private long sendUid;
    private long otherUid;
    /**
     * layout defaults to 0, the received value, so a letter built without calling setLayout counts
     * as received.
     */
    private int layout;
    private int type;
    private String avatar;
    private String nickname;
    private String content;
    private int sex;
    private int userLevel;
    private long timestamp;

    public long getLetterId() {
        return letterId;
    }

    public void setLetterId(long letterId) {
        this.letterId = letterId;
    }

    public long getSendUid() {
        return sendUid;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }

    public long getOtherUid() {
        return otherUid;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
