/*
 * A big-spin coin option: an id with a coin amount that may be null.
 */
package com.live.fox.data.entity

class BigSpinCoinConfig {

    var coin: Int? = null
    var id: Int = 0
}
