// Stand-in for the Tencent LiteAV live player SDK: only the members this app calls; no streaming.
package com.tencent.live2;

/** Live stream player. */
public abstract class V2TXLivePlayer {

    /** Stops playback; returns 0 (success). */
    public abstract int stopPlay();

    /** Sets (or clears with null) the receiver of player events. */
    public abstract int setObserver(V2TXLivePlayerObserver observer);
}
