package live.kotlin.code.entity

/**
 * Gold-coin spin configuration with its roulette list.
 */
data class BigSpinCoinEntity(
    val goldCoinList:List<Int>,
    val rouletteConfigMultiPull:List<Int>,
    val rouletteList:List<BigSpinEntity>
)
