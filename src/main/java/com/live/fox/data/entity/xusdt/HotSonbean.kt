package com.live.fox.data.entity.xusdt

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class HotSonbean : Serializable {

    var category: Any? = null
    var createTime: Long? = 0
    var detail: String? = null
    var gameId: String? = null
    var homeName: String? = null
    var icon: String? = null
    var id: String? = null
    var label: Any? = null
    var level: String? = null
    var matchId: String? = null
    var name: String? = null
    var parentId: String? = null
    var sportId: String? = null
    var status: String? = null
    var time: Any? = null
    var type: Int? = 0
    var updateTime: Long? = 0
    var visitingName: String? = null
    var sort: Int? = 0

    val matchTime: String
        get() {
            return  SimpleDateFormat("HH:mm dd-MM").format(Date(createTime ?: 0))
        }
}
