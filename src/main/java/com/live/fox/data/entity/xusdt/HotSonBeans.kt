package com.live.fox.data.entity.xusdt

class HotSonBeans {

    var pic: String? = null
    var title: String? = null
    var games: List<HotSonbean>? = null
}
