/*
 * Forwards every playout volume report from a live player to its item view, so the view can react
 * to the current loudness.
 */
package com.live.fox.ui.live

import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver

class PlayerVolumeObserver(private val itemView: LianMainItemView) : V2TXLivePlayerObserver() {
    override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer, volume: Int) {
        super.onPlayoutVolumeUpdate(player, volume)
        itemView.tryPlaySvg(volume)
    }
}
