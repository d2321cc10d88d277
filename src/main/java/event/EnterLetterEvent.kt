package event

/** Channel event: the conversation opened from the list got a new last letter ([id] = content, [extra] = send time). */
data class EnterLetterEvent(val id: String, val extra: Long)
