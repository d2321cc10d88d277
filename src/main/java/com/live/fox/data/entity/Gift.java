/*
 * Stores one gift or prop definition as a serializable bean: id and name, cover and resource URLs,
 * description and tags, display and play settings, a goldCoin value, an end time, a count and
 * several int counters. Every field has a plain getter and setter and nothing is validated, so
 * defaults are 0, 0.0 or null. No serialVersionUID is declared, so the runtime derives one from
 * the fields. Changing the fields therefore stops older serialized gifts from reading back.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** Gift / prop definition (also car props in the shop); stored in table gift. */
public class Gift implements Serializable {
    private int gid;
    private String gname;
    private String cover;
    private String descript;
    private String resourceUrl;
    /**
     * tags is a single String with no list structure, so a caller that needs separate tags must
     * split it.
     */
    private String tags;
    private int type;
    /**
     * isShow is an int flag, so an unset value reads 0 rather than false.
     */
    private int isShow;
    private int playType;
    private int sort;
    private int version;
    private int goldCoin;
    private int bimgs;
    private int pimgs;
    private int simgs;
    /**
     * duration is a double, unlike AdmissionEntity's int duration, so fractional lengths such as
     * 2.5 survive.
     */
    private double duration;
    /**
     * endTIme keeps its spelling in getEndTIme and setEndTIme. Renaming the field alone would not
     * rename those accessors.
     */
    private long endTIme;
    private int num;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
    }

    public int getBimgs() {
        return bimgs;
    }

    public void setBimgs(int bimgs) {
        this.bimgs = bimgs;
    }

    public int getPimgs() {
        return pimgs;
    }

    public void setPimgs(int pimgs) {
        this.pimgs = pimgs;
    }

    public int getSimgs() {
        return simgs;
    }

    public void setSimgs(int simgs) {
        this.simgs = simgs;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public long getEndTIme() {
        return endTIme;
    }

    public void setEndTIme(long endTIme) {
        this.endTIme = endTIme;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
