/*
 * Mutable Serializable item with defaults for every property: null id, zero positions, empty
 * viewContent and false flags.
 */
package com.live.fox.data.entity

import java.io.Serializable

class SpinCustomEntity : Serializable {
    var id: String? = null
    var selectPos: Int = 0
    var customPos: Int = 0
    var viewContent: String = ""
    var showAdd: Boolean = false
    var showDel: Boolean = false
    var select: Boolean = false
}
