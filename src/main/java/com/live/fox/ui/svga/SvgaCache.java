/*
 * Delegates refresh to the shared BadgeManager instance, which fetches the badges; it keeps no
 * state of its own.
 */
package com.live.fox.ui.svga;

/**
 * Refreshes the cached badge images.
 */
public final class SvgaCache {

    public static final class Holder {
        public static final SvgaCache INSTANCE = new SvgaCache();
    }

    private SvgaCache() {
    }

    public void refresh() {
        BadgeManager.BadgeManagerHolder.instance.fetchBadges();
    }
}
