package com.live.fox.data.entity.xusdt

class MyHuiyuanBean {
    @JvmField
    var nickname: String? = null
    @JvmField
    var gmtCreate: Long = 0
    @JvmField
    var userLevel: Int = 0
    @JvmField
    var uid: String? = null
}
