/*
 * Holds one user's balance result for one game platform; no field is nullable.
 */
package live.kotlin.code.entity

data class WalletBalance(
        val resultStatus: Boolean,
        val msg: String,
        val uid: Long,
        val balance: Double,
        val gamePlatform: String
)
