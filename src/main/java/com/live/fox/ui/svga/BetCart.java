package com.live.fox.ui.svga;

import com.live.fox.data.entity.response.MinuteTabItem;

/**
 * The picks and the chip of the room bet sheets, kept in BetSelectionManager.
 */
public final class BetCart {

    public static final BetCart instance = new BetCart();

    private BetCart() {
    }

    /**
     * BetCart keeps no state of its own. The picks and the chip live in the one shared
     * BetSelectionManager.
     */
    private static BetSelectionManager manager() {
        return BetSelectionManager.BetSelectionManagerHolder.instance;
    }

    /** Index of the chosen chip in LiveGame.chipsVOS(). */
    public int getSelectedChip() {
        // The chip index is stored in the manager's pendingCount field.
        return manager().pendingCount;
    }

    public void setSelectedChip(int index) {
        manager().pendingCount = index;
    }

    public void add(MinuteTabItem item) {
        manager().select(item);
    }

    public void remove(MinuteTabItem item) {
        manager().deselect(item);
    }
}
