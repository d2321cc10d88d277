/*
 * Title and detail text with a white default colour and two display flags.
 */
package live.kotlin.code.entity

import android.graphics.Color

data class ThaiDetail(
    val title: String,
    val detail: String,
    val textColor: Int = Color.WHITE,
    var isBetResult: Boolean = false,
    var isShowCopy: Boolean = false,
)
