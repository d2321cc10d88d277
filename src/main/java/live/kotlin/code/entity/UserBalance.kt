package live.kotlin.code.entity

/**
 * The user's balance (center sys/user/assets): gold coins.
 */
data class UserBalance(
    val goldCoin: Double = 0.0
)
