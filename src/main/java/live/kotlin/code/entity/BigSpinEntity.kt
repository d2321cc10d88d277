/*
 * Serializable spin entry in which only freeCount can change after construction.
 */
package live.kotlin.code.entity

import java.io.Serializable

data class BigSpinEntity(
    val conditionType: Int,
    var freeCount:Int?,
    val freeCountDate: Long,
    val prizeList: List<BigSpinPrizeEntity>?,
    val rouletteId: Long,
    val status: Int,
    val goldCoin:String
) : Serializable {
    companion object{
        /**
         * This is one shared instance, so any change to its freeCount is seen by every holder.
         */
        val defaultEntity = BigSpinEntity(0,0,0,null,0,0,"")
    }
}
