/*
 * Holds a GameFragment for the gift panel callback.
 */
package com.live.fox.common;

import com.live.fox.ui.view.GiftPanelView;

public final class GiftPanelCallback
        implements GiftPanelView.Callback {
    public final GameFragment fragment;

    public GiftPanelCallback(GameFragment fragment) {
        this.fragment = fragment;
    }
}
