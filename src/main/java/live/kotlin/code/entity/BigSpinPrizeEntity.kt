/*
 * Holds one prize entry: icon, id, sort order, text and a mutable win count.
 */
package live.kotlin.code.entity

import java.io.Serializable

data class BigSpinPrizeEntity(
    val prizeIcon: String,      //奖品icon
    val prizeId: Long,      //奖品id
    val sort: Int,      //排序
    val viewContent: String,    //文案
    var winCount: Int,  //可中奖次数
) : Serializable
