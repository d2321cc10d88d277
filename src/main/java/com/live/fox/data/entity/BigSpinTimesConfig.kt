/*
 * A big-spin times option: an id with a times count that may be null.
 */
package com.live.fox.data.entity

class BigSpinTimesConfig {

    var times: Int? = null
    var id: Int = 0
}
