package com.live.fox.data.entity;

/** The user's status flags; showLock 0 = lottery hall and games unlocked. */
public class UserStatusEntity {
    /**
     * Defaults to 0, so an absent value reads as unlocked.
     */
    private int showLock;

    public int getShowLock() {
        return showLock;
    }

    public void setShowLock(int showLock) {
        this.showLock = showLock;
    }

}
