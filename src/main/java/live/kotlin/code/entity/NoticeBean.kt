package live.kotlin.code.entity

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A message-centre entry: a notice (noticeId, no letterId) or a system letter (letterId).
 * status 0 = unread, 1 = read; sendTime in ms.
 */
data class NoticeBean(
    var noticeId: Long? = null,
    var letterId: Long? = null,
    var title: String? = null,
    var content: String? = null,
    var sendTime: Long? = null,
    var status: Int? = null
) : Serializable {
    /** The send time as shown in the lists, e.g. "14:05:09 21-03-2024". */
    val timeUi: String
        get() = SimpleDateFormat("HH:mm:ss dd-MM-yyyy").format(Date(sendTime ?: 0L))
}
