package live.kotlin.code.entity

/**
 * Reply of a transfer to or from a platform (center game/transfer): whether it went through, the
 * new game-centre balance, the platform balance and the platform's message.
 */
data class TriPartyWalletBalance(
    val transferResult: Boolean = false,
    val centerBalance: Double = 0.0,
    val dsfBalance: Double = 0.0,
    val msg: String? = null
)
