/*
 * Holds withdrawal form values as mutable nullable strings, all defaulting to null.
 */
package live.kotlin.code.entity

data class WithdrawData(var amount: String? = null,
                        var password: String? = null,
                        var balance: String? = null)
