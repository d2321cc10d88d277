/*
 * Stores one level's entrance animation as a plain bean: an id and name, a cover image, a resource
 * URL, and play settings, tagged with the user level it belongs to. Every field is private, has a
 * matching getter and setter, and carries no logic, so unset ints read as 0 and unset strings as
 * null.
 */
package com.live.fox.data.entity;

/** Entrance animation of a user level, from config-client/config/level/prop (cached in table admission_animation). */
public class AdmissionEntity {
    private int gid;
    private String gname;
    private String cover;
    /**
     * duration is a whole int here, unlike Gift's double duration, so fractional lengths cannot be
     * held.
     */
    private int duration;
    private int level;
    private int playType;
    private String resourceUrl;
    private int type;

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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
