/*
 * One game tile's data: two string ids, a name, detail text, an icon string and an int type, all
 * stored as set.
 */
package com.live.fox.data.entity;

/** A game of the home game strip (center/game/gameConfig); gameId tgcp_* opens the Thai lottery. */
public class NewGamePlatformGameBean {
    /**
     * id and gameId are independent strings. The tgcp_ prefix noted above applies to gameId, e.g.
     * a gameId of "tgcp_1" starts with "tgcp_".
     */
    private String id;
    private String gameId;
    private String name;
    private String detail;
    private String icon;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
