/*
 * Serializable bundle of two integer lists and a list of spin entries.
 */
package live.kotlin.code.entity

import java.io.Serializable

data class BigSpinCoinEntity(
    val goldCoinList:List<Int>,
    val rouletteConfigMultiPull:List<Int>,
    val rouletteList:List<BigSpinEntity>
) : Serializable
