/*
 * Serializable holder for a badge's numeric id, name, description and logo URL. It has plain
 * getters and setters and a toString that prints all four fields.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class Badge implements Serializable {
    private String descript;
    private String logoUrl;
    private String name;
    /**
     * Defaults to 0 until setBid is called, since it is a primitive int.
     */
    private int bid;

    public int getBid() {
        return bid;
    }

    public String getDescript() {
        return descript;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The output labels the class BadgeBean rather than Badge. Null string fields print as the
     * text null inside the quotes, for example name='null'.
     */
    @Override
    public String toString() {
        return "BadgeBean{" +
                "descript='" + descript + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", name='" + name + '\'' +
                ", bid=" + bid +
                '}';
    }
}
