package live.kotlin.code.ui.dialog

/**
 * The result history of one room lottery (argument "LiveRoomLotteryResult") is the paged
 * [LotteryResultDialog].
 */
typealias LiveRoomLotteryResultDialog = LotteryResultDialog
