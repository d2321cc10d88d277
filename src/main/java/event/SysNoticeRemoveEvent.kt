package event

import live.kotlin.code.entity.NoticeBean

/** Channel event: a system letter was deleted and must leave the message list. */
data class SysNoticeRemoveEvent(val id: NoticeBean)
