/*
 * Stores one advert as a serializable bean: its id, the slot type, its content, a jump URL and an
 * openWay code. There are only getters and setters, and no field is checked, so jumpUrl may be
 * null when unset.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** Advert from config-client/config/advert; type selects the slot (1 home banner ... 10 first-deposit banner). */
public class Advert implements Serializable {
    private long id;
    private int type;
    private String content;
    private String jumpUrl;
    /**
     * openWay is an int code whose values are not defined in this class; when unset it reads 0.
     */
    private int openWay;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
