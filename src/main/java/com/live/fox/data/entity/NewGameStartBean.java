package com.live.fox.data.entity;

/** Reply of center/game/new/startGame: the game page URL and its screen orientation. */
public class NewGameStartBean {
    /**
     * Both fields stay null until set, and nothing here checks forwardUrl's form.
     */
    private String forwardUrl;
    private String gamePlatform;

    public String getForwardUrl() {
        return forwardUrl;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public String getGamePlatform() {
        return gamePlatform;
    }

    public void setGamePlatform(String gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

}
