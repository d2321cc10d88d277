/*
 * Groups the old, new and confirmation passwords with content and two integer type codes.
 */
package live.kotlin.code.entity

data class ResetPassWord(
    val content: String,
    val oldPassword: String,
    val newPassword: String,
    val newConfirmPassword: String,
    val type: Int,
    val passwordType: Int
)
