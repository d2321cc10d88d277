/*
 * Plain mutable holder for live-anchor data. Each private field has one getter and one setter that
 * read or write it directly, with no validation, copying or derived values. It implements
 * Serializable, so instances can go through Java serialization only if the object stored in the
 * list field is serializable too.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class AnchorLiveBean implements Serializable {
    /**
     * The three long ids (familyId, id, uid) default to 0 until set, so 0 cannot be told apart
     * from a missing value.
     */
    private long familyId;
    private int goldMedal;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String heartTime;
    private long id;
    private String img;
    /**
     * Typed as Object, so any value can be stored, including null. getList returns it uncast, and
     * callers must check its type and cast it themselves.
     */
    private Object list;
    private String nickName;
    /**
     * An int that defaults to 0; the setter accepts any value.
     */
    private int startStatus;
    /**
     * The four totals are doubles that default to 0.0. No setter checks ranges, so negative or NaN
     * values are stored as given.
     */
    private double toTalMl;
    private double toTalVoice;
    private double toTalcpStatement;
    private double toTalffml;
    private long uid;

    public long getFamilyId() {
        return familyId;
    }

    public int getGoldMedal() {
        return goldMedal;
    }

    public String getHeartTime() {
        return heartTime;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Object getList() {
        return list;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStartStatus() {
        return startStatus;
    }

    public double getToTalMl() {
        return toTalMl;
    }

    public double getToTalVoice() {
        return toTalVoice;
    }

    public double getToTalcpStatement() {
        return toTalcpStatement;
    }

    public double getToTalffml() {
        return toTalffml;
    }

    public long getUid() {
        return uid;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public void setGoldMedal(int goldMedal) {
        this.goldMedal = goldMedal;
    }

    public void setHeartTime(String heartTime) {
        this.heartTime = heartTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStartStatus(int startStatus) {
        this.startStatus = startStatus;
    }

    public void setToTalMl(double toTalMl) {
        this.toTalMl = toTalMl;
    }

    public void setToTalVoice(double toTalVoice) {
        this.toTalVoice = toTalVoice;
    }

    public void setToTalcpStatement(double toTalcpStatement) {
        this.toTalcpStatement = toTalcpStatement;
    }

    public void setToTalffml(double toTalffml) {
        this.toTalffml = toTalffml;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
