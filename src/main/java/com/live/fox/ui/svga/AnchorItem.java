package com.live.fox.ui.svga;

import com.live.fox.data.entity.Anchor;

/**
 * Row of a live list: an anchor, or a placeholder cell without one.
 */
public final class AnchorItem {

    public final Anchor anchor;
    /**
     * A placeholder always has a null anchor. Check this flag before reading anchor.
     */
    public final boolean isPlaceholder;

    public AnchorItem(Anchor anchor) {
        this.anchor = anchor;
        this.isPlaceholder = false;
    }

    /** A placeholder row. */
    public AnchorItem() {
        this.anchor = null;
        this.isPlaceholder = true;
    }
}
