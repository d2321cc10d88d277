/*
 * A serializable big-spin record holding ids, display text and an image, with the text fields
 * defaulting to empty.
 */
package com.live.fox.data.entity

import java.io.Serializable

class BigSpinEntity : Serializable {

    var id: String? = null
    var winId: String? = null
    var giftId: String? = null
    var viewContent: String = ""
    var img: String = ""
}
