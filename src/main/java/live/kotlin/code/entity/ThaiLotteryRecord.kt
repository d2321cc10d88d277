package live.kotlin.code.entity

/**
 * Query of the Thai lottery bet records: lottery, time range (ms), page and status filter
 * (queryType 3 = all, 0 = not drawn, 1 = lost, 2 = won).
 */
data class ThaiLotteryRecord(
    var lotteryType: String,
    var startTime: Long,
    var endTime: Long,
    var page: Int,
    var queryType: Int
)
