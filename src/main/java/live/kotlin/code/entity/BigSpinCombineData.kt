/*
 * Mutable holder pairing a nullable free list with a nullable coin result.
 */
package live.kotlin.code.entity

class BigSpinCombineData {
    var freeRes:List<BigSpinEntity>?=null
    var goldCoinRes:BigSpinCoinEntity?=null
}
