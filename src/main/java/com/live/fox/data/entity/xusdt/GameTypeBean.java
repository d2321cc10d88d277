/*
 * Holds name, icon, chinese, playMethod, roomId and gameType values, and is Serializable.
 */
package com.live.fox.data.entity.xusdt;

import java.io.Serializable;

public class GameTypeBean implements Serializable {
    public String name;
    public String icon;
    public String chinese;
    public String playMethod;
    public String roomId;
    public int gameType;
    /**
     * Leaves roomId null and gameType at 0. They must be assigned directly after construction.
     */
    public GameTypeBean(String name, String icon, String chinese, String playMethod) {
        this.name = name;
        this.icon = icon;
        this.chinese = chinese;
        this.playMethod = playMethod;
    }

    /**
     * Sets only name and chinese, so icon and playMethod stay null as well.
     */
    public GameTypeBean(String name, String chinese) {
        this.name = name;
        this.chinese = chinese;
    }
}
