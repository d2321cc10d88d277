package com.live.fox.ui.svga;

/**
 * Preloads the gift catalogue whose effects the rooms play.
 */
public final class SvgaLoader {

    public static final class Holder {
        public static final SvgaLoader INSTANCE = new SvgaLoader();
    }

    private SvgaLoader() {
    }

    public void preload() {
        // Starts the asynchronous fetch and returns. Nothing is stored before the answer.
        GiftRepository.Holder.INSTANCE.fetchGifts();
    }
}
