// Stand-in for the Tencent LiteAV live player SDK: only the members this app calls.
package com.tencent.live2;

/** Player events; every callback does nothing unless overridden. */
public abstract class V2TXLivePlayerObserver {

    /** Playout volume of {@code player}, 0 to 100. */
    public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
    }
}
