/*
 * A saved bank account: holder name, number, bank name and flag.
 */
package com.live.fox.data.entity

data class BankHistoryInfo(
    val trueName: String,
    val flag : Int,
    val accountNumber: String,
    val accountBankName: String
)
