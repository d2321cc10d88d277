/*
 * Mutable holder for one spin-win record; every field starts null until a caller sets it.
 */
package com.live.fox.data.entity

class SpinWinBean {

    var nickname:String? = null
    var freeCount:Int?=null
    var winContent:String?=null

    var winId:String?=null

}
