/*
 * Shared constants: a one-second duration in milliseconds, view-type ids for achievement header
 * items, and wallet item types numbered 0 to 4.
 */
package live.kotlin.code.entity

const val ONE_SECOND = 1000L

//成就顶部item
const val VIEW_TYPE_FIRST = 1
const val VIEW_TYPE_SECOND = 2
const val VIEW_TYPE_THIRD = 3
const val VIEW_TYPE_FOUR = 4
const val VIEW_TYPE_FIVE = 5
const val VIEW_TYPE_SIX = 6

//钱包类型，中心、转账、底部提示、查看更多、充值Tip


//钱包中心
const val WALLET_CENTER = 0

//转账
const val WALLET_TRANSFER = 1

//转账提示
const val WALLET_TIP_PARTY = 2

//查看更多
const val WALLET_SHOW_MORE = 3

//转账充值提示
const val WALLET_TIP = 4
