/*
 * Single-method callback that receives a HotGameBean, which may be null.
 */
package com.live.fox.common

import com.live.fox.data.entity.xusdt.HotGameBean

interface HotGameCallback {
    fun onHotGame(hotGameBean: HotGameBean?)
}
