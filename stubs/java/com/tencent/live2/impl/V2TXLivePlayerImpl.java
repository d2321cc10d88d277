// Stand-in for the Tencent LiteAV live player SDK: only the members this app calls; no streaming.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;

/** Player that plays nothing: this stand-in has no stream decoder, so it never reports events. */
public class V2TXLivePlayerImpl extends V2TXLivePlayer {

    private V2TXLivePlayerObserver observer;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int stopPlay() {
        return 0;
    }

    @Override
    public int setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
        return 0;
    }
}
