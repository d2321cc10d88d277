package com.live.fox.common;

/**
 * Told how many chat messages below the visible ones are still unread.
 */
public interface CommonScrollCallback {
    /**
     * Gets the last index minus offsetCount; for example, 20 - 15 = 5.
     */
    void onPositionChanged(int unreadCount);
}
