package live.kotlin.code.entity

/**
 * Unread counts of the message centre (center-client/message/getUnreadNum): notices, system
 * letters and private letters, with the text and visibility of each badge.
 */
class MsgUnReadInfo {
    var noticeUnreadNum: Int? = null
    var systemLetterUnreadNum: Int? = null
    var userLetterUnreadNum: Int? = null
    var totalUnreadNum: Int? = null

    val noticeUnreadNumUI: String get() = badgeText(noticeUnreadNum)
    val systemLetterUnreadNumUI: String get() = badgeText(systemLetterUnreadNum)
    val userLetterUnreadNumUI: String get() = badgeText(userLetterUnreadNum)

    /**
     * Null, zero and negative counts all hide a badge.
     */
    val noticeUnreadNumShow: Boolean get() = (noticeUnreadNum ?: 0) > 0
    val systemLetterUnreadNumShow: Boolean get() = (systemLetterUnreadNum ?: 0) > 0
    val userLetterUnreadNumShow: Boolean get() = (userLetterUnreadNum ?: 0) > 0
    val totalUnreadNumShow: Boolean get() = (totalUnreadNum ?: 0) > 0

    /** Recomputes the total after one of the counts changed. */
    fun updateTotal() {
        // Null counts are treated as 0. The total is not kept up to date by itself, so call this
        // after changing any count.
        totalUnreadNum = (noticeUnreadNum ?: 0) + (systemLetterUnreadNum ?: 0) + (userLetterUnreadNum ?: 0)
    }

    private fun badgeText(num: Int?): String {
        val n = num ?: 0
        // Badges cap at "99+". For example, 100 shows "99+", 99 shows "99", and null shows "0".
        return if (n > 99) "99+" else n.toString()
    }
}
