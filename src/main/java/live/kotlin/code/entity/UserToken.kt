/*
 * Groups a token with a random key and vector, each possibly null.
 */
package live.kotlin.code.entity

data class UserToken(
    val token: String?,
    val randomKey: String?,
    val randomVector: String?
)
