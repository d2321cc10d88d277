package event

import live.kotlin.code.entity.UserLetterInfo

/** Channel event: a conversation was deleted and must leave the message list. */
data class UserLetterRemoveEvent(val id: UserLetterInfo)
